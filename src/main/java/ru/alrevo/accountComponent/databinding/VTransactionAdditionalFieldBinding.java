/*
 * Exposes the eight views of the v_transaction_additional_field layout: three images, four text
 * views and a ConstraintLayout Barrier. inflate attaches the layout into the caller's parent and
 * binds against that parent, so the parent is the root. bind resolves the ids in a fixed sequence,
 * from check to value, and stops at the first one it cannot find, so a single missing view
 * prevents any binding from being returned. The private constructor only copies the resolved views
 * into final fields.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VTransactionAdditionalFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final Barrier chevronBarrier;

  @NonNull
  public final ImageView chevronError;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final TextView value;

  private VTransactionAdditionalFieldBinding(@NonNull View rootView, @NonNull ImageView check,
      @NonNull ImageView chevron, @NonNull Barrier chevronBarrier,
      @NonNull ImageView chevronError, @NonNull TextView error,
      @NonNull TextView primaryLabel, @NonNull TextView secondaryLabel, @NonNull TextView value) {
    this.rootView = rootView;
    this.check = check;
    this.chevron = chevron;
    this.chevronBarrier = chevronBarrier;
    this.chevronError = chevronError;
    this.error = error;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VTransactionAdditionalFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the views are attached during inflation, and the parent, not the
    // inflater's return value, is what bind searches.
    inflater.inflate(R.layout.v_transaction_additional_field, parent);
    return bind(parent);
  }

  @NonNull
  public static VTransactionAdditionalFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // The Barrier is a ConstraintLayout helper, but here it is looked up like any other view. If
      // the layout lacks this id, bind fails at this step even when check and chevron were found.
      id = R.id.chevron_barrier;
      Barrier chevronBarrier = ViewBindings.findChildViewById(rootView, id);
      if (chevronBarrier == null) {
        break missingId;
      }

      id = R.id.chevron_error;
      ImageView chevronError = ViewBindings.findChildViewById(rootView, id);
      if (chevronError == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.primary_label;
      TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.secondary_label;
      TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      // value is the last lookup, so reaching the constructor means all eight ids resolved under
      // the root.
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Several arguments share a type (three ImageViews and four TextViews), so the order must
      // follow the constructor's parameters exactly; a swap still compiles but binds the wrong
      // views to the fields.
      return new VTransactionAdditionalFieldBinding(rootView, check, chevron, chevronBarrier,
          chevronError, error, primaryLabel, secondaryLabel, value);
    }
    // For example, if everything up to chevron_error resolves but R.id.error does not, id holds
    // R.id.error, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
