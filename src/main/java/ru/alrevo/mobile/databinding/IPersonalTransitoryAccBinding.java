/*
 * Binds the i_personal_transitory_acc layout, whose root must be a ConstraintLayout, to a
 * CurrencyTextView and a TextView. The inflate overloads create the root and pass it to bind. bind
 * returns a binding only when both children are found, and otherwise throws an error naming the
 * absent one.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.common.widget.CurrencyTextView;
import ru.alrevo.mobile.R;

public final class IPersonalTransitoryAccBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and kept apart from the two child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CurrencyTextView tvAmount;

  @NonNull
  public final TextView tvTransitoryName;

  private IPersonalTransitoryAccBinding(@NonNull ConstraintLayout rootView,
      @NonNull CurrencyTextView tvAmount, @NonNull TextView tvTransitoryName) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvTransitoryName = tvTransitoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IPersonalTransitoryAccBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is left unattached and its root layout attributes have no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IPersonalTransitoryAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the new root, which bind expects, even when
    // parent is non-null.
    View root = inflater.inflate(R.layout.i_personal_transitory_acc, parent, false);
    // Attaching requires a non-null parent. Passing true with null throws a NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IPersonalTransitoryAccBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_amount is checked before tv_transitory_name, so if both are missing, the message names
    // tv_amount.
    missingId: {
      id = R.id.tv_amount;
      CurrencyTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_transitory_name;
      TextView tvTransitoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitoryName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once both children are found, so a missing child is
      // reported before a wrong root type.
      return new IPersonalTransitoryAccBinding((ConstraintLayout) rootView, tvAmount,
          tvTransitoryName);
    }
    // id still holds whichever lookup returned null, and its full resource name becomes part of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
