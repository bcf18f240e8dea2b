/*
 * Keeps direct references to the destination selector's views, so callers can use them without
 * repeated ID lookups. There are two ways to get an instance. inflate inflates the layout into a
 * given parent and then binds that parent. bind takes any view whose subtree already holds the
 * layout. bind checks all eighteen child IDs and builds the object only when every one is found;
 * otherwise it throws and names the first ID that is absent. All fields are final and are set once
 * in the private constructor, so an instance never changes which views it points at.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VDestinationSelectorViewBinding implements ViewBinding {
  /**
   * This is the view the binding was built on. After inflate it is the caller's parent, not a new
   * layout root.
   */
  private final View rootView;

  /**
   * This is a ConstraintLayout Group. Setting its visibility applies to every view it references,
   * so those views can be shown or hidden together.
   */
  public final Group accountGroup;

  public final ImageView icAccountChevron;

  public final ImageView icPaymentMethod;

  public final ImageView icPaymentMethodChevron;

  public final ImageView icPlaceholderChevron;

  /**
   * This is a ConstraintLayout Barrier. Its position follows the farthest edge of the views it
   * references, and it draws nothing itself.
   */
  public final Barrier paymentMethodBottomBarrier;

  public final View paymentMethodDivider;

  /**
   * This is another Group, so its visibility also drives the views it references.
   */
  public final Group paymentMethodGroup;

  /**
   * This Group is for the placeholder views and works the same way as the other Groups.
   */
  public final Group placeholderGroup;

  public final TextView tvAccountBalance;

  public final TextView tvAccountNumber;

  public final TextView tvAccountStatus;

  public final TextView tvAccountType;

  public final TextView tvPaymentMethod;

  public final TextView tvPaymentMethodCommission;

  public final TextView tvPaymentMethodCurrencies;

  public final TextView tvPlaceholderHint;

  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * none of these arguments is null.
   */
  private VDestinationSelectorViewBinding(View rootView, Group accountGroup,
      ImageView icAccountChevron, ImageView icPaymentMethod, ImageView icPaymentMethodChevron,
      ImageView icPlaceholderChevron, Barrier paymentMethodBottomBarrier, View paymentMethodDivider,
      Group paymentMethodGroup, Group placeholderGroup, TextView tvAccountBalance,
      TextView tvAccountNumber, TextView tvAccountStatus, TextView tvAccountType,
      TextView tvPaymentMethod, TextView tvPaymentMethodCommission,
      TextView tvPaymentMethodCurrencies, TextView tvPlaceholderHint, TextView tvTitle) {
    this.rootView = rootView;
    this.accountGroup = accountGroup;
    this.icAccountChevron = icAccountChevron;
    this.icPaymentMethod = icPaymentMethod;
    this.icPaymentMethodChevron = icPaymentMethodChevron;
    this.icPlaceholderChevron = icPlaceholderChevron;
    this.paymentMethodBottomBarrier = paymentMethodBottomBarrier;
    this.paymentMethodDivider = paymentMethodDivider;
    this.paymentMethodGroup = paymentMethodGroup;
    this.placeholderGroup = placeholderGroup;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountStatus = tvAccountStatus;
    this.tvAccountType = tvAccountType;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodCommission = tvPaymentMethodCommission;
    this.tvPaymentMethodCurrencies = tvPaymentMethodCurrencies;
    this.tvPlaceholderHint = tvPlaceholderHint;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view that bind was called with; when the binding came from inflate, that is the
   * parent passed in.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the new views to a non-null root. The parent
   * itself is then bound, so its subtree must end up holding every required ID.
   */
  public static VDestinationSelectorViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The return value is ignored. When a root is given and the views are attached, LayoutInflater
    // returns that root, and that root is what gets bound next.
    inflater.inflate(R.layout.v_destination_selector_view, parent);
    return bind(parent);
  }

  /**
   * bind works on any view whose subtree already contains the layout's children. Each step sets id
   * before searching, so when a lookup fails, id still holds that ID as control leaves the
   * labelled block. The checks run in field order. For example, if both tv_account_number and
   * tv_title were absent, the message would name tv_account_number.
   */
  public static VDestinationSelectorViewBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // The labelled block works as a forward jump. Every break leaves it with id set to the ID that
    // failed, and only a full success returns from inside it.
    missingId: {
      id = R.id.account_group;
      // findChildViewById returns null rather than throwing when nothing under rootView has the
      // ID, and each null check below relies on that.
      Group accountGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountGroup == null) {
        break missingId;
      }

      id = R.id.ic_account_chevron;
      ImageView icAccountChevron = ViewBindings.findChildViewById(rootView, id);
      if (icAccountChevron == null) {
        break missingId;
      }

      id = R.id.ic_payment_method;
      ImageView icPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (icPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ic_payment_method_chevron;
      ImageView icPaymentMethodChevron = ViewBindings.findChildViewById(rootView, id);
      if (icPaymentMethodChevron == null) {
        break missingId;
      }

      id = R.id.ic_placeholder_chevron;
      ImageView icPlaceholderChevron = ViewBindings.findChildViewById(rootView, id);
      if (icPlaceholderChevron == null) {
        break missingId;
      }

      id = R.id.payment_method_bottom_barrier;
      Barrier paymentMethodBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBottomBarrier == null) {
        break missingId;
      }

      id = R.id.payment_method_divider;
      View paymentMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDivider == null) {
        break missingId;
      }

      id = R.id.payment_method_group;
      Group paymentMethodGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGroup == null) {
        break missingId;
      }

      id = R.id.placeholder_group;
      Group placeholderGroup = ViewBindings.findChildViewById(rootView, id);
      if (placeholderGroup == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_account_status;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_commission;
      TextView tvPaymentMethodCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodCommission == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_currencies;
      TextView tvPaymentMethodCurrencies = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodCurrencies == null) {
        break missingId;
      }

      id = R.id.tv_placeholder_hint;
      TextView tvPlaceholderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups succeeded, so no field of the new
      // binding is null.
      return new VDestinationSelectorViewBinding(rootView, accountGroup, icAccountChevron,
          icPaymentMethod, icPaymentMethodChevron, icPlaceholderChevron, paymentMethodBottomBarrier,
          paymentMethodDivider, paymentMethodGroup, placeholderGroup, tvAccountBalance,
          tvAccountNumber, tvAccountStatus, tvAccountType, tvPaymentMethod,
          tvPaymentMethodCommission, tvPaymentMethodCurrencies, tvPlaceholderHint, tvTitle);
    }
    // Converts the numeric ID into its resource name in package:type/entry form, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout is checked when it is bound, so a missing view fails here rather than when its
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
