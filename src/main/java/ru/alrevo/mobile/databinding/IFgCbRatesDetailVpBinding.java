/*
 * Gives typed access to the views of the i_fg_cb_rates_detail_vp layout: a LinearLayout root
 * holding an InterestRateChart and four TextViews. Both inflate overloads end in bind, which looks
 * up each child by id and passes them to the private constructor. As a result, every instance
 * holds the full set of views, or none is created. The single-argument inflate builds a detached
 * tree, and the three-argument form can also add it to a parent.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.charts.InterestRateChart;

public final class IFgCbRatesDetailVpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InterestRateChart chartCbRate;

  @NonNull
  public final TextView rateMax;

  @NonNull
  public final TextView rateMaxLabel;

  @NonNull
  public final TextView rateMin;

  @NonNull
  public final TextView rateMinLabel;

  private IFgCbRatesDetailVpBinding(@NonNull LinearLayout rootView,
      @NonNull InterestRateChart chartCbRate, @NonNull TextView rateMax,
      @NonNull TextView rateMaxLabel, @NonNull TextView rateMin, @NonNull TextView rateMinLabel) {
    this.rootView = rootView;
    this.chartCbRate = chartCbRate;
    this.rateMax = rateMax;
    this.rateMaxLabel = rateMaxLabel;
    this.rateMin = rateMin;
    this.rateMinLabel = rateMinLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IFgCbRatesDetailVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IFgCbRatesDetailVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it. Attaching is left to
    // the explicit addView below, so a true attachToParent with a null parent ends in a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.i_fg_cb_rates_detail_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IFgCbRatesDetailVpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this block leaves id
    // naming the first missing view. For example, with rate_max absent the lookups stop there,
    // rate_min is never searched, and the message names rate_max.
    missingId: {
      id = R.id.chart_cb_rate;
      InterestRateChart chartCbRate = ViewBindings.findChildViewById(rootView, id);
      if (chartCbRate == null) {
        break missingId;
      }

      id = R.id.rate_max;
      TextView rateMax = ViewBindings.findChildViewById(rootView, id);
      if (rateMax == null) {
        break missingId;
      }

      id = R.id.rate_max_label;
      TextView rateMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateMaxLabel == null) {
        break missingId;
      }

      id = R.id.rate_min;
      TextView rateMin = ViewBindings.findChildViewById(rootView, id);
      if (rateMin == null) {
        break missingId;
      }

      id = R.id.rate_min_label;
      TextView rateMinLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateMinLabel == null) {
        break missingId;
      }

      return new IFgCbRatesDetailVpBinding((LinearLayout) rootView, chartCbRate, rateMax,
          rateMaxLabel, rateMin, rateMinLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
