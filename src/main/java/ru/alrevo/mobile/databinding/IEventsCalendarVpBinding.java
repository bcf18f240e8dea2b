/*
 * Binds the i_events_calendar_vp layout, whose root is a LoadingLayout wrapping a RecyclerView and
 * a SwipeRefreshLayout. bind casts the root once and stores it both as the private root and as the
 * public llEventsCalendar. It then looks up rv_events_calendar and swr_layout in that order. The
 * binding is created only when both children exist; otherwise an exception reports the first
 * missing one.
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

public final class IEventsCalendarVpBinding implements ViewBinding {
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final LoadingLayout llEventsCalendar;

  @NonNull
  public final RecyclerView rvEventsCalendar;

  @NonNull
  public final SwipeRefreshLayout swrLayout;

  private IEventsCalendarVpBinding(@NonNull LoadingLayout rootView,
      @NonNull LoadingLayout llEventsCalendar, @NonNull RecyclerView rvEventsCalendar,
      @NonNull SwipeRefreshLayout swrLayout) {
    this.rootView = rootView;
    // This is the same object as rootView, so getRoot and llEventsCalendar return one
    // LoadingLayout.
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
  public static IEventsCalendarVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IEventsCalendarVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this returns the layout root; with attachToRoot true it would
    // return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.i_events_calendar_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IEventsCalendarVpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    LoadingLayout llEventsCalendar = (LoadingLayout) rootView;

    int id;
    // If rv_events_calendar is present but swr_layout is not, id ends as R.id.swr_layout and that
    // name is reported.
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

      return new IEventsCalendarVpBinding((LoadingLayout) rootView, llEventsCalendar,
          rvEventsCalendar, swrLayout);
    }
    // Reaching this line means a break occurred, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
