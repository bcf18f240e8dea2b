/*
 * Binds the six text views of the v_transaction_sum_details layout, which come in pairs of label
 * and value for the amount, commission and conversion rate. inflate adds the layout's views into
 * the given parent and passes that parent to bind, so the parent is the root. bind resolves the
 * six ids in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * No instance exists unless all six resolve.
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

public final class VTransactionSumDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final TextView commission;

  @NonNull
  public final TextView commissionLabel;

  @NonNull
  public final TextView conversionRate;

  @NonNull
  public final TextView conversionRateLabel;

  private VTransactionSumDetailsBinding(@NonNull View rootView, @NonNull TextView amountLabel,
      @NonNull TextView amountValue, @NonNull TextView commission,
      @NonNull TextView commissionLabel, @NonNull TextView conversionRate,
      @NonNull TextView conversionRateLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.commission = commission;
    this.commissionLabel = commissionLabel;
    this.conversionRate = conversionRate;
    this.conversionRateLabel = conversionRateLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VTransactionSumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the views are attached to it and it later acts as the
    // root for every lookup.
    Objects.requireNonNull(parent, "parent");
    // Attaching during inflation is what places the six children under parent, where bind expects
    // to find them.
    inflater.inflate(R.layout.v_transaction_sum_details, parent);
    return bind(parent);
  }

  @NonNull
  public static VTransactionSumDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amount_value;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.commission;
      TextView commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.commission_label;
      TextView commissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (commissionLabel == null) {
        break missingId;
      }

      // The ids are used exactly as declared, including conversionRate and conversionRate_label,
      // so a renamed layout id must be renamed in both lookups to keep this step working.
      id = R.id.conversionRate;
      TextView conversionRate = ViewBindings.findChildViewById(rootView, id);
      if (conversionRate == null) {
        break missingId;
      }

      id = R.id.conversionRate_label;
      TextView conversionRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (conversionRateLabel == null) {
        break missingId;
      }

      // All six arguments are TextViews, so only their positions tie each field to its view. The
      // order here must match the constructor's parameters, because any reordering compiles
      // cleanly but shows labels in value fields or the reverse.
      return new VTransactionSumDetailsBinding(rootView, amountLabel, amountValue, commission,
          commissionLabel, conversionRate, conversionRateLabel);
    }
    // For example, if amount_label and amount_value resolve but commission does not, id holds
    // R.id.commission, and the message names it while the later labels are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
