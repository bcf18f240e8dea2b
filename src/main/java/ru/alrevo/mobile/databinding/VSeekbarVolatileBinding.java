/*
 * Wraps a layout with a LinearLayout root and exposes its seek bar, a frame used as a container
 * for segment names, and a title. Both inflate methods inflate detached, attach to the parent only
 * when asked, and then bind the new root. bind finds each child by id in a fixed order and throws
 * a NullPointerException naming the first missing one, so every field of a returned binding is
 * non-null.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class VSeekbarVolatileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final FrameLayout segmentNameContainer;

  @NonNull
  public final TextView tvTitle;

  private VSeekbarVolatileBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSeekBar seekBar,
      @NonNull FrameLayout segmentNameContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.segmentNameContainer = segmentNameContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VSeekbarVolatileBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a detached root. The caller must add it to a view tree before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSeekbarVolatileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params. Adding to it happens just below,
    // and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.v_seekbar_volatile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSeekbarVolatileBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order is seek_bar, segment_name_container, tv_title. A layout that lacks both seek_bar
    // and tv_title reports only seek_bar.
    missingId: {
      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.segment_name_container;
      FrameLayout segmentNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentNameContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. A root of another type fails
      // here with a ClassCastException.
      return new VSeekbarVolatileBinding((LinearLayout) rootView, seekBar, segmentNameContainer,
          tvTitle);
    }
    // id holds the failed lookup's id, and its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
