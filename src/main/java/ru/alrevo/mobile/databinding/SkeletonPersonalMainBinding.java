/*
 * Binds a layout of eleven placeholder views, skeleton_patch_1 through skeleton_patch_11, into
 * plain View fields. The layout is inflated directly into a caller-supplied parent, and that
 * parent, not a new root, becomes the binding's root, so getRoot returns the container the caller
 * passed in. bind accepts any View because no cast is applied to the root; it only requires each
 * patch ID to be found beneath it.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class SkeletonPersonalMainBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate that is the caller's parent container, which
   * may hold other children besides the patches.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View skeletonPatch1;

  @NonNull
  public final View skeletonPatch10;

  @NonNull
  public final View skeletonPatch11;

  @NonNull
  public final View skeletonPatch2;

  @NonNull
  public final View skeletonPatch3;

  @NonNull
  public final View skeletonPatch4;

  @NonNull
  public final View skeletonPatch5;

  @NonNull
  public final View skeletonPatch6;

  @NonNull
  public final View skeletonPatch7;

  @NonNull
  public final View skeletonPatch8;

  @NonNull
  public final View skeletonPatch9;

  private SkeletonPersonalMainBinding(@NonNull View rootView, @NonNull View skeletonPatch1,
      @NonNull View skeletonPatch10, @NonNull View skeletonPatch11, @NonNull View skeletonPatch2,
      @NonNull View skeletonPatch3, @NonNull View skeletonPatch4, @NonNull View skeletonPatch5,
      @NonNull View skeletonPatch6, @NonNull View skeletonPatch7, @NonNull View skeletonPatch8,
      @NonNull View skeletonPatch9) {
    this.rootView = rootView;
    this.skeletonPatch1 = skeletonPatch1;
    this.skeletonPatch10 = skeletonPatch10;
    this.skeletonPatch11 = skeletonPatch11;
    this.skeletonPatch2 = skeletonPatch2;
    this.skeletonPatch3 = skeletonPatch3;
    this.skeletonPatch4 = skeletonPatch4;
    this.skeletonPatch5 = skeletonPatch5;
    this.skeletonPatch6 = skeletonPatch6;
    this.skeletonPatch7 = skeletonPatch7;
    this.skeletonPatch8 = skeletonPatch8;
    this.skeletonPatch9 = skeletonPatch9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists: the layout's views are always added into parent, so there
   * is no detached variant and parent must be non-null.
   */
  @NonNull
  public static SkeletonPersonalMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message parent before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent because parent is non-null,
    // so nothing has to be added by hand here.
    inflater.inflate(R.layout.skeleton_personal_main, parent);
    // Binds against parent rather than the inflate result, so the patch lookups search the whole
    // container.
    return bind(parent);
  }

  @NonNull
  public static SkeletonPersonalMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in name order, 1, 10, 11, then 2 up to 9, so if both skeleton_patch_2 and
      // skeleton_patch_10 were missing, the error would name skeleton_patch_10.
      id = R.id.skeleton_patch_1;
      View skeletonPatch1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatch1 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_10;
      View skeletonPatch10 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatch10 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_11;
      View skeletonPatch11 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatch11 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_2;
      View skeletonPatch2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatch2 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_3;
      View skeletonPatch3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatch3 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_4;
      View skeletonPatch4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatch4 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_5;
      View skeletonPatch5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatch5 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_6;
      View skeletonPatch6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatch6 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_7;
      View skeletonPatch7 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatch7 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_8;
      View skeletonPatch8 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatch8 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_9;
      View skeletonPatch9 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatch9 == null) {
        break missingId;
      }

      // Argument order follows the constructor, which lists patches in the same string order as
      // the lookups, not in numeric order.
      return new SkeletonPersonalMainBinding(rootView, skeletonPatch1, skeletonPatch10,
          skeletonPatch11, skeletonPatch2, skeletonPatch3, skeletonPatch4, skeletonPatch5,
          skeletonPatch6, skeletonPatch7, skeletonPatch8, skeletonPatch9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
