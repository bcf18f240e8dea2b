/*
 * Binds the active account details screen, a ConstraintLayout root with 22 named children. These
 * include account name and number labels, funds and leverage views, buttons, progress indicators,
 * and ConstraintLayout helpers such as a Barrier and a Group. bind checks every id in a fixed
 * order and only builds the binding when all are present, so the constructor always receives a
 * full set. A single absent view aborts bind with an exception naming its id. The fields are final
 * and public, so the screen reads and updates these views directly for as long as it holds the
 * binding.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.account.view.AccountFundsDetailsItemView;
import ru.alrevo.mobile.tradingplatform.ui.account.view.AccountFundsView;
import ru.alrevo.mobile.tradingplatform.ui.account.view.AccountLeverageView;

public final class FragmentMt5ActiveAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final ProgressBar accountProgressBar;

  @NonNull
  public final AccountFundsDetailsItemView availableFunds;

  @NonNull
  public final ImageView closeButton;

  /**
   * A nested ConstraintLayout looked up by id beneath the root; getRoot returns rootView, not this
   * field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView detailedFundsLabel;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button fundAccountButton;

  /**
   * A ConstraintLayout helper. It is still a View, so it is resolved and checked like the other
   * children.
   */
  @NonNull
  public final Barrier fundsBarrier;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group fundsContent;

  /**
   * Typed as FrameLayout rather than ProgressBar, so the view at this id must be a FrameLayout or
   * one of its subclasses, or assignment fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout fundsProgressBar;

  /**
   * Typed as plain View like divider, so the lookup accepts any class with this id.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final AccountFundsDetailsItemView inTradesFunds;

  @NonNull
  public final AccountLeverageView leverage;

  @NonNull
  public final AccountFundsDetailsItemView marginLevel;

  @NonNull
  public final AccountFundsDetailsItemView profit;

  @NonNull
  public final Button selectAccountButton;

  @NonNull
  public final TextView title;

  /**
   * Typed as LinearLayout, unlike the Toolbar types in the other bindings, so the view with this
   * id must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AccountFundsView totalFunds;

  @NonNull
  public final TextView tvAccTypeIsDemo;

  private FragmentMt5ActiveAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountName, @NonNull TextView accountNumber,
      @NonNull ProgressBar accountProgressBar,
      @NonNull AccountFundsDetailsItemView availableFunds, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView detailedFundsLabel,
      @NonNull View divider, @NonNull Button fundAccountButton, @NonNull Barrier fundsBarrier,
      @NonNull Group fundsContent, @NonNull FrameLayout fundsProgressBar,
      @NonNull View headerBackground, @NonNull AccountFundsDetailsItemView inTradesFunds,
      @NonNull AccountLeverageView leverage, @NonNull AccountFundsDetailsItemView marginLevel,
      @NonNull AccountFundsDetailsItemView profit, @NonNull Button selectAccountButton,
      @NonNull TextView title, @NonNull LinearLayout toolbar,
      @NonNull AccountFundsView totalFunds, @NonNull TextView tvAccTypeIsDemo) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.accountProgressBar = accountProgressBar;
    this.availableFunds = availableFunds;
    this.closeButton = closeButton;
    this.constraintLayout = constraintLayout;
    this.detailedFundsLabel = detailedFundsLabel;
    this.divider = divider;
    this.fundAccountButton = fundAccountButton;
    this.fundsBarrier = fundsBarrier;
    this.fundsContent = fundsContent;
    this.fundsProgressBar = fundsProgressBar;
    this.headerBackground = headerBackground;
    this.inTradesFunds = inTradesFunds;
    this.leverage = leverage;
    this.marginLevel = marginLevel;
    this.profit = profit;
    this.selectAccountButton = selectAccountButton;
    this.title = title;
    this.toolbar = toolbar;
    this.totalFunds = totalFunds;
    this.tvAccTypeIsDemo = tvAccTypeIsDemo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMt5ActiveAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMt5ActiveAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mt5_active_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMt5ActiveAccountDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow the field order from account_name to tv_acc_type_is_demo. The block is left at
    // the first null, so a layout missing both divider and profit reports divider, which is the
    // eighth of the 22 checks.
    missingId: {
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_progress_bar;
      ProgressBar accountProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (accountProgressBar == null) {
        break missingId;
      }

      id = R.id.available_funds;
      // This custom view class comes from the account ui package. The lookup casts to it on
      // assignment, so a different class at this id fails with ClassCastException rather than the
      // missing-view error.
      AccountFundsDetailsItemView availableFunds = ViewBindings.findChildViewById(rootView, id);
      if (availableFunds == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.detailed_funds_label;
      TextView detailedFundsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailedFundsLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fund_account_button;
      Button fundAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (fundAccountButton == null) {
        break missingId;
      }

      id = R.id.funds_barrier;
      Barrier fundsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fundsBarrier == null) {
        break missingId;
      }

      id = R.id.funds_content;
      Group fundsContent = ViewBindings.findChildViewById(rootView, id);
      if (fundsContent == null) {
        break missingId;
      }

      id = R.id.funds_progress_bar;
      FrameLayout fundsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fundsProgressBar == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.in_trades_funds;
      AccountFundsDetailsItemView inTradesFunds = ViewBindings.findChildViewById(rootView, id);
      if (inTradesFunds == null) {
        break missingId;
      }

      id = R.id.leverage;
      AccountLeverageView leverage = ViewBindings.findChildViewById(rootView, id);
      if (leverage == null) {
        break missingId;
      }

      id = R.id.margin_level;
      AccountFundsDetailsItemView marginLevel = ViewBindings.findChildViewById(rootView, id);
      if (marginLevel == null) {
        break missingId;
      }

      id = R.id.profit;
      AccountFundsDetailsItemView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.select_account_button;
      Button selectAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_funds;
      AccountFundsView totalFunds = ViewBindings.findChildViewById(rootView, id);
      if (totalFunds == null) {
        break missingId;
      }

      id = R.id.tv_acc_type_is_demo;
      TextView tvAccTypeIsDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccTypeIsDemo == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the root must itself be a ConstraintLayout for
      // this cast.
      return new FragmentMt5ActiveAccountDetailsBinding((ConstraintLayout) rootView, accountName,
          accountNumber, accountProgressBar, availableFunds, closeButton, constraintLayout,
          detailedFundsLabel, divider, fundAccountButton, fundsBarrier, fundsContent,
          fundsProgressBar, headerBackground, inTradesFunds, leverage, marginLevel, profit,
          selectAccountButton, title, toolbar, totalFunds, tvAccTypeIsDemo);
    }
    // Converts the last assigned id, which is the one that failed, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
