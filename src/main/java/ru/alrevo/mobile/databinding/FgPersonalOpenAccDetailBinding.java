/*
 * Wraps the fg_personal_open_acc_detail layout. The layout holds an open-account button, deposit,
 * leverage and platform rows with labels and dividers, a title block, a toolbar, a scrollable
 * content area, a ProgressBar, a ComposeView progress slot and a ContentLoadErrorView. inflate
 * builds the tree, and bind looks up 21 descendants by id in the same order as the fields; the
 * first absent one aborts with its resource name. The root ConstraintLayout is exposed both as
 * rootContainer and through getRoot.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView;

public final class FgPersonalOpenAccDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenAcc;

  @NonNull
  public final ConstraintLayout clCurrencyBlock;

  /**
   * A Compose host view. It shows nothing until composable content is set on it.
   */
  @NonNull
  public final ComposeView composableProgressBar;

  /**
   * A custom error view, looked up by id like the plain widgets and required in the same way.
   */
  @NonNull
  public final ContentLoadErrorView contentError;

  /**
   * The three dividers are typed as plain View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View dividerDeposit;

  @NonNull
  public final View dividerLeverage;

  @NonNull
  public final View dividerPlatform;

  @NonNull
  public final LinearLayout llTextBlock;

  /**
   * Both this ProgressBar and composableProgressBar are required, and bind fails if either id is
   * absent from the layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * An alias of the root view; it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final NestedScrollView scrollableContent;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final TextView tvChangeTitle;

  @NonNull
  public final TextView tvDepositCurrency;

  @NonNull
  public final TextView tvDepositCurrencyLabel;

  @NonNull
  public final TextView tvDepositLabel;

  @NonNull
  public final TextView tvLeverage;

  @NonNull
  public final TextView tvLeverageLabel;

  @NonNull
  public final TextView tvMinDeposit;

  @NonNull
  public final TextView tvPlatformLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTradingPlatform;

  private FgPersonalOpenAccDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpenAcc, @NonNull ConstraintLayout clCurrencyBlock,
      @NonNull ComposeView composableProgressBar, @NonNull ContentLoadErrorView contentError,
      @NonNull View dividerDeposit, @NonNull View dividerLeverage, @NonNull View dividerPlatform,
      @NonNull LinearLayout llTextBlock, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootContainer, @NonNull NestedScrollView scrollableContent,
      @NonNull Toolbar tbMain, @NonNull TextView tvChangeTitle, @NonNull TextView tvDepositCurrency,
      @NonNull TextView tvDepositCurrencyLabel, @NonNull TextView tvDepositLabel,
      @NonNull TextView tvLeverage, @NonNull TextView tvLeverageLabel,
      @NonNull TextView tvMinDeposit, @NonNull TextView tvPlatformLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvTradingPlatform) {
    this.rootView = rootView;
    this.btnOpenAcc = btnOpenAcc;
    this.clCurrencyBlock = clCurrencyBlock;
    this.composableProgressBar = composableProgressBar;
    this.contentError = contentError;
    this.dividerDeposit = dividerDeposit;
    this.dividerLeverage = dividerLeverage;
    this.dividerPlatform = dividerPlatform;
    this.llTextBlock = llTextBlock;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.scrollableContent = scrollableContent;
    this.tbMain = tbMain;
    this.tvChangeTitle = tvChangeTitle;
    this.tvDepositCurrency = tvDepositCurrency;
    this.tvDepositCurrencyLabel = tvDepositCurrencyLabel;
    this.tvDepositLabel = tvDepositLabel;
    this.tvLeverage = tvLeverage;
    this.tvLeverageLabel = tvLeverageLabel;
    this.tvMinDeposit = tvMinDeposit;
    this.tvPlatformLabel = tvPlatformLabel;
    this.tvTitle = tvTitle;
    this.tvTradingPlatform = tvTradingPlatform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPersonalOpenAccDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPersonalOpenAccDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, the addView below does the
    // attaching, and then parent must not be null.
    View root = inflater.inflate(R.layout.fg_personal_open_acc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPersonalOpenAccDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming exactly the view that
    // failed. The lookups search the descendants of rootView, not rootView itself.
    missingId: {
      id = R.id.btn_open_acc;
      Button btnOpenAcc = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAcc == null) {
        break missingId;
      }

      id = R.id.cl_currency_block;
      ConstraintLayout clCurrencyBlock = ViewBindings.findChildViewById(rootView, id);
      if (clCurrencyBlock == null) {
        break missingId;
      }

      // This resource id is written in camelCase, unlike the ids around it, and the lookup uses it
      // exactly as written.
      id = R.id.composableProgressBar;
      ComposeView composableProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (composableProgressBar == null) {
        break missingId;
      }

      id = R.id.content_error;
      ContentLoadErrorView contentError = ViewBindings.findChildViewById(rootView, id);
      if (contentError == null) {
        break missingId;
      }

      id = R.id.divider_deposit;
      View dividerDeposit = ViewBindings.findChildViewById(rootView, id);
      if (dividerDeposit == null) {
        break missingId;
      }

      id = R.id.divider_leverage;
      View dividerLeverage = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeverage == null) {
        break missingId;
      }

      id = R.id.divider_platform;
      View dividerPlatform = ViewBindings.findChildViewById(rootView, id);
      if (dividerPlatform == null) {
        break missingId;
      }

      id = R.id.ll_text_block;
      LinearLayout llTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (llTextBlock == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup here: the root is taken as rootContainer. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, after the first nine lookups have passed.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.scrollable_content;
      NestedScrollView scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.tv_change_title;
      TextView tvChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_deposit_currency;
      TextView tvDepositCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositCurrency == null) {
        break missingId;
      }

      id = R.id.tv_deposit_currency_label;
      TextView tvDepositCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.tv_deposit_label;
      TextView tvDepositLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositLabel == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      TextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tv_leverage_label;
      TextView tvLeverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageLabel == null) {
        break missingId;
      }

      id = R.id.tv_min_deposit;
      TextView tvMinDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDeposit == null) {
        break missingId;
      }

      id = R.id.tv_platform_label;
      TextView tvPlatformLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trading_platform;
      TextView tvTradingPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingPlatform == null) {
        break missingId;
      }

      // All 21 found views go to the constructor in field order. rootView is passed twice, once as
      // the private root and once as rootContainer.
      return new FgPersonalOpenAccDetailBinding((ConstraintLayout) rootView, btnOpenAcc,
          clCurrencyBlock, composableProgressBar, contentError, dividerDeposit, dividerLeverage,
          dividerPlatform, llTextBlock, progressBar, rootContainer, scrollableContent, tbMain,
          tvChangeTitle, tvDepositCurrency, tvDepositCurrencyLabel, tvDepositLabel, tvLeverage,
          tvLeverageLabel, tvMinDeposit, tvPlatformLabel, tvTitle, tvTradingPlatform);
    }
    // Suppose a layout lacks only tv_min_deposit. The first seventeen lookups pass, the eighteenth
    // breaks with id equal to R.id.tv_min_deposit, and the NullPointerException message ends in
    // id/tv_min_deposit. If several views are missing, only the first in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
