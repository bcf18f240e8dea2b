/*
 * Binds the i_fg_analytics_vp layout, a LoadingLayout root that contains a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree and passes its root to bind. bind reuses the cast
 * root as llAnalytics, then requires rv_analytics and swr_layout in that order. Every public field
 * is non-null once the constructor runs; a missing child makes bind throw with its resource name.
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

public final class IFgAnalyticsVpBinding implements ViewBinding {
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final LoadingLayout llAnalytics;

  @NonNull
  public final RecyclerView rvAnalytics;

  @NonNull
  public final SwipeRefreshLayout swrLayout;

  private IFgAnalyticsVpBinding(@NonNull LoadingLayout rootView,
      @NonNull LoadingLayout llAnalytics, @NonNull RecyclerView rvAnalytics,
      @NonNull SwipeRefreshLayout swrLayout) {
    this.rootView = rootView;
    // llAnalytics receives the same reference as rootView, so changes through either affect one
    // view.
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
  public static IFgAnalyticsVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IFgAnalyticsVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater gives the root layout params from parent without attaching it; whether it is
    // attached is decided solely by attachToParent.
    View root = inflater.inflate(R.layout.i_fg_analytics_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IFgAnalyticsVpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    LoadingLayout llAnalytics = (LoadingLayout) rootView;

    int id;
    // rv_analytics is checked before swr_layout, so a layout lacking both reports rv_analytics
    // only.
    missingId: {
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

      return new IFgAnalyticsVpBinding((LoadingLayout) rootView, llAnalytics, rvAnalytics,
          swrLayout);
    }
    // getResourceName converts the integer id into its package:id/name form, for example ending in
    // id/swr_layout, before it goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
