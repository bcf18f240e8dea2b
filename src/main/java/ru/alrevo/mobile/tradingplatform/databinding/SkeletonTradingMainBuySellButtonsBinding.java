/*
 * Gives typed access to the two patch views of the skeleton_trading_main_buy_sell_buttons layout,
 * which has a FrameLayout root. Inflating passes the detached root to bind, which finds both ids
 * and builds the instance, or throws with the name of the first id it could not find, so both
 * fields are always non-null.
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

public final class SkeletonTradingMainBuySellButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View skeletonPatch1;

  @NonNull
  public final View skeletonPatch2;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private SkeletonTradingMainBuySellButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull View skeletonPatch1, @NonNull View skeletonPatch2) {
    this.rootView = rootView;
    this.skeletonPatch1 = skeletonPatch1;
    this.skeletonPatch2 = skeletonPatch2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonTradingMainBuySellButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonTradingMainBuySellButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.skeleton_trading_main_buy_sell_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonTradingMainBuySellButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // skeleton_patch_1 and skeleton_patch_2 are also used by the chart and toolbar skeleton
      // bindings. Each lookup searches only under the given rootView, so matching ids in other
      // inflated layouts are not picked up.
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

      // The cast requires a FrameLayout root, or it throws ClassCastException.
      return new SkeletonTradingMainBuySellButtonsBinding((FrameLayout) rootView, skeletonPatch1,
          skeletonPatch2);
    }
    // For example, if skeleton_patch_1 is present but skeleton_patch_2 is not, id holds
    // R.id.skeleton_patch_2 at the break, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
