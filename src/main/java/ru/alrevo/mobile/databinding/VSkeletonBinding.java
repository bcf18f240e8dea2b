/*
 * Binds a placeholder layout whose root is a SkeletonViewGroup, together with a SkeletonView and a
 * plain template view inside it. Both inflate methods build the layout detached, optionally attach
 * it, and bind the root. bind reuses the cast root as skgContainer and looks up the other two
 * children by id, throwing a NullPointerException naming the first absent one.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rmiri.skeleton.SkeletonView;
import io.rmiri.skeleton.SkeletonViewGroup;

import ru.alrevo.mobile.R;

public final class VSkeletonBinding implements ViewBinding {
  @NonNull
  private final SkeletonViewGroup rootView;

  /**
   * This is the same object as the root, so getRoot() and skgContainer refer to one view.
   */
  @NonNull
  public final SkeletonViewGroup skgContainer;

  @NonNull
  public final SkeletonView skvContainer;

  /**
   * The template is held as a plain View, so any view type under v_template is accepted.
   */
  @NonNull
  public final View vTemplate;

  private VSkeletonBinding(@NonNull SkeletonViewGroup rootView,
      @NonNull SkeletonViewGroup skgContainer, @NonNull SkeletonView skvContainer,
      @NonNull View vTemplate) {
    this.rootView = rootView;
    this.skgContainer = skgContainer;
    this.skvContainer = skvContainer;
    this.vTemplate = vTemplate;
  }

  @Override
  @NonNull
  public SkeletonViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static VSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, addView attaches the
    // root and requires a non-null parent.
    View root = inflater.inflate(R.layout.v_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSkeletonBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    SkeletonViewGroup skgContainer = (SkeletonViewGroup) rootView;

    // The root cast above happens first, so a root of the wrong type throws a ClassCastException
    // before either id is checked.
    int id;
    missingId: {
      id = R.id.skv_container;
      SkeletonView skvContainer = ViewBindings.findChildViewById(rootView, id);
      if (skvContainer == null) {
        break missingId;
      }

      id = R.id.v_template;
      View vTemplate = ViewBindings.findChildViewById(rootView, id);
      if (vTemplate == null) {
        break missingId;
      }

      return new VSkeletonBinding((SkeletonViewGroup) rootView, skgContainer, skvContainer,
          vTemplate);
    }
    // id names whichever of skv_container or v_template was missing first, turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
