/*
 * Binds the sdk_edittext layout: an input field with a floating hint, an error label, a right-side
 * icon and an AppCompatCheckBox named cbEye. As in the autocomplete binding, its views are
 * inflated directly into a parent that the caller must supply, and that parent becomes the
 * binding's root. bind walks the six IDs in a fixed order and returns the holder only if all are
 * present. Otherwise it throws with the resource name of the first missing one.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class SdkEdittextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatCheckBox cbEye;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final AppCompatEditText floatingLabelEditText;

  @NonNull
  public final TextView floatingLabelHint;

  @NonNull
  public final ImageView rightImageView;

  private SdkEdittextBinding(@NonNull View rootView, @NonNull AppCompatCheckBox cbEye,
      @NonNull RelativeLayout container, @NonNull TextView errorLabel,
      @NonNull AppCompatEditText floatingLabelEditText, @NonNull TextView floatingLabelHint,
      @NonNull ImageView rightImageView) {
    this.rootView = rootView;
    this.cbEye = cbEye;
    this.container = container;
    this.errorLabel = errorLabel;
    this.floatingLabelEditText = floatingLabelEditText;
    this.floatingLabelHint = floatingLabelHint;
    this.rightImageView = rightImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Always attaches, because the views are inflated into parent and parent is then bound; calling
   * this twice on one parent adds the views twice.
   */
  @NonNull
  public static SdkEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sdk_edittext, parent);
    return bind(parent);
  }

  /**
   * Can also be used on a parent that already holds these views. rootView need not be of any
   * particular class, because nothing here casts it.
   */
  @NonNull
  public static SdkEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_eye;
      AppCompatCheckBox cbEye = ViewBindings.findChildViewById(rootView, id);
      if (cbEye == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_label;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      // floating_label_edit_text is bound as AppCompatEditText here but as
      // DebounceAutocompleteView in the autocomplete binding. The variable type drives the generic
      // lookup's cast, so the view under this ID must be of this class.
      id = R.id.floating_label_edit_text;
      AppCompatEditText floatingLabelEditText = ViewBindings.findChildViewById(rootView, id);
      if (floatingLabelEditText == null) {
        break missingId;
      }

      id = R.id.floating_label_hint;
      TextView floatingLabelHint = ViewBindings.findChildViewById(rootView, id);
      if (floatingLabelHint == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      return new SdkEdittextBinding(rootView, cbEye, container, errorLabel, floatingLabelEditText,
          floatingLabelHint, rightImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
