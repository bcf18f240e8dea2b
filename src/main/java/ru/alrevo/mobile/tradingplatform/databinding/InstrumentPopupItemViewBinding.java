/*
 * Wraps the popup item layout, whose root is itself a single TextView, so the binding holds that
 * one view twice: as root and as instrumentPopupTv. Both inflate overloads end in bind, which only
 * checks for null and casts the root, with no child lookups.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.mobile.tradingplatform.R;

public final class InstrumentPopupItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView instrumentPopupTv;

  private InstrumentPopupItemViewBinding(@NonNull TextView rootView,
      @NonNull TextView instrumentPopupTv) {
    this.rootView = rootView;
    this.instrumentPopupTv = instrumentPopupTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InstrumentPopupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstrumentPopupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching. Attachment is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.instrument_popup_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstrumentPopupItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView instrumentPopupTv = (TextView) rootView;

    return new InstrumentPopupItemViewBinding((TextView) rootView, instrumentPopupTv);
  }
}
