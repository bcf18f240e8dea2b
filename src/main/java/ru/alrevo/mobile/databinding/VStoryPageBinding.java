/*
 * Binds the image, description and title of a page layout inflated straight into a container the
 * caller supplies. inflate attaches the views to that parent and then calls bind with the parent,
 * so getRoot returns the caller's container rather than a separate root. bind resolves the three
 * ids in a fixed order and throws on the first missing one, so a returned binding has every field
 * set.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VStoryPageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageScreenPage;

  @NonNull
  public final TextView tvPageDescription;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * The constructor is private, so bindings come only from bind, which has already checked every
   * view.
   */
  private VStoryPageBinding(@NonNull View rootView, @NonNull ImageView imageScreenPage,
      @NonNull TextView tvPageDescription, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.imageScreenPage = imageScreenPage;
    this.tvPageDescription = tvPageDescription;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VStoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the inflated views are attached to it
    // and bind uses it as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_story_page, parent);
    return bind(parent);
  }

  @NonNull
  public static VStoryPageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order is imageScreenPage, tvPageDescription, tvPageTitle. Only the first id whose lookup
    // returns null is reported.
    missingId: {
      id = R.id.imageScreenPage;
      ImageView imageScreenPage = ViewBindings.findChildViewById(rootView, id);
      if (imageScreenPage == null) {
        break missingId;
      }

      id = R.id.tvPageDescription;
      TextView tvPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPageDescription == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      return new VStoryPageBinding(rootView, imageScreenPage, tvPageDescription, tvPageTitle);
    }
    // This is reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
