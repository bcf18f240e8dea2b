/*
 * Binds the view_badge layout, whose root is a FrameLayout that holds a badge text view. Unlike
 * inflating straight into a parent, inflate creates a standalone root, attaches it only on
 * request, and then binds that root. bind treats the root itself as the badge frame, so getRoot
 * and badgeFrameLayout refer to the same FrameLayout, and badgeTextView is found by id beneath it.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class ViewBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout badgeFrameLayout;

  @NonNull
  public final TextView badgeTextView;

  private ViewBadgeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout badgeFrameLayout,
      @NonNull TextView badgeTextView) {
    this.rootView = rootView;
    this.badgeFrameLayout = badgeFrameLayout;
    this.badgeTextView = badgeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the badge is inflated detached, and the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent
    // without adding the view. A null parent is allowed here.
    View root = inflater.inflate(R.layout.view_badge, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call fails after
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is itself the badge frame, so no lookup is needed; the cast throws
      // ClassCastException if rootView is not a FrameLayout.
      FrameLayout badgeFrameLayout = (FrameLayout) rootView;
      id = R.id.badgeTextView;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      return new ViewBadgeBinding((FrameLayout) rootView, badgeFrameLayout, badgeTextView);
    }
    // Only badgeTextView is searched, so this message can only name R.id.badgeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
