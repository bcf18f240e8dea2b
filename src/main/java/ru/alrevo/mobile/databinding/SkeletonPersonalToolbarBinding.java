/*
 * Binds a FrameLayout toolbar placeholder with a single child view, skeleton_patch_3, built from
 * R.layout.skeleton_personal_toolbar. Unlike SkeletonPersonalMainBinding, it inflates a standalone
 * root that the caller may attach or leave detached, and bind casts that root to FrameLayout.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class SkeletonPersonalToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View skeletonPatch3;

  private SkeletonPersonalToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull View skeletonPatch3) {
    this.rootView = rootView;
    this.skeletonPatch3 = skeletonPatch3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonPersonalToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonPersonalToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; attaching happens below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_personal_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonPersonalToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The same ID name as one of the main skeleton's patches, but looked up only beneath this
      // toolbar's root.
      id = R.id.skeleton_patch_3;
      View skeletonPatch3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatch3 == null) {
        break missingId;
      }

      return new SkeletonPersonalToolbarBinding((FrameLayout) rootView, skeletonPatch3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
