/*
 * Binds the i_fg_events_calendar_vp layout, whose root is a LoadingLayout containing a
 * RecyclerView and a SwipeRefreshLayout. inflate creates the tree and hands it to bind, which
 * checks both children and builds the binding. llEventsCalendar and getRoot() return the same root
 * object.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.LoadingLayout;

public final class IFgEventsCalendarVpBinding implements ViewBinding {
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final LoadingLayout llEventsCalendar;

  @NonNull
  public final RecyclerView rvEventsCalendar;

  @NonNull
  public final SwipeRefreshLayout swrLayout;

  private IFgEventsCalendarVpBinding(@NonNull LoadingLayout rootView,
      @NonNull LoadingLayout llEventsCalendar, @NonNull RecyclerView rvEventsCalendar,
      @NonNull SwipeRefreshLayout swrLayout) {
    this.rootView = rootView;
    this.llEventsCalendar = llEventsCalendar;
    this.rvEventsCalendar = rvEventsCalendar;
    this.swrLayout = swrLayout;
  }

  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IFgEventsCalendarVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IFgEventsCalendarVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so the addView below is the only step that attaches it.
    View root = inflater.inflate(R.layout.i_fg_events_calendar_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IFgEventsCalendarVpBinding bind(@NonNull View rootView) {
    // The root is itself the llEventsCalendar view, so it is cast rather than looked up. A root of
    // another type fails here with ClassCastException before any id check.
    LoadingLayout llEventsCalendar = (LoadingLayout) rootView;

    int id;
    // The RecyclerView is checked before the SwipeRefreshLayout, and the first one absent decides
    // which id the exception reports. A view found under one of these ids but of another class
    // fails with ClassCastException at its assignment instead.
    missingId: {
      id = R.id.rv_events_calendar;
      RecyclerView rvEventsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvEventsCalendar == null) {
        break missingId;
      }

      id = R.id.swr_layout;
      SwipeRefreshLayout swrLayout = ViewBindings.findChildViewById(rootView, id);
      if (swrLayout == null) {
        break missingId;
      }

      return new IFgEventsCalendarVpBinding((LoadingLayout) rootView, llEventsCalendar,
          rvEventsCalendar, swrLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
