/*
 * Binds a details item layout to typed references for a label text view and a value text view.
 * inflate places the layout's views into the given parent and binds against that parent, so
 * getRoot returns the parent. bind finds both views by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class AccountFundsDetailsItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private AccountFundsDetailsItemViewBinding(@NonNull View rootView, @NonNull TextView label,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFundsDetailsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent; bind then searches parent's descendants rather than a
    // separately inflated root.
    inflater.inflate(R.layout.account_funds_details_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AccountFundsDetailsItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // label is looked up before value, so if both are missing the error names label.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new AccountFundsDetailsItemViewBinding(rootView, label, value);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
