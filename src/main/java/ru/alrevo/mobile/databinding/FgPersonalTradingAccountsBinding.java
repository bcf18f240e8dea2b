/*
 * Binds the fg_personal_trading_accounts layout, a ConstraintLayout root holding a ComposeView and
 * an EpoxyRecyclerView, to typed fields. inflate builds the view tree and passes its root to bind.
 * bind finds composableProgressBar and then rv_trading_acc_list, and either returns a fully
 * populated binding or throws with the first id it could not find.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.alrevo.mobile.R;

public final class FgPersonalTradingAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composableProgressBar;

  @NonNull
  public final EpoxyRecyclerView rvTradingAccList;

  private FgPersonalTradingAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composableProgressBar,
      @NonNull EpoxyRecyclerView rvTradingAccList) {
    this.rootView = rootView;
    this.composableProgressBar = composableProgressBar;
    this.rvTradingAccList = rvTradingAccList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPersonalTradingAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPersonalTradingAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_personal_trading_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPersonalTradingAccountsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.composableProgressBar;
      // The result is cast to the variable's type, so a view with this id but of another class
      // throws ClassCastException rather than taking the missing-view path.
      ComposeView composableProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (composableProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_trading_acc_list;
      EpoxyRecyclerView rvTradingAccList = ViewBindings.findChildViewById(rootView, id);
      if (rvTradingAccList == null) {
        break missingId;
      }

      return new FgPersonalTradingAccountsBinding((ConstraintLayout) rootView,
          composableProgressBar, rvTradingAccList);
    }
    // If only rv_trading_acc_list is absent, id still holds it and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
