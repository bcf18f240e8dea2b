/*
 * Binds the i_mt_accounts_sp layout: a ConstraintLayout root with four required TextViews. Both
 * inflate overloads reduce to bind, which is the only caller of the private constructor, so every
 * instance has all four views non-null. It looks up the same four ids as IMtAccountsDropSpBinding,
 * but against the i_mt_accounts_sp layout.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class IMtAccountsSpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvUserAccount;

  private IMtAccountsSpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAccountType, @NonNull TextView tvBalanceValue,
      @NonNull TextView tvCurrency, @NonNull TextView tvUserAccount) {
    this.rootView = rootView;
    this.tvAccountType = tvAccountType;
    this.tvBalanceValue = tvBalanceValue;
    this.tvCurrency = tvCurrency;
    this.tvUserAccount = tvUserAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IMtAccountsSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IMtAccountsSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that attaching happens only through addView below. A binding
    // is returned whether or not it was attached.
    View root = inflater.inflate(R.layout.i_mt_accounts_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IMtAccountsSpBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first missing id, checking in the order tv_account_type,
    // tv_balance_value, tv_currency, tv_user_account. A view that is found but is not a TextView
    // throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_user_account;
      TextView tvUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccount == null) {
        break missingId;
      }

      // The block does not check the root's type, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new IMtAccountsSpBinding((ConstraintLayout) rootView, tvAccountType, tvBalanceValue,
          tvCurrency, tvUserAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
