/*
 * Binds a placeholder layout whose root is a SkeletonViewGroup holding two SkeletonView
 * placeholders, for category and name. Both inflate methods inflate detached, add to a parent only
 * if asked, and pass the root to bind. bind casts the root once and uses it both as the root and
 * as skGroup, then looks up the two placeholders by id and fails at the first one missing.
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

public final class VSkEventsCalendarVpItemBinding implements ViewBinding {
  @NonNull
  private final SkeletonViewGroup rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root in for both.
   */
  @NonNull
  public final SkeletonViewGroup skGroup;

  @NonNull
  public final SkeletonView skTvCategory;

  @NonNull
  public final SkeletonView skTvName;

  private VSkEventsCalendarVpItemBinding(@NonNull SkeletonViewGroup rootView,
      @NonNull SkeletonViewGroup skGroup, @NonNull SkeletonView skTvCategory,
      @NonNull SkeletonView skTvName) {
    this.rootView = rootView;
    this.skGroup = skGroup;
    this.skTvCategory = skTvCategory;
    this.skTvName = skTvName;
  }

  @Override
  @NonNull
  public SkeletonViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static VSkEventsCalendarVpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the result is detached, so the caller decides where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSkEventsCalendarVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. Attaching is done by addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v_sk_events_calendar_vp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSkEventsCalendarVpItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    SkeletonViewGroup skGroup = (SkeletonViewGroup) rootView;

    // The cast above runs before any lookup, so a root that is not a SkeletonViewGroup throws a
    // ClassCastException even when both placeholder ids are present.
    int id;
    missingId: {
      id = R.id.sk_tv_category;
      SkeletonView skTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (skTvCategory == null) {
        break missingId;
      }

      id = R.id.sk_tv_name;
      SkeletonView skTvName = ViewBindings.findChildViewById(rootView, id);
      if (skTvName == null) {
        break missingId;
      }

      // The root is cast again for the root field, which gives the same reference as skGroup.
      return new VSkEventsCalendarVpItemBinding((SkeletonViewGroup) rootView, skGroup, skTvCategory,
          skTvName);
    }
    // After a break, id is sk_tv_category or sk_tv_name, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
