/*
 * Gives typed access to a layout with four text views, a radio button and a ConstraintLayout
 * Barrier. inflate attaches the layout's views to a caller-supplied parent and then binds that
 * parent as the root, so inflate has to finish before bind can find anything. bind looks up all
 * six views by id in a fixed order and throws naming the first one it cannot find.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VAccountItemBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind. It is not a view that the layout
   * itself creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final RadioButton btnRadio;

  @NonNull
  public final TextView tvAccountStatus;

  /**
   * The barrier is a ConstraintLayout helper view, and it is found and required like the visible
   * views.
   */
  @NonNull
  public final Barrier verticalBarrier;

  private VAccountItemBinding(@NonNull View rootView, @NonNull TextView accountBalance,
      @NonNull TextView accountNumber, @NonNull TextView accountType,
      @NonNull RadioButton btnRadio, @NonNull TextView tvAccountStatus,
      @NonNull Barrier verticalBarrier) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.accountNumber = accountNumber;
    this.accountType = accountType;
    this.btnRadio = btnRadio;
    this.tvAccountStatus = tvAccountStatus;
    this.verticalBarrier = verticalBarrier;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must not be null, because the views are attached to it and then searched through it.
    Objects.requireNonNull(parent, "parent");
    // The inflater's return value is dropped because bind works on parent directly.
    inflater.inflate(R.layout.v_account_item, parent);
    return bind(parent);
  }

  @NonNull
  public static VAccountItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order: balance, number, type, radio, status, barrier. Each stores its
    // id before searching. If the first four exist but tv_account_status does not, id is
    // R.id.tv_account_status and vertical_barrier is never checked.
    missingId: {
      id = R.id.account_balance;
      TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_type;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.btn_radio;
      RadioButton btnRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnRadio == null) {
        break missingId;
      }

      id = R.id.tv_account_status;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.vertical_barrier;
      Barrier verticalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (verticalBarrier == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. Any earlier failure breaks out to
      // the exception below.
      return new VAccountItemBinding(rootView, accountBalance, accountNumber, accountType, btnRadio,
          tvAccountStatus, verticalBarrier);
    }
    // Turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
