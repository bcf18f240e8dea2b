/*
 * Binds the account-id text and the amount view of a layout that is inflated straight into a
 * container the caller supplies. inflate adds the layout's views to that parent and binds against
 * the parent, so getRoot returns the caller's container. bind looks up both views by id and throws
 * at the first missing one.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.common.widget.CurrencyTextView;
import ru.alrevo.mobile.R;

public final class VPersonalTransitoryAccountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAccId;

  /**
   * The amount is held as a CurrencyTextView. The view found under tv_amount must be of that type,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CurrencyTextView tvAmount;

  private VPersonalTransitoryAccountBinding(@NonNull View rootView, @NonNull TextView tvAccId,
      @NonNull CurrencyTextView tvAmount) {
    this.rootView = rootView;
    this.tvAccId = tvAccId;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VPersonalTransitoryAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null, because the views are attached to it and bind then uses it as the
    // root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_personal_transitory_account, parent);
    return bind(parent);
  }

  @NonNull
  public static VPersonalTransitoryAccountBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // tv_acc_id is checked before tv_amount, so when both are absent the error reports tv_acc_id.
    missingId: {
      id = R.id.tv_acc_id;
      TextView tvAccId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccId == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      CurrencyTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new VPersonalTransitoryAccountBinding(rootView, tvAccId, tvAmount);
    }
    // After a break, id still holds the failed lookup, and that id is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
