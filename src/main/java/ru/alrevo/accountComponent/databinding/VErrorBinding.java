/*
 * Binds the error layout's four views to final fields: an action button, description and title
 * texts, and an image. inflate adds the layout into a required parent and binds that parent. bind
 * accepts any view that already holds those children. It checks them in the order action,
 * description, image, title, and throws with the name of the first one missing.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VErrorBinding implements ViewBinding {
  private final View rootView;

  public final Button action;

  public final TextView description;

  public final ImageView image;

  public final TextView title;

  private VErrorBinding(View rootView, Button action, TextView description, ImageView image,
      TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must not be null. It becomes the binding's root, so getRoot returns the caller's own
   * container rather than a separate layout view.
   */
  public static VErrorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_error, parent);
    return bind(parent);
  }

  public static VErrorBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.action;
      // action is a Button, so a view with this ID that is not a Button does not fit this field.
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded, so none of action, description,
      // image or title is null.
      return new VErrorBinding(rootView, action, description, image, title);
    }
    // For example, if only image were absent, id would hold R.id.image here, and the message would
    // carry its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
