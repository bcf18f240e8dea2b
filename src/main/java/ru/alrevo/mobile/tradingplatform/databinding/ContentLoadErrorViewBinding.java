/*
 * Binds the content-load error layout's title, description, image and action button to typed
 * fields. inflate adds the layout's views straight into the given parent and then binds that
 * parent, so the parent becomes the binding's root. bind finds each child by ID and throws on the
 * first one that is absent.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;

public final class ContentLoadErrorViewBinding implements ViewBinding {
  /**
   * For inflate this is the caller's parent, not a view created from the layout.
   */
  private final View rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ContentLoadErrorViewBinding(@NonNull View rootView, @NonNull Button action,
      @NonNull TextView description, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoadErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this call attaches the inflated views to parent, so its return value is
    // not needed and parent is what bind searches.
    inflater.inflate(R.layout.content_load_error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentLoadErrorViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id is set before each one, so a break leaves the missing
    // view's ID in id. For example, if action is found but description is not, the exception names
    // description and title is never searched.
    missingId: {
      id = R.id.action;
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

      return new ContentLoadErrorViewBinding(rootView, action, description, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
