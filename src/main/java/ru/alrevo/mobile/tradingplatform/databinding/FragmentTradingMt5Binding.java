/*
 * Wraps the trading screen layout, whose root is a MotionLayout, in an object that exposes each of
 * its views as a public final field. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing root to bind. Both inflate methods end in bind. Bind finds
 * every child by resource id, wraps three placeholder subtrees in their own binding types, and
 * then calls the private constructor. A required view that is missing makes bind throw a
 * NullPointerException that names the resource. Once built, the object only holds view references
 * and keeps no other state.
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
 * Instances come only from bind, because the constructor is private; each field points at a view
 * inside the same root.
 */
public final class FragmentTradingMt5Binding implements ViewBinding {
  /**
   * The same object is also exposed as motionLayout, since bind casts the root once and passes it
   * to the constructor in both places.
   */
  private final MotionLayout rootView;

  public final Barrier accountBarrier;

  public final Button accountStateButton;

  public final ActiveAccountView activeAccount;

  /**
   * Bind looks this barrier up without a null check, so a layout without this id still binds and
   * the field then holds whatever the lookup returned.
   */
  public final Barrier barrierTopOrderOperations;

  public final Button buyButton;

  /**
   * This field holds a nested binding built from the placeholder view, not the view itself; its
   * own views are reached through that binding.
   */
  public final SkeletonTradingMainBuySellButtonsBinding buySellButtonsSkeleton;

  public final ImageView changePlotVariantButton;

  public final TextView changePricePositionButton;

  public final ProgressBar chartProgressBar;

  /**
   * This is a nested binding created by passing the chart_skeleton view to
   * SkeletonTradingChartBinding.bind.
   */
  public final SkeletonTradingChartBinding chartSkeleton;

  public final ContentLoadErrorView contentError;

  public final EditOpenOrderView editOpenOrderView;

  public final EditPendingOrderView editPendingOrderView;

  public final Button fundAccountButton;

  public final Button instrumentAddButton;

  public final InstrumentChartView instrumentChart;

  public final TextView instrumentName;

  public final TextView instrumentSpread;

  public final EpoxyRecyclerView instrumentToolbar;

  /**
   * This is a nested binding over the instrument_toolbar_skeleton view, built the same way as the
   * other two placeholder bindings.
   */
  public final SkeletonTradingMainInstrumentToolbarBinding instrumentToolbarSkeleton;

  public final TextView instrumentTradeSessionTime;

  /**
   * This field is not searched for by id; it is the root cast to MotionLayout, so it is the same
   * object that getRoot returns.
   */
  public final MotionLayout motionLayout;

  public final TextView nettingTradingDisabledPlug;

  public final OpenOrderView openOrderView;

  public final LinearLayout orderActionContainerView;

  public final View orderActionContainerViewSwipeHandle;

  public final TextView quotation;

  public final Button sellButton;

  public final ImageView techAnalysisButton;

  public final ImageView thumbIcon;

  public final AutoCenterRecyclerView timeFramePanel;

  /**
   * Like barrierTopOrderOperations, this guideline is looked up without a null check, so its
   * absence does not stop bind.
   */
  public final Guideline toolbarCenterGuideline;

  public final TextView tvMt5Plug;

  /**
   * The constructor only stores references and checks nothing itself; bind decides which views may
   * arrive here and in what order the arguments line up.
   */
  private FragmentTradingMt5Binding(@NonNull MotionLayout rootView,
      @NonNull Barrier accountBarrier, @NonNull Button accountStateButton,
      @NonNull ActiveAccountView activeAccount, @NonNull Barrier barrierTopOrderOperations,
      @NonNull Button buyButton,
      @NonNull SkeletonTradingMainBuySellButtonsBinding buySellButtonsSkeleton,
      @NonNull ImageView changePlotVariantButton, @NonNull TextView changePricePositionButton,
      @NonNull ProgressBar chartProgressBar, @NonNull SkeletonTradingChartBinding chartSkeleton,
      @NonNull ContentLoadErrorView contentError, @NonNull EditOpenOrderView editOpenOrderView,
      @NonNull EditPendingOrderView editPendingOrderView, @NonNull Button fundAccountButton,
      @NonNull Button instrumentAddButton, @NonNull InstrumentChartView instrumentChart,
      @NonNull TextView instrumentName, @NonNull TextView instrumentSpread,
      @NonNull EpoxyRecyclerView instrumentToolbar,
      @NonNull SkeletonTradingMainInstrumentToolbarBinding instrumentToolbarSkeleton,
      @NonNull TextView instrumentTradeSessionTime, @NonNull MotionLayout motionLayout,
      @NonNull TextView nettingTradingDisabledPlug, @NonNull OpenOrderView openOrderView,
      @NonNull LinearLayout orderActionContainerView,
      @NonNull View orderActionContainerViewSwipeHandle, @NonNull TextView quotation,
      @NonNull Button sellButton, @NonNull ImageView techAnalysisButton,
      @NonNull ImageView thumbIcon, @NonNull AutoCenterRecyclerView timeFramePanel,
      @NonNull Guideline toolbarCenterGuideline, @NonNull TextView tvMt5Plug) {
    this.rootView = rootView;
    this.accountBarrier = accountBarrier;
    this.accountStateButton = accountStateButton;
    this.activeAccount = activeAccount;
    this.barrierTopOrderOperations = barrierTopOrderOperations;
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
    this.nettingTradingDisabledPlug = nettingTradingDisabledPlug;
    this.openOrderView = openOrderView;
    this.orderActionContainerView = orderActionContainerView;
    this.orderActionContainerViewSwipeHandle = orderActionContainerViewSwipeHandle;
    this.quotation = quotation;
    this.sellButton = sellButton;
    this.techAnalysisButton = techAnalysisButton;
    this.thumbIcon = thumbIcon;
    this.timeFramePanel = timeFramePanel;
    this.toolbarCenterGuideline = toolbarCenterGuideline;
    this.tvMt5Plug = tvMt5Plug;
  }

