/*
 * Holds direct references to the nineteen views of the skeleton_orders_page layout, whose root
 * must be a FrameLayout, so callers can reach them without repeated lookups. Both inflate
 * overloads build the layout without attaching it during inflation and pass the root to bind. bind
 * looks up every required id in a fixed order and then either constructs the instance or throws
 * with the name of the first id it could not find. Since an instance only comes out of a full set
 * of lookups, every public field is non-null. The ids describe a button patch and six rows: row 0
 * has a background and two patches, and rows 1 to 5 have three patches each.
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
 * Every field is final and set once in the private constructor, so bind, called directly or
 * through inflate, is the only way to obtain an instance.
 */
public final class SkeletonOrdersPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View skeletonButtonPatch;

  @NonNull
  public final View skeletonRow0Background;

  @NonNull
  public final View skeletonRow0Patch1;

  @NonNull
  public final View skeletonRow0Patch2;

  @NonNull
  public final View skeletonRow1Patch1;

  @NonNull
  public final View skeletonRow1Patch2;

  @NonNull
  public final View skeletonRow1Patch3;

  @NonNull
  public final View skeletonRow2Patch1;

  @NonNull
  public final View skeletonRow2Patch2;

  @NonNull
  public final View skeletonRow2Patch3;

  @NonNull
  public final View skeletonRow3Patch1;

  @NonNull
  public final View skeletonRow3Patch2;

  @NonNull
  public final View skeletonRow3Patch3;

  @NonNull
  public final View skeletonRow4Patch1;

  @NonNull
  public final View skeletonRow4Patch2;

  @NonNull
  public final View skeletonRow4Patch3;

  @NonNull
  public final View skeletonRow5Patch1;

  @NonNull
  public final View skeletonRow5Patch2;

  @NonNull
  public final View skeletonRow5Patch3;

  /**
   * Only bind calls this, and only after all nineteen lookups succeed; it stores the references
   * and performs no checks of its own.
   */
  private SkeletonOrdersPageBinding(@NonNull FrameLayout rootView,
      @NonNull View skeletonButtonPatch, @NonNull View skeletonRow0Background,
      @NonNull View skeletonRow0Patch1, @NonNull View skeletonRow0Patch2,
      @NonNull View skeletonRow1Patch1, @NonNull View skeletonRow1Patch2,
      @NonNull View skeletonRow1Patch3, @NonNull View skeletonRow2Patch1,
      @NonNull View skeletonRow2Patch2, @NonNull View skeletonRow2Patch3,
      @NonNull View skeletonRow3Patch1, @NonNull View skeletonRow3Patch2,
      @NonNull View skeletonRow3Patch3, @NonNull View skeletonRow4Patch1,
      @NonNull View skeletonRow4Patch2, @NonNull View skeletonRow4Patch3,
      @NonNull View skeletonRow5Patch1, @NonNull View skeletonRow5Patch2,
      @NonNull View skeletonRow5Patch3) {
    this.rootView = rootView;
    this.skeletonButtonPatch = skeletonButtonPatch;
    this.skeletonRow0Background = skeletonRow0Background;
    this.skeletonRow0Patch1 = skeletonRow0Patch1;
    this.skeletonRow0Patch2 = skeletonRow0Patch2;
    this.skeletonRow1Patch1 = skeletonRow1Patch1;
    this.skeletonRow1Patch2 = skeletonRow1Patch2;
    this.skeletonRow1Patch3 = skeletonRow1Patch3;
    this.skeletonRow2Patch1 = skeletonRow2Patch1;
    this.skeletonRow2Patch2 = skeletonRow2Patch2;
    this.skeletonRow2Patch3 = skeletonRow2Patch3;
    this.skeletonRow3Patch1 = skeletonRow3Patch1;
    this.skeletonRow3Patch2 = skeletonRow3Patch2;
    this.skeletonRow3Patch3 = skeletonRow3Patch3;
    this.skeletonRow4Patch1 = skeletonRow4Patch1;
    this.skeletonRow4Patch2 = skeletonRow4Patch2;
    this.skeletonRow4Patch3 = skeletonRow4Patch3;
    this.skeletonRow5Patch1 = skeletonRow5Patch1;
    this.skeletonRow5Patch2 = skeletonRow5Patch2;
    this.skeletonRow5Patch3 = skeletonRow5Patch3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonOrdersPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonOrdersPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false stops the
    // inflater from attaching the view itself. Attaching happens below, so addView runs only on
    // request. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.skeleton_orders_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a binding with every view filled in or throws, so a caller never gets a
    // partial binding.
    return bind(root);
  }

  @NonNull
  public static SkeletonOrdersPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each search, so after a break it still holds the id that failed.
      id = R.id.skeleton_button_patch;
      View skeletonButtonPatch = ViewBindings.findChildViewById(rootView, id);
      if (skeletonButtonPatch == null) {
        break missingId;
      }

      id = R.id.skeleton_row0_background;
      View skeletonRow0Background = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow0Background == null) {
        break missingId;
      }

      id = R.id.skeleton_row0_patch_1;
      View skeletonRow0Patch1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow0Patch1 == null) {
        break missingId;
      }

      id = R.id.skeleton_row0_patch_2;
      View skeletonRow0Patch2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow0Patch2 == null) {
        break missingId;
      }

      id = R.id.skeleton_row1_patch_1;
      View skeletonRow1Patch1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow1Patch1 == null) {
        break missingId;
      }

      id = R.id.skeleton_row1_patch_2;
      View skeletonRow1Patch2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow1Patch2 == null) {
        break missingId;
      }

      id = R.id.skeleton_row1_patch_3;
      View skeletonRow1Patch3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow1Patch3 == null) {
        break missingId;
      }

      id = R.id.skeleton_row2_patch_1;
      View skeletonRow2Patch1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow2Patch1 == null) {
        break missingId;
      }

      id = R.id.skeleton_row2_patch_2;
      View skeletonRow2Patch2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow2Patch2 == null) {
        break missingId;
      }

      id = R.id.skeleton_row2_patch_3;
      View skeletonRow2Patch3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow2Patch3 == null) {
        break missingId;
      }

      id = R.id.skeleton_row3_patch_1;
      View skeletonRow3Patch1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow3Patch1 == null) {
        break missingId;
      }

      id = R.id.skeleton_row3_patch_2;
      View skeletonRow3Patch2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow3Patch2 == null) {
        break missingId;
      }

      id = R.id.skeleton_row3_patch_3;
      View skeletonRow3Patch3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow3Patch3 == null) {
        break missingId;
      }

      id = R.id.skeleton_row4_patch_1;
      View skeletonRow4Patch1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow4Patch1 == null) {
        break missingId;
      }

      id = R.id.skeleton_row4_patch_2;
      View skeletonRow4Patch2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow4Patch2 == null) {
        break missingId;
      }

      id = R.id.skeleton_row4_patch_3;
      View skeletonRow4Patch3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow4Patch3 == null) {
        break missingId;
      }

      id = R.id.skeleton_row5_patch_1;
      View skeletonRow5Patch1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow5Patch1 == null) {
        break missingId;
      }

      id = R.id.skeleton_row5_patch_2;
      View skeletonRow5Patch2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow5Patch2 == null) {
        break missingId;
      }

      id = R.id.skeleton_row5_patch_3;
      View skeletonRow5Patch3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRow5Patch3 == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other root type throws
      // ClassCastException here even after every id was found.
      return new SkeletonOrdersPageBinding((FrameLayout) rootView, skeletonButtonPatch,
          skeletonRow0Background, skeletonRow0Patch1, skeletonRow0Patch2, skeletonRow1Patch1,
          skeletonRow1Patch2, skeletonRow1Patch3, skeletonRow2Patch1, skeletonRow2Patch2,
          skeletonRow2Patch3, skeletonRow3Patch1, skeletonRow3Patch2, skeletonRow3Patch3,
          skeletonRow4Patch1, skeletonRow4Patch2, skeletonRow4Patch3, skeletonRow5Patch1,
          skeletonRow5Patch2, skeletonRow5Patch3);
    }
    // This line is reached only through a break. For example, if skeleton_row3_patch_2 is absent,
    // the first eleven lookups succeed and the twelfth breaks with id set to
    // R.id.skeleton_row3_patch_2. The remaining seven are never tried, and getResourceName turns
    // the id into its full package:id/skeleton_row3_patch_2 form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
