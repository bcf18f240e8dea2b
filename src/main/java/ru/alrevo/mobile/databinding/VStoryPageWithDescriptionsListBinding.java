/*
 * Binds a page layout that is inflated straight into a container the caller supplies, and exposes
 * a MaterialButton, a description, an EpoxyRecyclerView list, an image and a title. inflate
 * attaches the layout's views to the parent and runs bind on that parent, so the binding's root is
 * the caller's container. bind looks up five ids in a fixed order, and each view found must match
 * its field's type. A missing id ends the lookup with a NullPointerException naming that id.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VStoryPageWithDescriptionsListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The button is typed as MaterialButton. A plainer Button under the button id would make the
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView description;

  /**
   * The list view must be an EpoxyRecyclerView, for the same reason: the lookup result is cast to
   * the field's type when it is assigned.
   */
  @NonNull
  public final EpoxyRecyclerView descriptionsRecyclerView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private VStoryPageWithDescriptionsListBinding(@NonNull View rootView,
      @NonNull MaterialButton button, @NonNull TextView description,
      @NonNull EpoxyRecyclerView descriptionsRecyclerView, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.descriptionsRecyclerView = descriptionsRecyclerView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VStoryPageWithDescriptionsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the views are added to it and it is then used as the root for
    // every lookup.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_story_page_with_descriptions_list, parent);
    return bind(parent);
  }

  @NonNull
  public static VStoryPageWithDescriptionsListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order is button, description, descriptionsRecyclerView, image, title. For example, with
    // both image and title missing, the error names image.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionsRecyclerView;
      EpoxyRecyclerView descriptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionsRecyclerView == null) {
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

      // The constructor is reached only when all five lookups are non-null, so the NonNull fields
      // hold.
      return new VStoryPageWithDescriptionsListBinding(rootView, button, description,
          descriptionsRecyclerView, image, title);
    }
    // id is left at the failed lookup and turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
