/*
 * Binds the funds layout to typed references for the funds amount text and its label text. The
 * static inflate adds the layout's views under the supplied parent and binds that parent, making
 * the parent the root. bind checks that both ids resolve before building the binding.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;

public final class AccountFundsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView funds;

  @NonNull
  public final TextView fundsLabel;

  private AccountFundsViewBinding(@NonNull View rootView, @NonNull TextView funds,
      @NonNull TextView fundsLabel) {
    this.rootView = rootView;
    this.funds = funds;
    this.fundsLabel = fundsLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFundsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent produces a NullPointerException mentioning
    // "parent" rather than a failure inside the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.account_funds_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AccountFundsViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call; funds is checked
    // first, then funds_label.
    missingId: {
      id = R.id.funds;
      TextView funds = ViewBindings.findChildViewById(rootView, id);
      if (funds == null) {
        break missingId;
      }

      id = R.id.funds_label;
      TextView fundsLabel = ViewBindings.findChildViewById(rootView, id);
      if (fundsLabel == null) {
        break missingId;
      }

      return new AccountFundsViewBinding(rootView, funds, fundsLabel);
    }
    // Converts the failing id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
