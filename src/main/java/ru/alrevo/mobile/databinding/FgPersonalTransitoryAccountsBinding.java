/*
 * Binds the fg_personal_transitory_accounts layout, whose root is a ConstraintLayout, to its
 * single RecyclerView field. inflate builds the view tree and hands the root to bind, which also
 * accepts a root inflated elsewhere. bind either returns a binding or throws when
 * rv_transitory_accounts is absent.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class FgPersonalTransitoryAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTransitoryAccounts;

  private FgPersonalTransitoryAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTransitoryAccounts) {
    this.rootView = rootView;
    this.rvTransitoryAccounts = rvTransitoryAccounts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPersonalTransitoryAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPersonalTransitoryAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root explicitly gives it the parent's
    // layout params. Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fg_personal_transitory_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPersonalTransitoryAccountsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.rv_transitory_accounts;
      RecyclerView rvTransitoryAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvTransitoryAccounts == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new FgPersonalTransitoryAccountsBinding((ConstraintLayout) rootView,
          rvTransitoryAccounts);
    }
    // Only one lookup exists, so the message can only name rv_transitory_accounts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
