/*
 * Binds the i_fg_interest_rates_vp layout: a FrameLayout root with one required RecyclerView,
 * rvPercentRates. Both inflate overloads end in bind, which is the only path to the private
 * constructor, so a returned binding always holds a non-null list.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class IFgInterestRatesVpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPercentRates;

  private IFgInterestRatesVpBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPercentRates) {
    this.rootView = rootView;
    this.rvPercentRates = rvPercentRates;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IFgInterestRatesVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IFgInterestRatesVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_fg_interest_rates_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IFgInterestRatesVpBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is needed. A missing rv_percent_rates is
    // reported at once using its resource name, of the form package:id/rv_percent_rates.
    int id = R.id.rv_percent_rates;
    RecyclerView rvPercentRates = ViewBindings.findChildViewById(rootView, id);
    if (rvPercentRates == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException after the child was
    // already found.
    return new IFgInterestRatesVpBinding((FrameLayout) rootView, rvPercentRates);
  }
}
