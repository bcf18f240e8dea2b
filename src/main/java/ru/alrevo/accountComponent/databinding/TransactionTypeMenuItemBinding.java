/*
 * Gives typed access to a layout that is a single TextView, exposed both as the root and as the
 * transactionType field. Inflation creates the root, attaches it only on request and passes it to
 * bind, which casts it without any child lookup.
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

public final class TransactionTypeMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, since the layout consists of that one view.
   */
  @NonNull
  public final TextView transactionType;

  private TransactionTypeMenuItemBinding(@NonNull TextView rootView,
      @NonNull TextView transactionType) {
    this.rootView = rootView;
    this.transactionType = transactionType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionTypeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionTypeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_type_menu_item, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionTypeMenuItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting a null would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given is not a TextView.
    TextView transactionType = (TextView) rootView;

    return new TransactionTypeMenuItemBinding((TextView) rootView, transactionType);
  }
}
