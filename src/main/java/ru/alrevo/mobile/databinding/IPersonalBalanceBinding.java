/*
 * Binds the i_personal_balance layout: a ConstraintLayout root holding an ImageView, a
 * CurrencyTextView and a TextView. bind takes the root itself as clContainer and looks up the
 * other three by id before calling the private constructor. As a result, clContainer and getRoot()
 * return the same object.
 */
package ru.alrevo.mobile.databinding;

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

import ru.alrevo.common.widget.CurrencyTextView;
import ru.alrevo.mobile.R;

public final class IPersonalBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivArrows;

  @NonNull
  public final CurrencyTextView tvAmount;

  @NonNull
  public final TextView tvLabel;

  private IPersonalBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivArrows,
      @NonNull CurrencyTextView tvAmount, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivArrows = ivArrows;
    this.tvAmount = tvAmount;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IPersonalBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IPersonalBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_personal_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IPersonalBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clContainer is the root, cast rather than searched for. The cast comes before any lookup,
      // so a root of the wrong type throws ClassCastException before any missing id could be
      // reported.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_arrows;
      ImageView ivArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivArrows == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      // The view under tv_amount must be a CurrencyTextView, not just any TextView, or the
      // assignment throws ClassCastException.
      CurrencyTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new IPersonalBalanceBinding((ConstraintLayout) rootView, clContainer, ivArrows,
          tvAmount, tvLabel);
    }
    // This is reached only when a lookup returned null, and id is that lookup's id. For example,
    // it is R.id.tv_label when iv_arrows and tv_amount were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
