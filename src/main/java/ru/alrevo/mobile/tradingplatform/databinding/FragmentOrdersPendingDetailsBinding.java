/*
 * Connects the fragment_orders_pending_details layout to nine typed fields: chart controls, the
 * chart, a progress bar, a load-error view, an edit panel typed as EditPendingOrderView, and a
 * toolbar. The inflate methods create the tree and pass its root to bind. bind looks up each child
 * by id in a fixed order and constructs the instance only if every lookup succeeds. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id. All fields are
 * final and assigned once, so they stay non-null for the life of the instance.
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

import com.google.android.material.appbar.MaterialToolbar;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.uicore.AutoCenterRecyclerView;
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView;
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.InstrumentChartView;
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView;

public final class FragmentOrdersPendingDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. Child fields are all descendants of it.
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

  /**
   * The view under edit_panel must be an EditPendingOrderView; bind casts the lookup result to
   * this type.
   */
  @NonNull
  public final EditPendingOrderView editPanel;

  @NonNull
  public final InstrumentChartView instrumentChart;

  @NonNull
  public final ImageView techAnalysisButton;

  @NonNull
  public final AutoCenterRecyclerView timeFramePanel;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and it reaches this call only with all
   * nine views found.
   */
  private FragmentOrdersPendingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView changePlotVariantButton, @NonNull TextView changePricePositionButton,
      @NonNull ProgressBar chartProgressBar, @NonNull ContentLoadErrorView contentError,
      @NonNull EditPendingOrderView editPanel, @NonNull InstrumentChartView instrumentChart,
      @NonNull ImageView techAnalysisButton, @NonNull AutoCenterRecyclerView timeFramePanel,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.changePlotVariantButton = changePlotVariantButton;
    this.changePricePositionButton = changePricePositionButton;
    this.chartProgressBar = chartProgressBar;
    this.contentError = contentError;
    this.editPanel = editPanel;
    this.instrumentChart = instrumentChart;
    this.techAnalysisButton = techAnalysisButton;
    this.timeFramePanel = timeFramePanel;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root typed as ConstraintLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout without a parent container and without attaching it.
   */
  @NonNull
  public static FragmentOrdersPendingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach false. The optional attach happens through parent.addView, so
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentOrdersPendingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_pending_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and its subtree must hold all nine ids with views of the
   * declared classes. A view of another class under one of the ids fails with ClassCastException
   * at its lookup.
   */
  @NonNull
  public static FragmentOrdersPendingDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // id is overwritten before each lookup, so at a break it holds exactly the id that returned
    // null.
    missingId: {
      id = R.id.change_plot_variant_button;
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
      EditPendingOrderView editPanel = ViewBindings.findChildViewById(rootView, id);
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

      // The toolbar is looked up last. A layout missing only the toolbar passes eight lookups
      // before failing here.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views.
      return new FragmentOrdersPendingDetailsBinding((ConstraintLayout) rootView,
          changePlotVariantButton, changePricePositionButton, chartProgressBar, contentError,
          editPanel, instrumentChart, techAnalysisButton, timeFramePanel, toolbar);
    }
    // Example: if only time_frame_panel is absent, the first seven lookups pass, id equals
    // R.id.time_frame_panel, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
