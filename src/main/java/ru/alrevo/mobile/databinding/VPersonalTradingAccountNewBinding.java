/*
 * Binds the funds button and the minimum-deposit text of a layout whose views are inflated
 * straight into a container the caller passes in. inflate adds the layout's views to that parent
 * and then runs bind on the parent, so the binding's root is the caller's container, not a new
 * view. bind finds each required child by id and throws, naming the id, at the first one missing.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VPersonalTradingAccountNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnFunds;

  @NonNull
  public final TextView tvMinDeposit;

  private VPersonalTradingAccountNewBinding(@NonNull View rootView, @NonNull Button btnFunds,
      @NonNull TextView tvMinDeposit) {
    this.rootView = rootView;
    this.btnFunds = btnFunds;
    this.tvMinDeposit = tvMinDeposit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VPersonalTradingAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, because the parent is both where the views go and
    // the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_personal_trading_account_new, parent);
    return bind(parent);
  }

  @NonNull
  public static VPersonalTradingAccountNewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order: btn_funds, then tv_min_deposit. If both are missing, only
    // btn_funds is named in the error.
    missingId: {
      id = R.id.btn_funds;
      Button btnFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnFunds == null) {
        break missingId;
      }

      id = R.id.tv_min_deposit;
      TextView tvMinDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDeposit == null) {
        break missingId;
      }

      return new VPersonalTradingAccountNewBinding(rootView, btnFunds, tvMinDeposit);
    }
    // This is reached only through a break. id still holds the lookup that failed, and it is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
