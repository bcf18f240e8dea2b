/*
 * Binds the i_mt_accounts_drop_sp layout: a ConstraintLayout root with four TextViews. bind looks
 * up the four children in a fixed order and passes them to the private constructor. inflate is a
 * convenience that creates the tree and then calls bind. The fields and ids match those bound by
 * IMtAccountsSpBinding, but the two read different layout files.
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

public final class IMtAccountsDropSpBinding implements ViewBinding {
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

  private IMtAccountsDropSpBinding(@NonNull ConstraintLayout rootView,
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
  public static IMtAccountsDropSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IMtAccountsDropSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so the tree is never attached by both calls. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.i_mt_accounts_drop_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IMtAccountsDropSpBinding bind(@NonNull View rootView) {
    int id;
    // Each failing check jumps past the return to the throw below, with id holding that view's id.
    // For instance, a layout that has the first two views but lacks tv_currency yields a message
    // naming tv_currency, and tv_user_account is never searched.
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

      return new IMtAccountsDropSpBinding((ConstraintLayout) rootView, tvAccountType, tvBalanceValue,
          tvCurrency, tvUserAccount);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
