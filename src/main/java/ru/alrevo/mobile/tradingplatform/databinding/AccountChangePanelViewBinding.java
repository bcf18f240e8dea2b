/*
 * Binds the account change panel layout to typed references for two text views and a select
 * button. inflate adds the layout's views directly into the given parent and then passes that
 * parent to bind, so the binding's root is the parent itself, not a newly created view. bind looks
 * up each child by id. It either builds the binding with all three views or throws when one is
 * missing.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;

public final class AccountChangePanelViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final Button selectAccountButton;

  private AccountChangePanelViewBinding(@NonNull View rootView, @NonNull TextView accountName,
      @NonNull TextView accountNumber, @NonNull Button selectAccountButton) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.selectAccountButton = selectAccountButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountChangePanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation is attempted.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent,
    // which is why bind can find them under it next.
    inflater.inflate(R.layout.account_change_panel_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AccountChangePanelViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error report below; reaching
    // the return means every lookup succeeded.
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

      id = R.id.select_account_button;
      Button selectAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountButton == null) {
        break missingId;
      }

      return new AccountChangePanelViewBinding(rootView, accountName, accountNumber,
          selectAccountButton);
    }
    // Reached only through a break, with id set to the first id in lookup order that was not
    // found; e.g. if account_name exists but account_number does not, the message names
    // account_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
