/*
 * Wraps pay_appbar: an AppBarLayout root containing a Toolbar and a RecyclerView. inflate creates
 * the tree unattached, optionally adds it to a parent, and hands it to bind. bind finds both
 * children by id and throws with the resource name of the first one missing; otherwise it
 * constructs the binding.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.alrevo.accountComponent.R;

public final class PayAppbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar payToolbar;

  /**
   * Only the view reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPaymentTypes;

  private PayAppbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar payToolbar,
      @NonNull RecyclerView rvPaymentTypes) {
    this.rootView = rootView;
    this.payToolbar = payToolbar;
    this.rvPaymentTypes = rvPaymentTypes;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the AppBarLayout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.pay_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAppbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // pay_toolbar is checked before rv_payment_types, so if both are absent only pay_toolbar is
    // named.
    missingId: {
      id = R.id.pay_toolbar;
      Toolbar payToolbar = ViewBindings.findChildViewById(rootView, id);
      if (payToolbar == null) {
        break missingId;
      }

      id = R.id.rv_payment_types;
      RecyclerView rvPaymentTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentTypes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an AppBarLayout.
      return new PayAppbarBinding((AppBarLayout) rootView, payToolbar, rvPaymentTypes);
    }
    // The message carries the resource name, for example ending in id/rv_payment_types, instead of
    // the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
