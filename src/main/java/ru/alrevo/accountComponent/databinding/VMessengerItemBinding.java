/*
 * Binds a messenger item layout whose only required child is an ImageView with ID icon. inflate
 * attaches the layout into a non-null parent and binds that parent. bind wraps any view that holds
 * the icon and throws with the ID's resource name if the icon is absent.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VMessengerItemBinding implements ViewBinding {
  private final View rootView;

  public final ImageView icon;

  private VMessengerItemBinding(View rootView, ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent becomes the binding's root, so getRoot returns the caller's container, not the
   * item's own layout view.
   */
  public static VMessengerItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_messenger_item, parent);
    return bind(parent);
  }

  public static VMessengerItemBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This line is reached only when the icon was found, so the icon field is never null.
      return new VMessengerItemBinding(rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
