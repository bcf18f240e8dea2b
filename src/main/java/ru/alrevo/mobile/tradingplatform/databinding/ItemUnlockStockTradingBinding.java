/*
 * Binds the unlock stock trading item layout: three ImageViews for the arrow, blur background and
 * lock, and two TextViews for the title and description. inflate adds the layout's views into the
 * given parent and binds that parent, which becomes the root. bind checks the five ids in a fixed
 * order, and each check assigns id before its lookup so that a break leaves the failing id behind
 * for the message. Only a complete set of five views produces a binding; otherwise a
 * NullPointerException is thrown.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;

/**
 * The binding only keeps references and changes no view; all fields are final and are set together
 * in one constructor call.
 */
public final class ItemUnlockStockTradingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBlurBackground;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemUnlockStockTradingBinding(@NonNull View rootView, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivBlurBackground, @NonNull ImageView ivLock,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivBlurBackground = ivBlurBackground;
    this.ivLock = ivLock;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnlockStockTradingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches to a non-null root, so the views end up under parent rather
    // than in a returned view.
    inflater.inflate(R.layout.item_unlock_stock_trading, parent);
    // parent now contains the views, so it is passed to bind as the root.
    return bind(parent);
  }

  @NonNull
  public static ItemUnlockStockTradingBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivBlurBackground;
      ImageView ivBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBackground == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      // Lookups after a missing view are skipped: with ivLock absent, tvDescription and tvTitle
      // are never checked, and the error names only ivLock even if they are also absent.
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemUnlockStockTradingBinding(rootView, ivArrowRight, ivBlurBackground, ivLock,
          tvDescription, tvTitle);
    }
    // The name comes from the resource table, for example
    // ru.alrevo.mobile.tradingplatform:id/ivLock, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
