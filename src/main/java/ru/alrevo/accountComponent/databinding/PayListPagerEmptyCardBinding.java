/*
 * Wraps the pay_list_pager_empty_card layout, whose only bound view is its CardView root. The
 * inflate overloads create the card unattached unless attachToParent is set, and bind simply casts
 * the root, so no child lookup can fail here.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.accountComponent.R;

public final class PayListPagerEmptyCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final CardView cvPagerItemEmpty;

  private PayListPagerEmptyCardBinding(@NonNull CardView rootView,
      @NonNull CardView cvPagerItemEmpty) {
    this.rootView = rootView;
    this.cvPagerItemEmpty = cvPagerItemEmpty;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayListPagerEmptyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayListPagerEmptyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_list_pager_empty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayListPagerEmptyCardBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds, and produce
    // a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardView cvPagerItemEmpty = (CardView) rootView;

    return new PayListPagerEmptyCardBinding((CardView) rootView, cvPagerItemEmpty);
  }
}
