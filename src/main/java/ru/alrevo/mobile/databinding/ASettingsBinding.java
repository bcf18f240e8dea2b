/*
 * Holds typed references to the two frame containers of the settings layout. inflate builds the
 * layout and may attach it to a parent, then passes its root to bind. bind finds the bottom and
 * top containers by id and throws if either is missing.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class ASettingsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout containerBottom;

  public final FrameLayout containerTop;

  private ASettingsBinding(RelativeLayout rootView, FrameLayout containerBottom,
      FrameLayout containerTop) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.containerTop = containerTop;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ASettingsBinding inflate(LayoutInflater inflater) {
    // The single-argument form never attaches the layout, since it passes a null parent and false.
    return inflate(inflater, null, false);
  }

  public static ASettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the layout root. Adding it to
    // parent is a separate step that runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.a_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ASettingsBinding bind(View rootView) {
    int id;
    // Checks container_bottom before container_top. If both are missing, only container_bottom
    // appears in the exception, because the first null exits the block.
    missingId: {
      id = R.id.container_bottom;
      FrameLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.container_top;
      FrameLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ASettingsBinding((RelativeLayout) rootView, containerBottom, containerTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id naming the container that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
