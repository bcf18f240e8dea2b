/*
 * Binds a list item made of a MaterialButton and two TextViews, inflated straight into a
 * caller-supplied parent that becomes the binding's root. bind needs no particular root type. It
 * only requires action_button, description and title to be found beneath the root, checked in that
 * order.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VAccountTypeListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private VAccountTypeListItemBinding(@NonNull View rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView description,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VAccountTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message parent before inflating; no overload inflates
    // this layout without attaching it to a container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_account_type_list_item, parent);
    // Binds parent, not a fresh root, because the two-argument inflate has already added the
    // item's views to it.
    return bind(parent);
  }

  @NonNull
  public static VAccountTypeListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Order decides the error: if both description and title are missing, only description is
      // reported.
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new VAccountTypeListItemBinding(rootView, actionButton, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
