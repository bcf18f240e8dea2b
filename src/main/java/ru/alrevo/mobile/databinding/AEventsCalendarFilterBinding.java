/*
 * Holds typed references to the views of the events-calendar filter layout. inflate builds the
 * layout, optionally attaches it to a parent, and hands the root to bind. bind looks up four
 * required children by id and throws if any is absent. getRoot returns the CoordinatorLayout at
 * the top of the layout.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.LoadingLayout;
import ru.alrevo.mobile.commons.ui.segmented_seek_bar.SegmentedSeekBar;

public final class AEventsCalendarFilterBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ImageView btnMore;

  public final LoadingLayout llEventsCalendarFilters;

  public final RecyclerView rvCountry;

  public final SegmentedSeekBar volatileRange;

  private AEventsCalendarFilterBinding(CoordinatorLayout rootView,
      ImageView btnMore, LoadingLayout llEventsCalendarFilters,
      RecyclerView rvCountry, SegmentedSeekBar volatileRange) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.llEventsCalendarFilters = llEventsCalendarFilters;
    this.rvCountry = rvCountry;
    this.volatileRange = volatileRange;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static AEventsCalendarFilterBinding inflate(LayoutInflater inflater) {
    // Uses a null parent with no attaching, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  public static AEventsCalendarFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so root is the layout's own top
    // view, which bind expects. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.a_events_calendar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AEventsCalendarFilterBinding bind(View rootView) {
    int id;
    // The labelled block is left by break as soon as a lookup returns null, and id then still
    // holds the id that failed. Lookups run in order btn_more, ll_events_calendar_filters,
    // rv_country, volatile_range, so only the first missing one is reported.
    missingId: {
      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.ll_events_calendar_filters;
      LoadingLayout llEventsCalendarFilters = ViewBindings.findChildViewById(rootView, id);
      if (llEventsCalendarFilters == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.volatile_range;
      SegmentedSeekBar volatileRange = ViewBindings.findChildViewById(rootView, id);
      if (volatileRange == null) {
        break missingId;
      }

      // The cast requires the passed root to be a CoordinatorLayout. Any other root type fails
      // here with ClassCastException.
      return new AEventsCalendarFilterBinding((CoordinatorLayout) rootView, btnMore,
          llEventsCalendarFilters, rvCountry, volatileRange);
    }
    // Reached only after a break. getResourceName turns the failing id into a name such as
    // ru.alrevo.mobile:id/rv_country for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
