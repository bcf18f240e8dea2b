/*
 * Gives typed access to the ten views of the skeleton_trading_chart layout: three upper patches
 * and seven bottom patches under a FrameLayout root. The inflate overloads inflate without
 * attaching during inflation, optionally add the root to a parent, and pass it to bind. bind
 * resolves each id in turn and builds the instance only when all ten are found; otherwise it
 * throws, naming the first id that failed. As a result, every public field of a returned binding
 * is non-null.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.tradingplatform.R;

/**
 * Instances come only from bind, and all fields are final, so the references never change after
 * construction.
 */
public final class SkeletonTradingChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View skeletonPatch1;

  @NonNull
  public final View skeletonPatch2;

  @NonNull
  public final View skeletonPatch3;

  @NonNull
  public final View skeletonPatchBottom1;

  @NonNull
  public final View skeletonPatchBottom2;

  @NonNull
  public final View skeletonPatchBottom3;

  @NonNull
  public final View skeletonPatchBottom4;

  @NonNull
  public final View skeletonPatchBottom5;

  @NonNull
  public final View skeletonPatchBottom6;

  @NonNull
  public final View skeletonPatchBottom7;

  /**
   * Called only by bind once every lookup has succeeded; it just stores the references.
   */
  private SkeletonTradingChartBinding(@NonNull FrameLayout rootView,
      @NonNull View skeletonPatch1, @NonNull View skeletonPatch2, @NonNull View skeletonPatch3,
      @NonNull View skeletonPatchBottom1, @NonNull View skeletonPatchBottom2,
      @NonNull View skeletonPatchBottom3, @NonNull View skeletonPatchBottom4,
      @NonNull View skeletonPatchBottom5, @NonNull View skeletonPatchBottom6,
      @NonNull View skeletonPatchBottom7) {
    this.rootView = rootView;
    this.skeletonPatch1 = skeletonPatch1;
    this.skeletonPatch2 = skeletonPatch2;
    this.skeletonPatch3 = skeletonPatch3;
    this.skeletonPatchBottom1 = skeletonPatchBottom1;
    this.skeletonPatchBottom2 = skeletonPatchBottom2;
    this.skeletonPatchBottom3 = skeletonPatchBottom3;
    this.skeletonPatchBottom4 = skeletonPatchBottom4;
    this.skeletonPatchBottom5 = skeletonPatchBottom5;
    this.skeletonPatchBottom6 = skeletonPatchBottom6;
    this.skeletonPatchBottom7 = skeletonPatchBottom7;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonTradingChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created with no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonTradingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.skeleton_trading_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonTradingChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.skeleton_patch_1;
      View skeletonPatch1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatch1 == null) {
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

      // The three upper patches are checked before the seven bottom ones, so when several views
      // are absent, the earliest one in this order is the one reported.
      id = R.id.skeleton_patch_bottom_1;
      View skeletonPatchBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatchBottom1 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_bottom_2;
      View skeletonPatchBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatchBottom2 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_bottom_3;
      View skeletonPatchBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatchBottom3 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_bottom_4;
      View skeletonPatchBottom4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatchBottom4 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_bottom_5;
      View skeletonPatchBottom5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatchBottom5 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_bottom_6;
      View skeletonPatchBottom6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatchBottom6 == null) {
        break missingId;
      }

      id = R.id.skeleton_patch_bottom_7;
      View skeletonPatchBottom7 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPatchBottom7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even though all ten
      // ids were found.
      return new SkeletonTradingChartBinding((FrameLayout) rootView, skeletonPatch1,
          skeletonPatch2, skeletonPatch3, skeletonPatchBottom1, skeletonPatchBottom2,
          skeletonPatchBottom3, skeletonPatchBottom4, skeletonPatchBottom5, skeletonPatchBottom6,
          skeletonPatchBottom7);
    }
    // For example, if only skeleton_patch_bottom_1 is missing, the first three lookups pass and
    // the fourth breaks. id then holds R.id.skeleton_patch_bottom_1, and the message ends with its
    // package:id/skeleton_patch_bottom_1 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
