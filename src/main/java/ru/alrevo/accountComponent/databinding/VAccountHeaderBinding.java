/*
 * Gives typed access to a layout with four text views, two of them labels for the other two.
 * inflate attaches the layout's views to a caller-supplied parent and then binds that parent, so
 * the parent serves as the root. bind looks up the four views by id in a fixed order and throws
 * naming the first one it cannot find.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VAccountHeaderBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, rather than a view the layout
   * creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceLabel;

  private VAccountHeaderBinding(@NonNull View rootView, @NonNull TextView accountLabel,
      @NonNull TextView accountNumber, @NonNull TextView balance,
      @NonNull TextView balanceLabel) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountNumber = accountNumber;
    this.balance = balance;
    this.balanceLabel = balanceLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs first, since the views are attached to parent and then searched through
    // it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches to parent. Its return value is unused because bind searches
    // parent.
    inflater.inflate(R.layout.v_account_header, parent);
    return bind(parent);
  }

  @NonNull
  public static VAccountHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run account_label, account_number, balance, balance_label, and each stores its id
    // first. If the first two exist but balance does not, id stays R.id.balance, the exception
    // names it, and balance_label is never looked up.
    missingId: {
      id = R.id.account_label;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_label;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      return new VAccountHeaderBinding(rootView, accountLabel, accountNumber, balance,
          balanceLabel);
    }
    // Turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
