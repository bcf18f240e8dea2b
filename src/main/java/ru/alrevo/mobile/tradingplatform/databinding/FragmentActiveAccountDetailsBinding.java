/*
 * Binds a layout of account name and number texts, a progress bar, fund detail rows, leverage and
 * total funds views, two buttons, a close icon, a toolbar and ConstraintLayout helpers, exposing
 * each as a final field for a screen to fill in. inflate builds the view tree with an optional
 * parent and attaches it only on request, then bind resolves twenty-one required children in a
 * fixed order and throws on the first one missing. The single nullable child, constraintLayout, is
 * looked up without touching id, so its absence never stops construction. The root is kept as a
 * plain View, so no cast is made.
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

public final class FragmentActiveAccountDetailsBinding implements ViewBinding {
  /**
   * Stored as a plain View, so getRoot returns View and bind accepts a root of any view class.
   */
  @NonNull
  private final View rootView;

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
   * The only nullable field: it is null whenever the bound tree has no child with the
   * constraint_layout id, so every caller must check it before use.
   */
  @Nullable
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView detailedFundsLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final Button fundAccountButton;

  /**
   * A ConstraintLayout Barrier draws nothing itself; it is a layout helper whose position follows
   * the views it references.
   */
  @NonNull
  public final Barrier fundsBarrier;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references and
   * shows or hides them together.
   */
  @NonNull
  public final Group fundsContent;

  /**
   * Typed as FrameLayout rather than ProgressBar, so it is handled as a container and
   * ProgressBar-specific calls are not available on it.
   */
  @NonNull
  public final FrameLayout fundsProgressBar;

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

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AccountFundsView totalFunds;

  @NonNull
  public final TextView tvAccTypeIsDemo;

  private FragmentActiveAccountDetailsBinding(@NonNull View rootView,
      @NonNull TextView accountName, @NonNull TextView accountNumber,
      @NonNull ProgressBar accountProgressBar, @NonNull AccountFundsDetailsItemView availableFunds,
      @NonNull ImageView closeButton, @Nullable ConstraintLayout constraintLayout,
      @NonNull TextView detailedFundsLabel, @NonNull View divider, @NonNull Button fundAccountButton,
      @NonNull Barrier fundsBarrier, @NonNull Group fundsContent,
      @NonNull FrameLayout fundsProgressBar, @NonNull View headerBackground,
      @NonNull AccountFundsDetailsItemView inTradesFunds, @NonNull AccountLeverageView leverage,
      @NonNull AccountFundsDetailsItemView marginLevel, @NonNull AccountFundsDetailsItemView profit,
      @NonNull Button selectAccountButton, @NonNull TextView title, @NonNull LinearLayout toolbar,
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no container layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; attaching happens below only when attachToParent is true,
    // which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_active_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind used for views inflated elsewhere, so both paths go through identical checks.
    return bind(root);
  }

  @NonNull
  public static FragmentActiveAccountDetailsBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Required lookups run in this order; the first null breaks out with id still holding that
      // child's id, so only one missing view is reported even when several are absent.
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
      AccountFundsDetailsItemView availableFunds = ViewBindings.findChildViewById(rootView, id);
      if (availableFunds == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Optional: only present in some layout variants.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);

      // id is reassigned here before the next required check; the optional lookup above never set
      // it, so a null constraintLayout cannot reach the error message.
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

      // Reached only when every required lookup succeeded; constraintLayout is passed through as
      // found, possibly null.
      return new FragmentActiveAccountDetailsBinding(rootView, accountName, accountNumber,
          accountProgressBar, availableFunds, closeButton, constraintLayout, detailedFundsLabel,
          divider, fundAccountButton, fundsBarrier, fundsContent, fundsProgressBar, headerBackground,
          inTradesFunds, leverage, marginLevel, profit, selectAccountButton, title, toolbar,
          totalFunds, tvAccTypeIsDemo);
    }
    // id is the last value assigned before the break; getResourceName gives a name of the form
    // package:id/divider when divider is absent, and throws Resources.NotFoundException if the id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
