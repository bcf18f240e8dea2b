/*
 * Connects the views of the fragment_orders_open_details_chart layout to typed fields, so callers
 * reach each child without their own lookups. The inflate methods build the view tree and pass its
 * root to bind. A caller can also pass an already inflated root straight to bind. bind looks up
 * eight children by id in a fixed order and builds an instance only when all of them are found.
 * Otherwise it throws, naming the first id that came back null. Every field is final and set once
 * in the private constructor, so an instance keeps the same non-null views for its lifetime.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.uicore.AutoCenterRecyclerView;
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView;
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.InstrumentChartView;
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView;

public final class FragmentOrdersOpenDetailsChartBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView changePlotVariantButton;

  @NonNull
  public final TextView changePricePositionButton;

  @NonNull
  public final ProgressBar chartProgressBar;

  @NonNull
  public final ContentLoadErrorView contentError;

  @NonNull
  public final EditOpenOrderView editPanel;

  @NonNull
  public final InstrumentChartView instrumentChart;

  @NonNull
  public final ImageView techAnalysisButton;

  @NonNull
  public final AutoCenterRecyclerView timeFramePanel;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is
   * checked again here.
   */
  private FragmentOrdersOpenDetailsChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView changePlotVariantButton, @NonNull TextView changePricePositionButton,
      @NonNull ProgressBar chartProgressBar, @NonNull ContentLoadErrorView contentError,
      @NonNull EditOpenOrderView editPanel, @NonNull InstrumentChartView instrumentChart,
      @NonNull ImageView techAnalysisButton, @NonNull AutoCenterRecyclerView timeFramePanel) {
    this.rootView = rootView;
    this.changePlotVariantButton = changePlotVariantButton;
    this.changePricePositionButton = changePricePositionButton;
    this.chartProgressBar = chartProgressBar;
    this.contentError = contentError;
    this.editPanel = editPanel;
    this.instrumentChart = instrumentChart;
    this.techAnalysisButton = techAnalysisButton;
    this.timeFramePanel = timeFramePanel;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the same object that bind cast the
   * root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentOrdersOpenDetailsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, with attach set to false; addView
   * does the attaching afterwards. With attachToParent true, parent must be non-null, because
   * addView on null throws NullPointerException.
   */
  @NonNull
  public static FragmentOrdersOpenDetailsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_open_details_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the eight ids, not only on one from inflate. rootView
   * itself must be a ConstraintLayout, or the cast on the success path throws ClassCastException.
   */
  @NonNull
  public static FragmentOrdersOpenDetailsChartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // The lookups run in field order and id is reassigned before each one, so when several views
    // are absent only the first in this order is reported.
    missingId: {
      id = R.id.change_plot_variant_button;
      // findChildViewById returns null instead of throwing when no descendant has the id. Its
      // result is cast to the declared local type, so a view of another class under this id fails
      // with ClassCastException.
      ImageView changePlotVariantButton = ViewBindings.findChildViewById(rootView, id);
      if (changePlotVariantButton == null) {
        break missingId;
      }

      id = R.id.change_price_position_button;
      TextView changePricePositionButton = ViewBindings.findChildViewById(rootView, id);
      if (changePricePositionButton == null) {
        break missingId;
      }

      id = R.id.chart_progress_bar;
      ProgressBar chartProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chartProgressBar == null) {
        break missingId;
      }

      id = R.id.content_error;
      ContentLoadErrorView contentError = ViewBindings.findChildViewById(rootView, id);
      if (contentError == null) {
        break missingId;
      }

      id = R.id.edit_panel;
      EditOpenOrderView editPanel = ViewBindings.findChildViewById(rootView, id);
      if (editPanel == null) {
        break missingId;
      }

      id = R.id.instrument_chart;
      InstrumentChartView instrumentChart = ViewBindings.findChildViewById(rootView, id);
      if (instrumentChart == null) {
        break missingId;
      }

      id = R.id.tech_analysis_button;
      ImageView techAnalysisButton = ViewBindings.findChildViewById(rootView, id);
      if (techAnalysisButton == null) {
        break missingId;
      }

      id = R.id.time_frame_panel;
      AutoCenterRecyclerView timeFramePanel = ViewBindings.findChildViewById(rootView, id);
      if (timeFramePanel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FragmentOrdersOpenDetailsChartBinding((ConstraintLayout) rootView,
          changePlotVariantButton, changePricePositionButton, chartProgressBar, contentError,
          editPanel, instrumentChart, techAnalysisButton, timeFramePanel);
    }
    // Example: if the layout lacks edit_panel, the first four lookups pass and id holds
    // R.id.edit_panel at the break. getResourceName then yields a name of the form
    // package:id/edit_panel for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
