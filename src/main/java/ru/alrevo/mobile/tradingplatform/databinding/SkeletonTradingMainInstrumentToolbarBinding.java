/*
 * Gives typed access to the three patch views of the skeleton_trading_main_instrument_toolbar
 * layout, which has a FrameLayout root. Either inflate overload produces a root that is detached
 * unless attaching is requested, and hands it to bind. bind checks the three ids in order and
 * either builds the instance with all of them or throws an exception naming the first missing id.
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

public final class SkeletonTradingMainInstrumentToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View skeletonPatch1;

  @NonNull
  public final View skeletonPatch2;

  @NonNull
  public final View skeletonPatch3;

  /**
   * Only bind calls this, after all three views have been found.
   */
  private SkeletonTradingMainInstrumentToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull View skeletonPatch1, @NonNull View skeletonPatch2, @NonNull View skeletonPatch3) {
    this.rootView = rootView;
    this.skeletonPatch1 = skeletonPatch1;
    this.skeletonPatch2 = skeletonPatch2;
    this.skeletonPatch3 = skeletonPatch3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonTradingMainInstrumentToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonTradingMainInstrumentToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields parent-based layout params without attaching; the addView
    // below does the attaching. That step requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.skeleton_trading_main_instrument_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonTradingMainInstrumentToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The same id names exist in other skeleton layouts. The search is confined to this
      // rootView, so only views inside this toolbar layout can match.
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SkeletonTradingMainInstrumentToolbarBinding((FrameLayout) rootView,
          skeletonPatch1, skeletonPatch2, skeletonPatch3);
    }
    // For example, if skeleton_patch_2 is missing, the break happens on the second lookup,
    // skeleton_patch_3 is never searched, and the message names skeleton_patch_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
