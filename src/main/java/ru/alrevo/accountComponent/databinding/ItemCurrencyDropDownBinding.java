/*
 * Wraps the item_currency_drop_down layout, a single TextView that serves as both root and
 * tvLabel. bind checks for null, casts the view, and stores the same reference in both fields.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.accountComponent.R;

public final class ItemCurrencyDropDownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is an alias of rootView, not a separate child.
   */
  @NonNull
  public final TextView tvLabel;

  private ItemCurrencyDropDownBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_currency_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyDropDownBinding bind(@NonNull View rootView) {
    // Needed because the casts below accept null without error, which would leave both fields
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    TextView tvLabel = (TextView) rootView;

    return new ItemCurrencyDropDownBinding((TextView) rootView, tvLabel);
  }
}
