/*
 * Gives typed access to the thirteen views of the fg_interest_rates_detail layout under a
 * CoordinatorLayout root. The views include a chart, a collapsing toolbar, value text views, a
 * flag image, a LoadingLayout, a scroll container and an MWebView with its container. inflate
 * produces the view tree, and bind resolves each view by id in a fixed order. Construction
 * succeeds only when every lookup finds its view, so every public field is non-null. Callers reach
 * the whole tree through getRoot and these final fields.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.LoadingLayout;
import ru.alrevo.mobile.commons.ui.web_view.MWebView;
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.charts.InterestRateChart;

public final class FgInterestRatesDetailBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to CoordinatorLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final InterestRateChart chartInterestRate;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout containerValues;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final LoadingLayout llInterestRates;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNextDate;

  @NonNull
  public final TextView tvPreviousValue;

  @NonNull
  public final MWebView webView;

  @NonNull
  public final LinearLayout webViewContainer;

  private FgInterestRatesDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InterestRateChart chartInterestRate,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout containerValues, @NonNull ImageView imgFlag,
      @NonNull LoadingLayout llInterestRates, @NonNull NestedScrollView nsvContainer,
      @NonNull Toolbar tbMain, @NonNull TextView tvCurrentValue, @NonNull TextView tvDate,
      @NonNull TextView tvNextDate, @NonNull TextView tvPreviousValue, @NonNull MWebView webView,
      @NonNull LinearLayout webViewContainer) {
    this.rootView = rootView;
    this.chartInterestRate = chartInterestRate;
    this.collapsingToolbar = collapsingToolbar;
    this.containerValues = containerValues;
    this.imgFlag = imgFlag;
    this.llInterestRates = llInterestRates;
    this.nsvContainer = nsvContainer;
    this.tbMain = tbMain;
    this.tvCurrentValue = tvCurrentValue;
    this.tvDate = tvDate;
    this.tvNextDate = tvNextDate;
    this.tvPreviousValue = tvPreviousValue;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgInterestRatesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgInterestRatesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root rather than
    // the parent. That keeps what bind receives the same whether or not attaching is requested.
    View root = inflater.inflate(R.layout.fg_interest_rates_detail, parent, false);
    // Requesting attachment without a parent fails with NullPointerException on parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgInterestRatesDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in declaration order and the first miss stops the chain. If both tv_date
      // and web_view are absent, the exception names tv_date because it is checked earlier.
      id = R.id.chart_interest_rate;
      // findChildViewById is generic, so the cast to the declared type happens on this assignment.
      // A view with this id but a different class causes a ClassCastException rather than the
      // missing-id exception.
      InterestRateChart chartInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (chartInterestRate == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container_values;
      LinearLayout containerValues = ViewBindings.findChildViewById(rootView, id);
      if (containerValues == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.ll_interest_rates;
      LoadingLayout llInterestRates = ViewBindings.findChildViewById(rootView, id);
      if (llInterestRates == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_next_date;
      TextView tvNextDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDate == null) {
        break missingId;
      }

      id = R.id.tv_previous_value;
      TextView tvPreviousValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousValue == null) {
        break missingId;
      }

      id = R.id.web_view;
      MWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      LinearLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups succeed. A root that is not a
      // CoordinatorLayout therefore surfaces as a ClassCastException only when no child is
      // missing.
      return new FgInterestRatesDetailBinding((CoordinatorLayout) rootView, chartInterestRate,
          collapsingToolbar, containerValues, imgFlag, llInterestRates, nsvContainer, tbMain,
          tvCurrentValue, tvDate, tvNextDate, tvPreviousValue, webView, webViewContainer);
    }
    // getResourceName turns the numeric id into its full package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
