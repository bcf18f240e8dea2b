/*
 * Gives typed access to the eight views of the v_transaction_method_item layout: a radio button, a
 * Material ShapeableImageView icon with its background view and FrameLayout container, and four
 * text views. inflate attaches the layout into the supplied parent and binds through that parent,
 * which becomes the root. bind looks up the ids in a fixed order from btn_radio to popular_hint,
 * and the first one it cannot find aborts the binding with a NullPointerException that names it.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VTransactionMethodItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton btnRadio;

  @NonNull
  public final TextView commission;

  @NonNull
  public final TextView currencies;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final View iconBg;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView popularHint;

  private VTransactionMethodItemBinding(@NonNull View rootView, @NonNull RadioButton btnRadio,
      @NonNull TextView commission, @NonNull TextView currencies,
      @NonNull ShapeableImageView icon, @NonNull View iconBg,
      @NonNull FrameLayout iconContainer, @NonNull TextView name, @NonNull TextView popularHint) {
    this.rootView = rootView;
    this.btnRadio = btnRadio;
    this.commission = commission;
    this.currencies = currencies;
    this.icon = icon;
    this.iconBg = iconBg;
    this.iconContainer = iconContainer;
    this.name = name;
    this.popularHint = popularHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VTransactionMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", because the layout's views have
    // nowhere else to go and bind needs a root to search.
    Objects.requireNonNull(parent, "parent");
    // Passing a non-null parent to the two-argument inflate attaches the views, so the lookups in
    // bind find them under parent.
    inflater.inflate(R.layout.v_transaction_method_item, parent);
    return bind(parent);
  }

  @NonNull
  public static VTransactionMethodItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_radio;
      RadioButton btnRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnRadio == null) {
        break missingId;
      }

      id = R.id.commission;
      TextView commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.currencies;
      TextView currencies = ViewBindings.findChildViewById(rootView, id);
      if (currencies == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_bg;
      // iconBg is typed as a plain View, so any view class declared with this id satisfies the
      // lookup and no more specific type is available on the field.
      View iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.icon_container;
      // The icon and its background are looked up from the root, not from this container, so they
      // are found however they are nested.
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.popular_hint;
      TextView popularHint = ViewBindings.findChildViewById(rootView, id);
      if (popularHint == null) {
        break missingId;
      }

      // Four arguments are TextViews (commission, currencies, name, popularHint), so their
      // positions must match the constructor parameters; a reordering compiles but binds the wrong
      // text to each field.
      return new VTransactionMethodItemBinding(rootView, btnRadio, commission, currencies, icon,
          iconBg, iconContainer, name, popularHint);
    }
    // For example, when every view but popular_hint resolves, id still holds R.id.popular_hint,
    // and the exception message gives that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
