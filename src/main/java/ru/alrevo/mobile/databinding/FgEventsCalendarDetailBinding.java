/*
 * Binds the fg_events_calendar_detail layout. It holds a LinearLayout container, an included event
 * content view, a LoadingLayout, a toolbar include and an MWebView. The inflate overloads build
 * the tree and call bind. bind resolves the five ids in order, wrapping each of the two includes
 * in its own nested binding. A binding is returned only when every lookup succeeds; the first
 * absent id triggers a NullPointerException naming it.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.LoadingLayout;
import ru.alrevo.mobile.commons.ui.web_view.MWebView;

public final class FgEventsCalendarDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout containerMain;

  /**
   * This holds the binding of the event_container include, not the include's root view.
   */
  @NonNull
  public final VEventsCalendarContentBinding eventContainer;

  @NonNull
  public final LoadingLayout llAnalytics;

  @NonNull
  public final MToolbarBinding toolbar;

  @NonNull
  public final MWebView webView;

  private FgEventsCalendarDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout containerMain,
      @NonNull VEventsCalendarContentBinding eventContainer,
      @NonNull LoadingLayout llAnalytics, @NonNull MToolbarBinding toolbar,
      @NonNull MWebView webView) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.eventContainer = eventContainer;
    this.llAnalytics = llAnalytics;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgEventsCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgEventsCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself; a non-null parent only shapes
    // that root's layout params.
    View root = inflater.inflate(R.layout.fg_events_calendar_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgEventsCalendarDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order: container_main, event_container, ll_analytics, toolbar,
    // web_view. With ll_analytics and web_view both missing, the message names ll_analytics.
    missingId: {
      id = R.id.container_main;
      LinearLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.event_container;
      View eventContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventContainer == null) {
        break missingId;
      }
      // The include is found as a View and then wrapped. If VEventsCalendarContentBinding.bind
      // throws, that exception propagates and the later ids are not checked.
      VEventsCalendarContentBinding binding_eventContainer = VEventsCalendarContentBinding.bind(eventContainer);

      id = R.id.ll_analytics;
      LoadingLayout llAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (llAnalytics == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This is the second nested binding; the toolbar field stores it instead of the raw toolbar
      // view.
      MToolbarBinding binding_toolbar = MToolbarBinding.bind(toolbar);

      id = R.id.web_view;
      MWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This is reached only with all five views found. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FgEventsCalendarDetailBinding((CoordinatorLayout) rootView, containerMain,
          binding_eventContainer, llAnalytics, binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
