/*
 * Gives typed access to the views of the fg_transaction_main_method_selection layout: an account
 * header, two method items and a toolbar under a LinearLayout root. Both inflate overloads pass
 * their result to bind. bind resolves the four children by id and either returns a holder of those
 * references or throws an error naming the first id it could not resolve. Nothing is cached or
 * changed after construction.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;
import ru.alrevo.money_transaction_form.ui.component.AccountHeaderView;
import ru.alrevo.money_transaction_form.ui.method.main.view.MainMethodItemView;

public final class FgTransactionMainMethodSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountHeaderView accountHeader;

  @NonNull
  public final MainMethodItemView externalMethod;

  @NonNull
  public final MainMethodItemView internalMethod;

  @NonNull
  public final Toolbar toolbar;

  private FgTransactionMainMethodSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AccountHeaderView accountHeader, @NonNull MainMethodItemView externalMethod,
      @NonNull MainMethodItemView internalMethod, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.externalMethod = externalMethod;
    this.internalMethod = internalMethod;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTransactionMainMethodSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTransactionMainMethodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than the
    // parent; bind needs that root, and attaching is then done manually only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fg_transaction_main_method_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTransactionMainMethodSelectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each null lookup jumps past the constructor call to the error path, with id still holding
    // the failed id; the order is account_header, external_method, internal_method, toolbar, so
    // the earliest missing one in that order is the one reported.
    missingId: {
      id = R.id.account_header;
      AccountHeaderView accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      // externalMethod and internalMethod share the type MainMethodItemView, so only their ids
      // keep them apart; swapping external_method and internal_method here would silently bind
      // each field to the other view.
      id = R.id.external_method;
      MainMethodItemView externalMethod = ViewBindings.findChildViewById(rootView, id);
      if (externalMethod == null) {
        break missingId;
      }

      id = R.id.internal_method;
      MainMethodItemView internalMethod = ViewBindings.findChildViewById(rootView, id);
      if (internalMethod == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a different root type throws
      // ClassCastException instead of reporting a missing view.
      return new FgTransactionMainMethodSelectionBinding((LinearLayout) rootView, accountHeader,
          externalMethod, internalMethod, toolbar);
    }
    // The message carries the full resource name, for example one ending in id/internal_method
    // when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
