/*
 * Wraps a clickable-row style layout whose root is a ConstraintLayout: an arrow image, a name text
 * and the root itself exposed as routeContainer. Both inflate methods build the layout detached,
 * optionally add it to a parent, and pass the root to bind. bind looks up the arrow and the name
 * by id and reuses the root for the container, so only two ids can be reported missing.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class VRouteLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrowRight;

  /**
   * This is the same object that getRoot returns, because bind passes the root in for both.
   */
  @NonNull
  public final ConstraintLayout routeContainer;

  @NonNull
  public final TextView tvName;

  private VRouteLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrowRight,
      @NonNull ConstraintLayout routeContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgArrowRight = imgArrowRight;
    this.routeContainer = routeContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VRouteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VRouteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only shapes the layout params. When requested,
    // attachment is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.v_route_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VRouteLinkBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_arrow_right;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and cannot be missing. A root that
      // is not a ConstraintLayout throws a ClassCastException here, before tv_name is checked.
      ConstraintLayout routeContainer = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new VRouteLinkBinding((ConstraintLayout) rootView, imgArrowRight, routeContainer,
          tvName);
    }
    // This is reached only after a break, with id left at img_arrow_right or tv_name, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
