/*
 * Wraps the item_currency layout: a ConstraintLayout root with four required children, namely a
 * divider view, an icon and two text views. inflate builds the tree and hands it to bind. bind
 * looks each child up by id and stops at the first one missing, reporting it by resource name;
 * otherwise it builds the binding through the private constructor.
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

public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView icSpinner;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyLabel;

  private ItemCurrencyBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView icSpinner, @NonNull TextView tvCurrency,
      @NonNull TextView tvCurrencyLabel) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.icSpinner = icSpinner;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyLabel = tvCurrencyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind requires. A
    // parent, if any, only provides layout params before the view is added below. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order bottom_line, ic_spinner, tv_currency, tv_currency_label. id is
    // reassigned before each, so a break leaves it on the failing one. With only ic_spinner
    // absent, the exception names ic_spinner and the last two are never searched.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ic_spinner;
      ImageView icSpinner = ViewBindings.findChildViewById(rootView, id);
      if (icSpinner == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_label;
      TextView tvCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all four
      // children were found.
      return new ItemCurrencyBinding((ConstraintLayout) rootView, bottomLine, icSpinner,
          tvCurrency, tvCurrencyLabel);
    }
    // Converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
