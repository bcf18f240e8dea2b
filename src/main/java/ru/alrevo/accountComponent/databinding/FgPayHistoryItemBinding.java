/*
 * Connects the payment history item layout to typed fields. It has an app bar with a toolbar, a
 * ComposeView, a divider and four text views, one of them a CurrencyTextView. inflate builds the
 * tree from R.layout.fg_pay_history_item and then defers to bind. bind checks all eight IDs in
 * order and throws at the first that is absent. No field besides rootView holds the root, which
 * must be a ConstraintLayout.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.alrevo.accountComponent.R;
import ru.alrevo.common.widget.CurrencyTextView;

public final class FgPayHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarUploadDocuments;

  /**
   * Host for Compose content placed inside this view-based layout. Its content is set by the
   * caller, not here.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Typed as plain View, so whatever widget carries the divider ID satisfies the check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar payToolbarUploadDocs;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final CurrencyTextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderNumber;

  private FgPayHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarUploadDocuments, @NonNull ComposeView composeView,
      @NonNull View divider, @NonNull Toolbar payToolbarUploadDocs, @NonNull TextView textView4,
      @NonNull TextView tvAmountTitle, @NonNull CurrencyTextView tvOrderAmount,
      @NonNull TextView tvOrderNumber) {
    this.rootView = rootView;
    this.appBarUploadDocuments = appBarUploadDocuments;
    this.composeView = composeView;
    this.divider = divider;
    this.payToolbarUploadDocs = payToolbarUploadDocs;
    this.textView4 = textView4;
    this.tvAmountTitle = tvAmountTitle;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPayHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPayHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the root's layout params. The addView call
    // that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fg_pay_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPayHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups follow. A null from any of them breaks out with id already set to that
    // lookup's ID, skipping the return.
    missingId: {
      id = R.id.app_bar_upload_documents;
      AppBarLayout appBarUploadDocuments = ViewBindings.findChildViewById(rootView, id);
      if (appBarUploadDocuments == null) {
        break missingId;
      }

      // The ID resource here is written in camel case, unlike its neighbours, and is looked up
      // under exactly that name.
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pay_toolbar_upload_docs;
      Toolbar payToolbarUploadDocs = ViewBindings.findChildViewById(rootView, id);
      if (payToolbarUploadDocs == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      // Only null is checked. A view with this ID whose class is not CurrencyTextView fails on the
      // assignment with ClassCastException rather than with the missing-ID message.
      CurrencyTextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FgPayHistoryItemBinding((ConstraintLayout) rootView, appBarUploadDocuments,
          composeView, divider, payToolbarUploadDocs, textView4, tvAmountTitle, tvOrderAmount,
          tvOrderNumber);
    }
    // Example: if textView4 is missing after the first four views were found, id is R.id.textView4
    // and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
