/*
 * Binds the fg_transaction_completed layout, a ConstraintLayout root with a completion button, a
 * ComposeView, status icon and texts, transaction ID, date and type texts, and from/to name,
 * amount and title texts, to typed fields. inflate builds the tree and calls bind. bind looks up
 * twenty child IDs in turn, throws naming the first absent one, and otherwise passes every
 * reference plus the cast root to the private constructor. The binding holds only these final
 * references, so it always refers to the tree it was bound from.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class FgTransactionCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  /**
   * Hosts Jetpack Compose UI inside this view tree. The binding only exposes it and sets no
   * content.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * The dividers are bound as plain View, so any view class may sit under divider2, divider3 and
   * divider6.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider6;

  /**
   * A ConstraintLayout Group is itself a View in the hierarchy, which is why the lookup can return
   * it. It acts only within a ConstraintLayout parent such as this root.
   */
  @NonNull
  public final Group groupStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView transferNoteTextView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusHistory;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTransactionType;

  @NonNull
  public final TextView tvWhereFrom;

  @NonNull
  public final TextView tvWhereFromAmount;

  @NonNull
  public final TextView tvWhereFromTitle;

  @NonNull
  public final TextView tvWhereTo;

  @NonNull
  public final TextView tvWhereToAmount;

  @NonNull
  public final TextView tvWhereToTitle;

  /**
   * Thirteen parameters are TextViews, so the compiler cannot catch a swapped pair. The call in
   * bind must keep the field order.
   */
  private FgTransactionCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplete, @NonNull ComposeView composeView, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider6, @NonNull Group groupStatus,
      @NonNull ImageView ivStatus, @NonNull TextView transferNoteTextView,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusHistory,
      @NonNull TextView tvStatusTitle, @NonNull TextView tvTransactionDate,
      @NonNull TextView tvTransactionId, @NonNull TextView tvTransactionType,
      @NonNull TextView tvWhereFrom, @NonNull TextView tvWhereFromAmount,
      @NonNull TextView tvWhereFromTitle, @NonNull TextView tvWhereTo,
      @NonNull TextView tvWhereToAmount, @NonNull TextView tvWhereToTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.composeView = composeView;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider6 = divider6;
    this.groupStatus = groupStatus;
    this.ivStatus = ivStatus;
    this.transferNoteTextView = transferNoteTextView;
    this.tvStatus = tvStatus;
    this.tvStatusHistory = tvStatusHistory;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionType = tvTransactionType;
    this.tvWhereFrom = tvWhereFrom;
    this.tvWhereFromAmount = tvWhereFromAmount;
    this.tvWhereFromTitle = tvWhereFromTitle;
    this.tvWhereTo = tvWhereTo;
    this.tvWhereToAmount = tvWhereToAmount;
    this.tvWhereToTitle = tvWhereToTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTransactionCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTransactionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. When attachToParent is
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_transaction_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTransactionCompletedBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnComplete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      // The Group is required like any other child. Removing it from the layout makes bind fail
      // here even if every view it groups still exists.
      id = R.id.groupStatus;
      Group groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.transferNoteTextView;
      TextView transferNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferNoteTextView == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusHistory;
      TextView tvStatusHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHistory == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvTransactionDate;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvTransactionType;
      TextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      // From-side texts are checked as name, amount, then title. With tvWhereFromAmount and
      // tvWhereFromTitle both absent, the error names tvWhereFromAmount.
      id = R.id.tvWhereFrom;
      TextView tvWhereFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvWhereFrom == null) {
        break missingId;
      }

      id = R.id.tvWhereFromAmount;
      TextView tvWhereFromAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWhereFromAmount == null) {
        break missingId;
      }

      id = R.id.tvWhereFromTitle;
      TextView tvWhereFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhereFromTitle == null) {
        break missingId;
      }

      id = R.id.tvWhereTo;
      TextView tvWhereTo = ViewBindings.findChildViewById(rootView, id);
      if (tvWhereTo == null) {
        break missingId;
      }

      id = R.id.tvWhereToAmount;
      TextView tvWhereToAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWhereToAmount == null) {
        break missingId;
      }

      id = R.id.tvWhereToTitle;
      TextView tvWhereToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhereToTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new FgTransactionCompletedBinding((ConstraintLayout) rootView, btnComplete, composeView,
          divider2, divider3, divider6, groupStatus, ivStatus, transferNoteTextView, tvStatus,
          tvStatusHistory, tvStatusTitle, tvTransactionDate, tvTransactionId, tvTransactionType,
          tvWhereFrom, tvWhereFromAmount, tvWhereFromTitle, tvWhereTo, tvWhereToAmount,
          tvWhereToTitle);
    }
    // id holds the value set just before the failing lookup, so getResourceName reports that
    // view's package:type/name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
