/*
 * Binds a rate row layout with a ConstraintLayout root. The root holds a ToggleButton, tbtnToday,
 * and four TextViews: tvDiffToday, tvRateFromCurrency, tvRateToTodayCurrency and
 * tvRateToTodayValue. Both inflate paths finish in bind, which also accepts an already inflated
 * view. bind resolves the five children in declaration order and builds the binding only if all
 * are present. Otherwise it throws a NullPointerException naming the first one missing.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class ICbRatesEurSectionRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton tbtnToday;

  @NonNull
  public final TextView tvDiffToday;

  @NonNull
  public final TextView tvRateFromCurrency;

  @NonNull
  public final TextView tvRateToTodayCurrency;

  @NonNull
  public final TextView tvRateToTodayValue;

  private ICbRatesEurSectionRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton tbtnToday, @NonNull TextView tvDiffToday,
      @NonNull TextView tvRateFromCurrency, @NonNull TextView tvRateToTodayCurrency,
      @NonNull TextView tvRateToTodayValue) {
    this.rootView = rootView;
    this.tbtnToday = tbtnToday;
    this.tvDiffToday = tvDiffToday;
    this.tvRateFromCurrency = tvRateFromCurrency;
    this.tvRateToTodayCurrency = tvRateToTodayCurrency;
    this.tvRateToTodayValue = tvRateToTodayValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ICbRatesEurSectionRvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes declared on the root cannot be turned into layout params,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ICbRatesEurSectionRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the layout root comes back. Attaching is
    // done manually below, only when requested.
    View root = inflater.inflate(R.layout.i_cb_rates_eur_section_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ICbRatesEurSectionRvBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in order: tbtn_today, tv_diff_today, tv_rate_from_currency,
    // tv_rate_to_today_currency, tv_rate_to_today_value. For example, if tv_rate_from_currency is
    // absent, id holds R.id.tv_rate_from_currency at the break, and the last two lookups are
    // skipped.
    missingId: {
      id = R.id.tbtn_today;
      ToggleButton tbtnToday = ViewBindings.findChildViewById(rootView, id);
      if (tbtnToday == null) {
        break missingId;
      }

      id = R.id.tv_diff_today;
      TextView tvDiffToday = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffToday == null) {
        break missingId;
      }

      id = R.id.tv_rate_from_currency;
      TextView tvRateFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvRateFromCurrency == null) {
        break missingId;
      }

      id = R.id.tv_rate_to_today_currency;
      TextView tvRateToTodayCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvRateToTodayCurrency == null) {
        break missingId;
      }

      id = R.id.tv_rate_to_today_value;
      TextView tvRateToTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRateToTodayValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ICbRatesEurSectionRvBinding((ConstraintLayout) rootView, tbtnToday, tvDiffToday,
          tvRateFromCurrency, tvRateToTodayCurrency, tvRateToTodayValue);
    }
    // getResourceName turns the failing int id into a readable full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
