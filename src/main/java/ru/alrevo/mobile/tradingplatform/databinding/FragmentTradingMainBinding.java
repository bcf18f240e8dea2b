/*
 * Wraps the main trading layout, whose root is a MotionLayout, and exposes its child views as
 * typed final fields, including three nested bindings for included skeleton layouts. inflate
 * inflates the layout and hands the root to bind. bind looks up each child by resource ID in a
 * fixed order, stops at the first required one that is missing, and throws with that view's
 * resource name. Required fields are therefore never null, and toolbarCenterGuideline is the only
 * field that may be null. The motionLayout field and getRoot both return the same root object that
 * bind received.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.components.ActiveAccountView;
import ru.alrevo.uicore.AutoCenterRecyclerView;
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView;
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView;
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.InstrumentChartView;
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView;
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView;

/**
 * Every field is assigned once in the private constructor, which only bind calls, after its
 * lookups have passed.
 */
public final class FragmentTradingMainBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Barrier accountBarrier;

  @NonNull
  public final Button accountStateButton;

  @NonNull
  public final ActiveAccountView activeAccount;

  @NonNull
  public final Button buyButton;

  /**
   * Holds the result of SkeletonTradingMainBuySellButtonsBinding.bind on the view found under
   * buy_sell_buttons_skeleton, not that view itself.
   */
  @NonNull
  public final SkeletonTradingMainBuySellButtonsBinding buySellButtonsSkeleton;

  @NonNull
  public final ImageView changePlotVariantButton;

  @NonNull
  public final TextView changePricePositionButton;

  @NonNull
  public final ProgressBar chartProgressBar;

  /**
   * Holds a nested binding built from the view under chart_skeleton, like the other two skeleton
   * fields.
   */
  @NonNull
  public final SkeletonTradingChartBinding chartSkeleton;

  @NonNull
  public final ContentLoadErrorView contentError;

  @NonNull
  public final EditOpenOrderView editOpenOrderView;

  @NonNull
  public final EditPendingOrderView editPendingOrderView;

  @NonNull
  public final Button fundAccountButton;

  @NonNull
  public final Button instrumentAddButton;

  @NonNull
  public final InstrumentChartView instrumentChart;

  @NonNull
  public final TextView instrumentName;

  @NonNull
  public final TextView instrumentSpread;

  @NonNull
  public final EpoxyRecyclerView instrumentToolbar;

  @NonNull
  public final SkeletonTradingMainInstrumentToolbarBinding instrumentToolbarSkeleton;

  @NonNull
  public final TextView instrumentTradeSessionTime;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final OpenOrderView openOrderView;

  @NonNull
  public final LinearLayout orderActionContainerView;

  /**
   * Typed as a plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View orderActionContainerViewSwipeHandle;

  @NonNull
  public final TextView quotation;

  @NonNull
  public final Button sellButton;

  @NonNull
  public final ImageView techAnalysisButton;

  @NonNull
  public final ImageView thumbIcon;

  @NonNull
  public final AutoCenterRecyclerView timeFramePanel;

  /**
   * The only nullable field: bind stores whatever the lookup returns, so callers must check it for
   * null before use.
   */
  @Nullable
  public final Guideline toolbarCenterGuideline;

  /**
   * Argument order must match the call at the end of bind, where the three skeleton arguments are
   * nested bindings, not the included views.
   */
  private FragmentTradingMainBinding(@NonNull MotionLayout rootView, @NonNull Barrier accountBarrier,
      @NonNull Button accountStateButton, @NonNull ActiveAccountView activeAccount,
      @NonNull Button buyButton,
      @NonNull SkeletonTradingMainBuySellButtonsBinding buySellButtonsSkeleton,
      @NonNull ImageView changePlotVariantButton, @NonNull TextView changePricePositionButton,
      @NonNull ProgressBar chartProgressBar,
      @NonNull SkeletonTradingChartBinding chartSkeleton,
      @NonNull ContentLoadErrorView contentError, @NonNull EditOpenOrderView editOpenOrderView,
      @NonNull EditPendingOrderView editPendingOrderView, @NonNull Button fundAccountButton,
      @NonNull Button instrumentAddButton, @NonNull InstrumentChartView instrumentChart,
      @NonNull TextView instrumentName, @NonNull TextView instrumentSpread,
      @NonNull EpoxyRecyclerView instrumentToolbar,
      @NonNull SkeletonTradingMainInstrumentToolbarBinding instrumentToolbarSkeleton,
      @NonNull TextView instrumentTradeSessionTime, @NonNull MotionLayout motionLayout,
      @NonNull OpenOrderView openOrderView, @NonNull LinearLayout orderActionContainerView,
      @NonNull View orderActionContainerViewSwipeHandle, @NonNull TextView quotation,
      @NonNull Button sellButton, @NonNull ImageView techAnalysisButton,
      @NonNull ImageView thumbIcon, @NonNull AutoCenterRecyclerView timeFramePanel,
      @Nullable Guideline toolbarCenterGuideline) {
    this.rootView = rootView;
    this.accountBarrier = accountBarrier;
    this.accountStateButton = accountStateButton;
    this.activeAccount = activeAccount;
    this.buyButton = buyButton;
    this.buySellButtonsSkeleton = buySellButtonsSkeleton;
    this.changePlotVariantButton = changePlotVariantButton;
    this.changePricePositionButton = changePricePositionButton;
    this.chartProgressBar = chartProgressBar;
    this.chartSkeleton = chartSkeleton;
    this.contentError = contentError;
    this.editOpenOrderView = editOpenOrderView;
    this.editPendingOrderView = editPendingOrderView;
    this.fundAccountButton = fundAccountButton;
    this.instrumentAddButton = instrumentAddButton;
    this.instrumentChart = instrumentChart;
    this.instrumentName = instrumentName;
    this.instrumentSpread = instrumentSpread;
    this.instrumentToolbar = instrumentToolbar;
    this.instrumentToolbarSkeleton = instrumentToolbarSkeleton;
    this.instrumentTradeSessionTime = instrumentTradeSessionTime;
    this.motionLayout = motionLayout;
    this.openOrderView = openOrderView;
    this.orderActionContainerView = orderActionContainerView;
    this.orderActionContainerViewSwipeHandle = orderActionContainerViewSwipeHandle;
    this.quotation = quotation;
    this.sellButton = sellButton;
    this.techAnalysisButton = techAnalysisButton;
    this.thumbIcon = thumbIcon;
    this.timeFramePanel = timeFramePanel;
    this.toolbarCenterGuideline = toolbarCenterGuideline;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the value passed to bind is the layout root, not
    // the parent; attaching happens on the next lines if requested.
    View root = inflater.inflate(R.layout.fragment_trading_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and the first required view that is missing or null ends the
   * search; a view of the wrong class under an ID throws ClassCastException at the assignment
   * instead.
   */
  @NonNull
  public static FragmentTradingMainBinding bind(@NonNull View rootView) {
    // Set before each required lookup so the error path can name the failing ID. It is not set for
    // motionLayout or the guideline, because neither can break out of the block.
    int id;
    missingId: {
      id = R.id.account_barrier;
      Barrier accountBarrier = ViewBindings.findChildViewById(rootView, id);
      if (accountBarrier == null) {
        break missingId;
      }

      id = R.id.account_state_button;
      Button accountStateButton = ViewBindings.findChildViewById(rootView, id);
      if (accountStateButton == null) {
        break missingId;
      }

      id = R.id.active_account;
      ActiveAccountView activeAccount = ViewBindings.findChildViewById(rootView, id);
      if (activeAccount == null) {
        break missingId;
      }

      id = R.id.buy_button;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buy_sell_buttons_skeleton;
      // An included layout is looked up as a plain View under its include ID. A missing include
      // breaks out here; the views inside it are checked only by the nested bind on the next line.
      View buySellButtonsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (buySellButtonsSkeleton == null) {
        break missingId;
      }
      // The nested binding, not the raw view, goes to the constructor; this local is what fills
      // buySellButtonsSkeleton.
      SkeletonTradingMainBuySellButtonsBinding binding_buySellButtonsSkeleton = SkeletonTradingMainBuySellButtonsBinding.bind(buySellButtonsSkeleton);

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

      id = R.id.chart_skeleton;
      View chartSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (chartSkeleton == null) {
        break missingId;
      }
      // Same two-step pattern as the buy/sell skeleton: find the include root, then wrap it with
      // its own binding.
      SkeletonTradingChartBinding binding_chartSkeleton = SkeletonTradingChartBinding.bind(chartSkeleton);

      id = R.id.content_error;
      ContentLoadErrorView contentError = ViewBindings.findChildViewById(rootView, id);
      if (contentError == null) {
        break missingId;
      }

      id = R.id.edit_open_order_view;
      EditOpenOrderView editOpenOrderView = ViewBindings.findChildViewById(rootView, id);
      if (editOpenOrderView == null) {
        break missingId;
      }

      id = R.id.edit_pending_order_view;
      EditPendingOrderView editPendingOrderView = ViewBindings.findChildViewById(rootView, id);
      if (editPendingOrderView == null) {
        break missingId;
      }

      id = R.id.fund_account_button;
      Button fundAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (fundAccountButton == null) {
        break missingId;
      }

      id = R.id.instrument_add_button;
      Button instrumentAddButton = ViewBindings.findChildViewById(rootView, id);
      if (instrumentAddButton == null) {
        break missingId;
      }

      id = R.id.instrument_chart;
      InstrumentChartView instrumentChart = ViewBindings.findChildViewById(rootView, id);
      if (instrumentChart == null) {
        break missingId;
      }

      id = R.id.instrument_name;
      TextView instrumentName = ViewBindings.findChildViewById(rootView, id);
      if (instrumentName == null) {
        break missingId;
      }

      id = R.id.instrument_spread;
      TextView instrumentSpread = ViewBindings.findChildViewById(rootView, id);
      if (instrumentSpread == null) {
        break missingId;
      }

      id = R.id.instrument_toolbar;
      EpoxyRecyclerView instrumentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (instrumentToolbar == null) {
        break missingId;
      }

      id = R.id.instrument_toolbar_skeleton;
      View instrumentToolbarSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (instrumentToolbarSkeleton == null) {
        break missingId;
      }
      // Third and last nested binding; like the other two, it is created before the remaining
      // lookups, so it exists even if a later lookup fails and bind throws.
      SkeletonTradingMainInstrumentToolbarBinding binding_instrumentToolbarSkeleton = SkeletonTradingMainInstrumentToolbarBinding.bind(instrumentToolbarSkeleton);

      id = R.id.instrument_trade_session_time;
      TextView instrumentTradeSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (instrumentTradeSessionTime == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root is cast directly. If the root
      // is not a MotionLayout, this throws ClassCastException before the remaining lookups run.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.open_order_view;
      OpenOrderView openOrderView = ViewBindings.findChildViewById(rootView, id);
      if (openOrderView == null) {
        break missingId;
      }

      id = R.id.order_action_container_view;
      LinearLayout orderActionContainerView = ViewBindings.findChildViewById(rootView, id);
      if (orderActionContainerView == null) {
        break missingId;
      }

      id = R.id.order_action_container_view_swipe_handle;
      View orderActionContainerViewSwipeHandle = ViewBindings.findChildViewById(rootView, id);
      if (orderActionContainerViewSwipeHandle == null) {
        break missingId;
      }

      id = R.id.quotation;
      TextView quotation = ViewBindings.findChildViewById(rootView, id);
      if (quotation == null) {
        break missingId;
      }

      id = R.id.sell_button;
      Button sellButton = ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
        break missingId;
      }

      id = R.id.tech_analysis_button;
      ImageView techAnalysisButton = ViewBindings.findChildViewById(rootView, id);
      if (techAnalysisButton == null) {
        break missingId;
      }

      id = R.id.thumb_icon;
      ImageView thumbIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbIcon == null) {
        break missingId;
      }

      id = R.id.time_frame_panel;
      AutoCenterRecyclerView timeFramePanel = ViewBindings.findChildViewById(rootView, id);
      if (timeFramePanel == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      Guideline toolbarCenterGuideline = ViewBindings.findChildViewById(rootView, R.id.toolbar_center_guideline);

      // The guideline is passed through as found, possibly null. Because rootView is cast here and
      // above, the rootView and motionLayout fields end up referring to the same object.
      return new FragmentTradingMainBinding((MotionLayout) rootView, accountBarrier,
          accountStateButton, activeAccount, buyButton, binding_buySellButtonsSkeleton,
          changePlotVariantButton, changePricePositionButton, chartProgressBar,
          binding_chartSkeleton, contentError, editOpenOrderView, editPendingOrderView,
          fundAccountButton, instrumentAddButton, instrumentChart, instrumentName, instrumentSpread,
          instrumentToolbar, binding_instrumentToolbarSkeleton, instrumentTradeSessionTime,
          motionLayout, openOrderView, orderActionContainerView, orderActionContainerViewSwipeHandle,
          quotation, sellButton, techAnalysisButton, thumbIcon, timeFramePanel,
          toolbarCenterGuideline);
    }
    // Converts the last ID tried into its resource name, for example package:id/quotation when the
    // quotation view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only that first missing required view is reported; views later in the lookup order are not
    // checked once one fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