  /**
   * This returns the MotionLayout stored at construction, which is the view a fragment or activity
   * should display.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentTradingMt5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set, parent must be non-null, because it is both the source of layout
   * params and the target of addView.
   */
  @NonNull
  public static FragmentTradingMt5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, so parent still supplies the layout params but
    // the inflater returns the layout's own root rather than parent. That return value is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_trading_mt5, parent, false);
    // The root is attached by hand after inflation, so the binding's root stays the inflated
    // MotionLayout whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind works on a root that is already inflated. It throws a NullPointerException when a
   * required child is absent, and the cast of the root throws a ClassCastException if the root is
   * not a MotionLayout.
   */
  @NonNull
  public static FragmentTradingMt5Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; id then names that view.
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels and
    // variables in separate namespaces, so the two do not clash.
    missingId: {
      // Id is assigned before each checked lookup so that, after a break, it still holds the id of
      // the view that failed.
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

      // Id is not updated here, since this lookup can never trigger the break and the message
      // never has to name it.
      Barrier barrierTopOrderOperations = ViewBindings.findChildViewById(rootView, R.id.barrierTopOrderOperations);

      id = R.id.buy_button;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buy_sell_buttons_skeleton;
      // The placeholder is found as a plain View and must exist before its binding can be created
      // on the next line.
      View buySellButtonsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (buySellButtonsSkeleton == null) {
        break missingId;
      }
      // This wrap happens only after the null check, so the nested bind always receives a non-null
      // view.
      SkeletonTradingMainBuySellButtonsBinding buySellButtonsSkeletonBinding = SkeletonTradingMainBuySellButtonsBinding.bind(buySellButtonsSkeleton);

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
      SkeletonTradingChartBinding chartSkeletonBinding = SkeletonTradingChartBinding.bind(chartSkeleton);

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
      SkeletonTradingMainInstrumentToolbarBinding instrumentToolbarSkeletonBinding = SkeletonTradingMainInstrumentToolbarBinding.bind(instrumentToolbarSkeleton);

      id = R.id.instrument_trade_session_time;
      TextView instrumentTradeSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (instrumentTradeSessionTime == null) {
        break missingId;
      }

      // The root is reused rather than searched for, because ViewBindings.findChildViewById only
      // looks among the root's children and would never match the root itself.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.nettingTradingDisabledPlug;
      TextView nettingTradingDisabledPlug = ViewBindings.findChildViewById(rootView, id);
      if (nettingTradingDisabledPlug == null) {
        break missingId;
      }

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

      // This is the second lookup without a check; the two unchecked ids are the only views whose
      // absence does not throw.
      Guideline toolbarCenterGuideline = ViewBindings.findChildViewById(rootView, R.id.toolbar_center_guideline);

      id = R.id.tvMt5Plug;
      TextView tvMt5Plug = ViewBindings.findChildViewById(rootView, id);
      if (tvMt5Plug == null) {
        break missingId;
      }

      // The constructor is reached only when every checked lookup found its view. Its arguments
      // follow the declaration order of the fields, and the root appears twice, as rootView and as
      // motionLayout.
      return new FragmentTradingMt5Binding((MotionLayout) rootView, accountBarrier, accountStateButton,
          activeAccount, barrierTopOrderOperations, buyButton, buySellButtonsSkeletonBinding,
          changePlotVariantButton, changePricePositionButton, chartProgressBar, chartSkeletonBinding,
          contentError, editOpenOrderView, editPendingOrderView, fundAccountButton,
          instrumentAddButton, instrumentChart, instrumentName, instrumentSpread, instrumentToolbar,
          instrumentToolbarSkeletonBinding, instrumentTradeSessionTime, motionLayout,
          nettingTradingDisabledPlug, openOrderView, orderActionContainerView,
          orderActionContainerViewSwipeHandle, quotation, sellButton, techAnalysisButton, thumbIcon,
          timeFramePanel, toolbarCenterGuideline, tvMt5Plug);
    }
    // Control reaches this line only through a break. For example, if buy_button is absent, id
    // equals R.id.buy_button and getResourceName yields a name such as package:id/buy_button.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so a caller never gets
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
