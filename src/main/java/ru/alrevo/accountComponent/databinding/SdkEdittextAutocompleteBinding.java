/*
 * Binds the sdk_edittext_autocomplete layout, whose views are placed straight into a
 * caller-supplied parent instead of under a root of their own. inflate adds the layout's views to
 * parent and then binds parent itself, so getRoot returns that parent and every field is found
 * beneath it. bind looks up six views: a DebounceAutocompleteView text field, a hint, an error
 * label, an icon, a container and an EditText named template. It throws naming the first one not
 * found.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;
import ru.alrevo.common.widget.DebounceAutocompleteView;

public final class SdkEdittextAutocompleteBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller bound against, not a fixed
   * layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final DebounceAutocompleteView floatingLabelEditText;

  @NonNull
  public final TextView floatingLabelHint;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final EditText template;

  private SdkEdittextAutocompleteBinding(@NonNull View rootView,
      @NonNull RelativeLayout container, @NonNull TextView errorLabel,
      @NonNull DebounceAutocompleteView floatingLabelEditText,
      @NonNull TextView floatingLabelHint, @NonNull ImageView rightImageView,
      @NonNull EditText template) {
    this.rootView = rootView;
    this.container = container;
    this.errorLabel = errorLabel;
    this.floatingLabelEditText = floatingLabelEditText;
    this.floatingLabelHint = floatingLabelHint;
    this.rightImageView = rightImageView;
    this.template = template;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attachToParent flag: this layout is always inflated into parent, so a parent is
   * required.
   */
  @NonNull
  public static SdkEdittextAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front with an exception named parent, since the views can be neither placed
    // nor found without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why parent rather than the inflate result is passed to bind.
    inflater.inflate(R.layout.sdk_edittext_autocomplete, parent);
    return bind(parent);
  }

  @NonNull
  public static SdkEdittextAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.floating_label_edit_text;
      DebounceAutocompleteView floatingLabelEditText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.template;
      EditText template = ViewBindings.findChildViewById(rootView, id);
      if (template == null) {
        break missingId;
      }

      return new SdkEdittextAutocompleteBinding(rootView, container, errorLabel,
          floatingLabelEditText, floatingLabelHint, rightImageView, template);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
