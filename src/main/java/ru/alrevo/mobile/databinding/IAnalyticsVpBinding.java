/*
 * Binds a page layout whose root is a LoadingLayout containing a RecyclerView and a
 * SwipeRefreshLayout. bind casts the root to LoadingLayout for the llAnalytics field. It then
 * resolves the list and the refresh layout by id, failing on the first one that is absent. getRoot
 * and llAnalytics therefore return the same object.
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

public final class IAnalyticsVpBinding implements ViewBinding {
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final LoadingLayout llAnalytics;

  @NonNull
  public final RecyclerView rvAnalytics;

  @NonNull
  public final SwipeRefreshLayout swrLayout;

  private IAnalyticsVpBinding(@NonNull LoadingLayout rootView,
      @NonNull LoadingLayout llAnalytics, @NonNull RecyclerView rvAnalytics,
      @NonNull SwipeRefreshLayout swrLayout) {
    this.rootView = rootView;
    this.llAnalytics = llAnalytics;
    this.rvAnalytics = rvAnalytics;
    this.swrLayout = swrLayout;
  }

  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IAnalyticsVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IAnalyticsVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_analytics_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IAnalyticsVpBinding bind(@NonNull View rootView) {
    // The root is used directly instead of being looked up by id, so llAnalytics needs no null
    // check. A root that is not a LoadingLayout throws ClassCastException here, before any lookup.
    LoadingLayout llAnalytics = (LoadingLayout) rootView;
    int id;
    missingId: {
      // rv_analytics is checked before swr_layout. If both are missing, the exception names
      // rv_analytics because the break happens at the first one.
      id = R.id.rv_analytics;
      RecyclerView rvAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalytics == null) {
        break missingId;
      }

      id = R.id.swr_layout;
      SwipeRefreshLayout swrLayout = ViewBindings.findChildViewById(rootView, id);
      if (swrLayout == null) {
        break missingId;
      }

      // The same root object is passed twice: as rootView for getRoot and as llAnalytics.
      return new IAnalyticsVpBinding((LoadingLayout) rootView, llAnalytics, rvAnalytics, swrLayout);
    }
    // The id still holds the failing lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
