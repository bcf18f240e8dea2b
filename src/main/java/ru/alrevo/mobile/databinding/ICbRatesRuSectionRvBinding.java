/*
 * Gives typed access to the two toggle buttons and seven text views of the
 * i_cb_rates_ru_section_rv layout, whose root is a ConstraintLayout. Callers either inflate the
 * layout through inflate, which ends in bind, or pass an existing root view to bind directly. bind
 * looks up each child by id in a fixed order and builds the object only once all nine are found,
 * so every public field is non-null after construction. If a view is absent, bind throws an
 * exception that names its id.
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

public final class ICbRatesRuSectionRvBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, while the child views are public final fields
   * set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton toggleRateToday;

  @NonNull
  public final ToggleButton toggleRateTomorrow;

  @NonNull
  public final TextView tvDiffToday;

  @NonNull
  public final TextView tvDiffTomorrow;

  @NonNull
  public final TextView tvRateFromCurrency;

  @NonNull
  public final TextView tvRateToTodayCurrency;

  @NonNull
  public final TextView tvRateToTodayValue;

  @NonNull
  public final TextView tvRateTomorrowCurrency;

  @NonNull
  public final TextView tvRateTomorrowValue;

  private ICbRatesRuSectionRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton toggleRateToday, @NonNull ToggleButton toggleRateTomorrow,
      @NonNull TextView tvDiffToday, @NonNull TextView tvDiffTomorrow,
      @NonNull TextView tvRateFromCurrency, @NonNull TextView tvRateToTodayCurrency,
      @NonNull TextView tvRateToTodayValue, @NonNull TextView tvRateTomorrowCurrency,
      @NonNull TextView tvRateTomorrowValue) {
    this.rootView = rootView;
    this.toggleRateToday = toggleRateToday;
    this.toggleRateTomorrow = toggleRateTomorrow;
    this.tvDiffToday = tvDiffToday;
    this.tvDiffTomorrow = tvDiffTomorrow;
    this.tvRateFromCurrency = tvRateFromCurrency;
    this.tvRateToTodayCurrency = tvRateToTodayCurrency;
    this.tvRateToTodayValue = tvRateToTodayValue;
    this.tvRateTomorrowCurrency = tvRateTomorrowCurrency;
    this.tvRateTomorrowValue = tvRateTomorrowValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ICbRatesRuSectionRvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the three-argument overload never dereferences
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ICbRatesRuSectionRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root rather than parent, while
    // LayoutInflater still applies layout params from parent; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.i_cb_rates_ru_section_rv, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView is
    // called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ICbRatesRuSectionRvBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Lookups run in declaration order, from toggle_rate_today to tv_rate_tomorrow_value. If
    // tv_diff_today is absent, the first two succeed, id still holds R.id.tv_diff_today at the
    // break, and that id is reported.
    missingId: {
      id = R.id.toggle_rate_today;
      ToggleButton toggleRateToday = ViewBindings.findChildViewById(rootView, id);
      if (toggleRateToday == null) {
        break missingId;
      }

      id = R.id.toggle_rate_tomorrow;
      ToggleButton toggleRateTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (toggleRateTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_diff_today;
      TextView tvDiffToday = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffToday == null) {
        break missingId;
      }

      id = R.id.tv_diff_tomorrow;
      TextView tvDiffTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffTomorrow == null) {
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

      id = R.id.tv_rate_tomorrow_currency;
      TextView tvRateTomorrowCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTomorrowCurrency == null) {
        break missingId;
      }

      id = R.id.tv_rate_tomorrow_value;
      TextView tvRateTomorrowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTomorrowValue == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here, even after all children were found.
      return new ICbRatesRuSectionRvBinding((ConstraintLayout) rootView, toggleRateToday,
          toggleRateTomorrow, tvDiffToday, tvDiffTomorrow, tvRateFromCurrency,
          tvRateToTodayCurrency, tvRateToTodayValue, tvRateTomorrowCurrency, tvRateTomorrowValue);
    }
    // This is reached only through a break, so id is the first missing view's id; getResourceName
    // turns it into a name in the form package:id/tv_diff_today for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
