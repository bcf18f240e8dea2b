/*
 * Binds the account type item layout to its single text view. It attaches the layout's views into
 * a supplied parent and uses that parent as the binding's root.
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

public final class AccountTypeItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accountType;

  private AccountTypeItemViewBinding(@NonNull View rootView, @NonNull TextView accountType) {
    this.rootView = rootView;
    this.accountType = accountType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Adds the inflated views to parent; bind then searches under parent for account_type.
    inflater.inflate(R.layout.account_type_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AccountTypeItemViewBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block: a failed lookup throws directly, using the
    // id's resource name in the message.
    int id = R.id.account_type;
    TextView accountType = ViewBindings.findChildViewById(rootView, id);
    if (accountType == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AccountTypeItemViewBinding(rootView, accountType);
  }
}
