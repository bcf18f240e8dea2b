/*
 * Binds i_sp_currency, a ConstraintLayout holding an ImageView, a plain View named line and a
 * TextView. bind resolves all three by id in order and throws NullPointerException naming the
 * first one not found. inflate creates the tree and sends it through bind.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class ISpCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurrencyArrowDown;

  /**
   * Typed as plain View, so any widget type under line_view is accepted; only a missing id makes
   * bind fail for this field.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvSpinnerCurrency;

  private ISpCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCurrencyArrowDown, @NonNull View lineView,
      @NonNull TextView tvSpinnerCurrency) {
    this.rootView = rootView;
    this.ivCurrencyArrowDown = ivCurrencyArrowDown;
    this.lineView = lineView;
    this.tvSpinnerCurrency = tvSpinnerCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ISpCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ISpCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_sp_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ISpCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_currency_arrow_down;
      ImageView ivCurrencyArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyArrowDown == null) {
        break missingId;
      }

      id = R.id.line_view;
      // The lookup result is assigned to View here, so no cast can fail on this line, unlike the
      // ImageView and TextView lookups around it.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_spinner_currency;
      TextView tvSpinnerCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerCurrency == null) {
        break missingId;
      }

      return new ISpCurrencyBinding((ConstraintLayout) rootView, ivCurrencyArrowDown, lineView,
          tvSpinnerCurrency);
    }
    // For example, with the arrow and line present but tv_spinner_currency absent, id holds
    // R.id.tv_spinner_currency and the message ends with id/tv_spinner_currency.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
