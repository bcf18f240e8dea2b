/*
 * Inflates the confirm button item into a caller's parent and binds its single MaterialButton. The
 * parent is both the root searched for the button and the view getRoot returns.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

/**
 * Wraps the parent the layout was inflated into; the confirm button is required.
 */
public final class VConfirmButtonItemBinding implements ViewBinding {
  private final View rootView;

  public final MaterialButton confirmButton;

  private VConfirmButtonItemBinding(View rootView, MaterialButton confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is refused here, because the button is attached to it and then found by
   * searching it.
   */
  public static VConfirmButtonItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_confirm_button_item, parent);
    return bind(parent);
  }

  public static VConfirmButtonItemBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // There is only one lookup. Either the button is found and the binding is built, or id stays
    // R.id.confirm_button and the error names that ID.
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new VConfirmButtonItemBinding(rootView, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
