/*
 * Binds an image, a background view behind it and a name text of a layout inflated straight into a
 * container the caller supplies. inflate attaches the layout's views to that parent and binds
 * against it, so the binding's root is the caller's container. bind checks the three ids in order
 * and stops with a NullPointerException at the first missing one.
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

public final class VStoryItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView storyImage;

  /**
   * The background is typed as a plain View, so any view type under story_image_bg satisfies bind.
   */
  @NonNull
  public final View storyImageBg;

  @NonNull
  public final TextView storyName;

  private VStoryItemBinding(@NonNull View rootView, @NonNull ImageView storyImage,
      @NonNull View storyImageBg, @NonNull TextView storyName) {
    this.rootView = rootView;
    this.storyImage = storyImage;
    this.storyImageBg = storyImageBg;
    this.storyName = storyName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null, because it both receives the inflated views and serves as the
    // root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_story_item, parent);
    return bind(parent);
  }

  @NonNull
  public static VStoryItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order is story_image, story_image_bg, story_name. For example, a layout missing only
    // story_name reports story_name, and one missing all three reports story_image.
    missingId: {
      id = R.id.story_image;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.story_image_bg;
      View storyImageBg = ViewBindings.findChildViewById(rootView, id);
      if (storyImageBg == null) {
        break missingId;
      }

      id = R.id.story_name;
      TextView storyName = ViewBindings.findChildViewById(rootView, id);
      if (storyName == null) {
        break missingId;
      }

      return new VStoryItemBinding(rootView, storyImage, storyImageBg, storyName);
    }
    // id holds the id of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
