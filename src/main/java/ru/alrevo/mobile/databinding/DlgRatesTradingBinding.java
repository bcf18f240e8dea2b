/*
 * Gives typed access to the views of the dlg_rates_trading layout, including a nested binding for
 * the view with id mt_account_info. Both inflate methods end in bind, which can also be called on
 * a view inflated elsewhere. bind checks each required id in turn and throws with the resource
 * name of the first absent view. Otherwise it builds the binding through the private constructor.
 * The mt_account_info view is stored as the IMtAccountsSpBinding built from it, so its inner views
 * are reached through that object.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class DlgRatesTradingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnInvest;

  @NonNull
  public final Button btnSell;

  /**
   * Guideline is a ConstraintLayout positioning helper that draws nothing, yet bind still requires
   * it to be present.
   */
  @NonNull
  public final Guideline guideline3;

  /**
   * Holds the binding built from the mt_account_info view rather than that view itself.
   */
  @NonNull
  public final IMtAccountsSpBinding mtAccountInfo;

  @NonNull
  public final RelativeLayout mtContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ToggleButton toggleBuy;

  @NonNull
  public final ToggleButton toggleSell;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyValue;

  @NonNull
  public final TextView tvSelectAccount;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSellValue;

  @NonNull
  public final TextView tvSymbol;

  /**
   * The six TextView parameters sit next to each other, as do the three Buttons, so a swapped pair
   * compiles and silently wires the wrong views.
   */
  private DlgRatesTradingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnInvest, @NonNull Button btnSell, @NonNull Guideline guideline3,
      @NonNull IMtAccountsSpBinding mtAccountInfo, @NonNull RelativeLayout mtContainer,
      @NonNull ProgressBar progress, @NonNull ToggleButton toggleBuy,
      @NonNull ToggleButton toggleSell, @NonNull TextView tvBuy, @NonNull TextView tvBuyValue,
      @NonNull TextView tvSelectAccount, @NonNull TextView tvSell, @NonNull TextView tvSellValue,
      @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnInvest = btnInvest;
    this.btnSell = btnSell;
    this.guideline3 = guideline3;
    this.mtAccountInfo = mtAccountInfo;
    this.mtContainer = mtContainer;
    this.progress = progress;
    this.toggleBuy = toggleBuy;
    this.toggleSell = toggleSell;
    this.tvBuy = tvBuy;
    this.tvBuyValue = tvBuyValue;
    this.tvSelectAccount = tvSelectAccount;
    this.tvSell = tvSell;
    this.tvSellValue = tvSellValue;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRatesTradingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRatesTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root LayoutParams generated by that parent. bind
    // then receives the layout's own root rather than the parent that attachToRoot true would
    // return.
    View root = inflater.inflate(R.layout.dlg_rates_trading, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRatesTradingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out here with id still set to the id that failed. For example, if
    // tv_sell is absent, tv_sell_value and tv_symbol are never looked up, and the message names
    // tv_sell.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_invest;
      Button btnInvest = ViewBindings.findChildViewById(rootView, id);
      if (btnInvest == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      Button btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.mt_account_info;
      // Looked up as a plain View, because its inner views are resolved by
      // IMtAccountsSpBinding.bind. The null check runs first, so that call never receives null.
      View mtAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (mtAccountInfo == null) {
        break missingId;
      }
      // Runs while id still equals R.id.mt_account_info; the lookup of mt_container starts only
      // after this call returns.
      IMtAccountsSpBinding binding_mtAccountInfo = IMtAccountsSpBinding.bind(mtAccountInfo);

      id = R.id.mt_container;
      RelativeLayout mtContainer = ViewBindings.findChildViewById(rootView, id);
      if (mtContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toggle_buy;
      ToggleButton toggleBuy = ViewBindings.findChildViewById(rootView, id);
      if (toggleBuy == null) {
        break missingId;
      }

      id = R.id.toggle_sell;
      ToggleButton toggleSell = ViewBindings.findChildViewById(rootView, id);
      if (toggleSell == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_value;
      TextView tvBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyValue == null) {
        break missingId;
      }

      id = R.id.tv_select_account;
      TextView tvSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAccount == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_sell_value;
      TextView tvSellValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSellValue == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails here
      // with a ClassCastException.
      return new DlgRatesTradingBinding((ConstraintLayout) rootView, btnBuy, btnInvest, btnSell,
          guideline3, binding_mtAccountInfo, mtContainer, progress, toggleBuy, toggleSell, tvBuy,
          tvBuyValue, tvSelectAccount, tvSell, tvSellValue, tvSymbol);
    }
    // getResourceName turns the failed id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
