/*
 * Resolves the payment history sheet into typed references. inflate builds the layout and hands
 * its root to bind, which looks up fifteen children in a fixed order and passes them with the root
 * to the private constructor. Two of those children are included rows, so bind passes their roots
 * on to PayAccountActionItemBinding.bind and stores the nested bindings instead of raw views.
 * Callers get each child of the sheet, and of both action rows, without further lookups. Every
 * field is final and set once.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alrevo.accountComponent.R;

/**
 * Binds dialog_pay_history, the payment history sheet. The two actions are included
 * pay_account_action_item layouts.
 */
public final class DialogPayHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnDepositContainer;

  @NonNull
  public final MaterialButton btnDepositList;

  @NonNull
  public final ConstraintLayout clHistoryLabelContainer;

  @NonNull
  public final FrameLayout flHistoryHolder;

  @NonNull
  public final ImageView ivHistoryArrow;

  /**
   * A nested binding rather than a View; its own fields reach the children of the row found under
   * ll_action_between.
   */
  @NonNull
  public final PayAccountActionItemBinding llActionBetween;

  /**
   * Same row layout as llActionBetween, bound from the view under ll_action_withdraw.
   */
  @NonNull
  public final PayAccountActionItemBinding llActionWithdraw;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final ProgressBar pbActionItem;

  @NonNull
  public final ProgressBar pbHistory;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View transferDivider;

  @NonNull
  public final TextView tvEmptyHistory;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final View withdrawalDivider;

  /**
   * Private, so instances come only from bind, after every lookup there returned non-null.
   */
  private DialogPayHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnDepositContainer, @NonNull MaterialButton btnDepositList,
      @NonNull ConstraintLayout clHistoryLabelContainer, @NonNull FrameLayout flHistoryHolder,
      @NonNull ImageView ivHistoryArrow, @NonNull PayAccountActionItemBinding llActionBetween,
      @NonNull PayAccountActionItemBinding llActionWithdraw, @NonNull LinearLayout llBottomSheet,
      @NonNull ProgressBar pbActionItem, @NonNull ProgressBar pbHistory,
      @NonNull RecyclerView rvHistory, @NonNull View transferDivider,
      @NonNull TextView tvEmptyHistory, @NonNull TextView tvUserId,
      @NonNull View withdrawalDivider) {
    this.rootView = rootView;
    this.btnDepositContainer = btnDepositContainer;
    this.btnDepositList = btnDepositList;
    this.clHistoryLabelContainer = clHistoryLabelContainer;
    this.flHistoryHolder = flHistoryHolder;
    this.ivHistoryArrow = ivHistoryArrow;
    this.llActionBetween = llActionBetween;
    this.llActionWithdraw = llActionWithdraw;
    this.llBottomSheet = llBottomSheet;
    this.pbActionItem = pbActionItem;
    this.pbHistory = pbHistory;
    this.rvHistory = rvHistory;
    this.transferDivider = transferDivider;
    this.tvEmptyHistory = tvEmptyHistory;
    this.tvUserId = tvUserId;
    this.withdrawalDivider = withdrawalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false: the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; the add on the
    // next line happens only when asked, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_pay_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Labelled block: every break skips the return and leaves id at the lookup that failed, so
    // reaching the return is the only success exit.
    missingId: {
      id = R.id.btn_deposit_container;
      FrameLayout btnDepositContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositContainer == null) {
        break missingId;
      }

      id = R.id.btn_deposit_list;
      MaterialButton btnDepositList = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositList == null) {
        break missingId;
      }

      id = R.id.cl_history_label_container;
      ConstraintLayout clHistoryLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryLabelContainer == null) {
        break missingId;
      }

      id = R.id.fl_history_holder;
      FrameLayout flHistoryHolder = ViewBindings.findChildViewById(rootView, id);
      if (flHistoryHolder == null) {
        break missingId;
      }

      id = R.id.iv_history_arrow;
      ImageView ivHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryArrow == null) {
        break missingId;
      }

      id = R.id.ll_action_between;
      // Looked up as a plain View so a missing row is reported by the usual ID check before the
      // nested bind runs on it.
      View llActionBetweenView = ViewBindings.findChildViewById(rootView, id);
      if (llActionBetweenView == null) {
        break missingId;
      }
      // The nested binding, not the raw view, becomes the constructor argument and field.
      PayAccountActionItemBinding llActionBetween = PayAccountActionItemBinding.bind(llActionBetweenView);

      // The withdraw row uses the same pattern: ID check first, then a nested bind of the found
      // view.
      id = R.id.ll_action_withdraw;
      View llActionWithdrawView = ViewBindings.findChildViewById(rootView, id);
      if (llActionWithdrawView == null) {
        break missingId;
      }
      PayAccountActionItemBinding llActionWithdraw = PayAccountActionItemBinding.bind(llActionWithdrawView);

      id = R.id.ll_bottom_sheet;
      LinearLayout llBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.pb_action_item;
      ProgressBar pbActionItem = ViewBindings.findChildViewById(rootView, id);
      if (pbActionItem == null) {
        break missingId;
      }

      id = R.id.pb_history;
      ProgressBar pbHistory = ViewBindings.findChildViewById(rootView, id);
      if (pbHistory == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.transfer_divider;
      View transferDivider = ViewBindings.findChildViewById(rootView, id);
      if (transferDivider == null) {
        break missingId;
      }

      id = R.id.tv_empty_history;
      TextView tvEmptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHistory == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.withdrawal_divider;
      View withdrawalDivider = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all fifteen lookups succeeded.
      return new DialogPayHistoryBinding((LinearLayout) rootView, btnDepositContainer,
          btnDepositList, clHistoryLabelContainer, flHistoryHolder, ivHistoryArrow, llActionBetween,
          llActionWithdraw, llBottomSheet, pbActionItem, pbHistory, rvHistory, transferDivider,
          tvEmptyHistory, tvUserId, withdrawalDivider);
    }
    // Example: if rv_history is absent, the ten lookups before it succeed, id is left at
    // rv_history and its full resource name goes into the message; later IDs such as tv_user_id
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
