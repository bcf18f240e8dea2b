/*
 * Binds the fg_personal_trading_account layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up app_bar, header, rv_trading_account and
 * toolbar_trading_account in that order, stops at the first one that is absent and throws with its
 * name. header is wrapped in its own VPersonalTradingAccountHeaderBinding, so its children are
 * resolved in the same call. The root itself is exposed twice, as getRoot() and as clRootLayout.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.alrevo.mobile.R;

public final class FgPersonalTradingAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final VPersonalTradingAccountHeaderBinding header;

  @NonNull
  public final RecyclerView rvTradingAccount;

  @NonNull
  public final Toolbar toolbarTradingAccount;

  private FgPersonalTradingAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clRootLayout,
      @NonNull VPersonalTradingAccountHeaderBinding header,
      @NonNull RecyclerView rvTradingAccount, @NonNull Toolbar toolbarTradingAccount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clRootLayout = clRootLayout;
    this.header = header;
    this.rvTradingAccount = rvTradingAccount;
    this.toolbarTradingAccount = toolbarTradingAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPersonalTradingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPersonalTradingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params to the root.
    // The root is added explicitly and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fg_personal_trading_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPersonalTradingAccountBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // clRootLayout needs no lookup: it is the root cast to ConstraintLayout, the same object
      // getRoot() returns, so it can never be missing.
      ConstraintLayout clRootLayout = (ConstraintLayout) rootView;

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown while binding the header's own views propagates out of this method
      // unchanged.
      VPersonalTradingAccountHeaderBinding binding_header = VPersonalTradingAccountHeaderBinding.bind(header);

      id = R.id.rv_trading_account;
      RecyclerView rvTradingAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvTradingAccount == null) {
        break missingId;
      }

      id = R.id.toolbar_trading_account;
      Toolbar toolbarTradingAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTradingAccount == null) {
        break missingId;
      }

      return new FgPersonalTradingAccountBinding((ConstraintLayout) rootView, appBar,
          clRootLayout, binding_header, rvTradingAccount, toolbarTradingAccount);
    }
    // For example, with app_bar and header present but rv_trading_account absent, id is still
    // rv_trading_account and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
