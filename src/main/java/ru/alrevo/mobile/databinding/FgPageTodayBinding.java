/*
 * Gives typed access to the fg_page_today layout, whose LinearLayout root contains a swipe-refresh
 * layout, a nested scroll view, a page container and seven included sections. bind finds each
 * section's view by id and binds it with that section's own binding class, so section contents are
 * reached through fields such as sCbRates. inflate only produces the view tree and hands its root
 * to bind. The root appears twice, as the private rootView returned by getRoot and as the public
 * field root.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class FgPageTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pageContainer;

  /**
   * This is the same object as rootView, exposed publicly because the layout gives its root view
   * an id of its own.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * This field and the six section fields after it hold nested bindings, one per included section
   * layout, rather than the section views themselves.
   */
  @NonNull
  public final SectionAnalyticsBinding sAnalytics;

  @NonNull
  public final SectionBecomeAClientBinding sBecomeAClient;

  @NonNull
  public final SectionCbRatesBinding sCbRates;

  @NonNull
  public final SectionEventsCalendarBinding sEventsCalendar;

  @NonNull
  public final SectionFinNewsBinding sFinNews;

  @NonNull
  public final SectionOtherBinding sOther;

  @NonNull
  public final SectionRateTheAppBinding sRateTheApp;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The layout must declare this id as a SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swrToday;

  private FgPageTodayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pageContainer, @NonNull LinearLayout root,
      @NonNull SectionAnalyticsBinding sAnalytics,
      @NonNull SectionBecomeAClientBinding sBecomeAClient,
      @NonNull SectionCbRatesBinding sCbRates,
      @NonNull SectionEventsCalendarBinding sEventsCalendar,
      @NonNull SectionFinNewsBinding sFinNews, @NonNull SectionOtherBinding sOther,
      @NonNull SectionRateTheAppBinding sRateTheApp, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swrToday) {
    this.rootView = rootView;
    this.pageContainer = pageContainer;
    this.root = root;
    this.sAnalytics = sAnalytics;
    this.sBecomeAClient = sBecomeAClient;
    this.sCbRates = sCbRates;
    this.sEventsCalendar = sEventsCalendar;
    this.sFinNews = sFinNews;
    this.sOther = sOther;
    this.sRateTheApp = sRateTheApp;
    this.scrollView = scrollView;
    this.swrToday = swrToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPageTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root LinearLayout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPageTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fg_page_today, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPageTodayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in field order: page_container, the seven sections, then scroll_view and
      // swr_today. The first id not found ends the chain and is named in the exception. For
      // example, if only s_fin_news is missing, the four sections before it are already bound when
      // the exception is thrown.
      id = R.id.page_container;
      LinearLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      // The root is taken by casting rootView rather than by a child lookup, since it is the view
      // passed in. The cast runs before the section lookups, so a non-LinearLayout root throws
      // ClassCastException even if later ids are also missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.s_analytics;
      View sAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (sAnalytics == null) {
        break missingId;
      }
      // The section view is found first and then handed to its binding class, which resolves the
      // section's inner views.
      SectionAnalyticsBinding binding_sAnalytics = SectionAnalyticsBinding.bind(sAnalytics);

      id = R.id.s_become_a_client;
      View sBecomeAClient = ViewBindings.findChildViewById(rootView, id);
      if (sBecomeAClient == null) {
        break missingId;
      }
      SectionBecomeAClientBinding binding_sBecomeAClient = SectionBecomeAClientBinding.bind(sBecomeAClient);

      id = R.id.s_cb_rates;
      View sCbRates = ViewBindings.findChildViewById(rootView, id);
      if (sCbRates == null) {
        break missingId;
      }
      SectionCbRatesBinding binding_sCbRates = SectionCbRatesBinding.bind(sCbRates);

      id = R.id.s_events_calendar;
      View sEventsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (sEventsCalendar == null) {
        break missingId;
      }
      SectionEventsCalendarBinding binding_sEventsCalendar = SectionEventsCalendarBinding.bind(sEventsCalendar);

      id = R.id.s_fin_news;
      View sFinNews = ViewBindings.findChildViewById(rootView, id);
      if (sFinNews == null) {
        break missingId;
      }
      SectionFinNewsBinding binding_sFinNews = SectionFinNewsBinding.bind(sFinNews);

      id = R.id.s_other;
      View sOther = ViewBindings.findChildViewById(rootView, id);
      if (sOther == null) {
        break missingId;
      }
      SectionOtherBinding binding_sOther = SectionOtherBinding.bind(sOther);

      id = R.id.s_rate_the_app;
      View sRateTheApp = ViewBindings.findChildViewById(rootView, id);
      if (sRateTheApp == null) {
        break missingId;
      }
      SectionRateTheAppBinding binding_sRateTheApp = SectionRateTheAppBinding.bind(sRateTheApp);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swr_today;
      SwipeRefreshLayout swrToday = ViewBindings.findChildViewById(rootView, id);
      if (swrToday == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field, so root and rootView refer to the
      // same view.
      return new FgPageTodayBinding((LinearLayout) rootView, pageContainer, root, binding_sAnalytics,
          binding_sBecomeAClient, binding_sCbRates, binding_sEventsCalendar, binding_sFinNews,
          binding_sOther, binding_sRateTheApp, scrollView, swrToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
