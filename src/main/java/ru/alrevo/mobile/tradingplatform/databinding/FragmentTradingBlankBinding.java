/*
 * Wraps the trading-blank layout, whose root is a LinearLayout with no child views bound by ID.
 * inflate inflates the layout and passes it to bind, which only checks for null and casts the
 * root, so no child lookup can fail.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;

public final class FragmentTradingBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentTradingBlankBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradingBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradingBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trading_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradingBlankBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView". A root that
    // is not a LinearLayout fails on the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentTradingBlankBinding((LinearLayout) rootView);
  }
}
