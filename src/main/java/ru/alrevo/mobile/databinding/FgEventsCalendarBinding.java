/*
 * Binds the fg_events_calendar layout: a CoordinatorLayout with a toolbar include and an
 * MViewPager. The inflate overloads produce the tree and delegate to bind. bind wraps the include
 * in its own MToolbarTabsBinding and then requires the pager. Any missing id ends bind with a
 * NullPointerException that names it.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.vp.MViewPager;

public final class FgEventsCalendarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MToolbarTabsBinding toolbar;

  @NonNull
  public final MViewPager vpEventsCalendar;

  private FgEventsCalendarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MToolbarTabsBinding toolbar, @NonNull MViewPager vpEventsCalendar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vpEventsCalendar = vpEventsCalendar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgEventsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgEventsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done explicitly below so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fg_events_calendar, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgEventsCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created before the pager lookup, so if it throws, that exception
      // propagates and vp_events_calendar is never checked.
      MToolbarTabsBinding binding_toolbar = MToolbarTabsBinding.bind(toolbar);

      id = R.id.vp_events_calendar;
      MViewPager vpEventsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vpEventsCalendar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a CoordinatorLayout.
      return new FgEventsCalendarBinding((CoordinatorLayout) rootView, binding_toolbar,
          vpEventsCalendar);
    }
    // The message carries the id's resource name, of the form package:id/entry, rather than the
    // bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
