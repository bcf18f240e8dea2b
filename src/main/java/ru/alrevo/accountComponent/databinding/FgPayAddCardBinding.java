/*
 * Binds the add-card payment screen layout, fg_pay_add_card. Its views are an app bar and toolbar,
 * a deposit button, a card view, four PaymentEditText inputs, two image views and a progress bar,
 * under a ConstraintLayout root that is also exposed as clRoot. inflate creates the tree and hands
 * it to bind. bind looks up eleven ids in order, breaking at the first one not found so the
 * exception names it. If all are found, the constructor receives twelve views, with clRoot being
 * the root itself.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.alrevo.accountComponent.R;
import ru.alrevo.payment.widget.PaymentEditText;

public final class FgPayAddCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarAddCard;

  @NonNull
  public final Button btnDepositNewCard;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final PaymentEditText etCardDate;

  @NonNull
  public final PaymentEditText etCardNumber;

  @NonNull
  public final PaymentEditText etCvv;

  @NonNull
  public final PaymentEditText etUserName;

  @NonNull
  public final AppCompatImageView ivCardIo;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final Toolbar payToolbarAddCard;

  @NonNull
  public final ProgressBar pbAddCard;

  private FgPayAddCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarAddCard, @NonNull Button btnDepositNewCard,
      @NonNull ConstraintLayout clRoot, @NonNull CardView cvCard,
      @NonNull PaymentEditText etCardDate, @NonNull PaymentEditText etCardNumber,
      @NonNull PaymentEditText etCvv, @NonNull PaymentEditText etUserName,
      @NonNull AppCompatImageView ivCardIo, @NonNull ImageView ivCardType,
      @NonNull Toolbar payToolbarAddCard, @NonNull ProgressBar pbAddCard) {
    this.rootView = rootView;
    this.appBarAddCard = appBarAddCard;
    this.btnDepositNewCard = btnDepositNewCard;
    this.clRoot = clRoot;
    this.cvCard = cvCard;
    this.etCardDate = etCardDate;
    this.etCardNumber = etCardNumber;
    this.etCvv = etCvv;
    this.etUserName = etUserName;
    this.ivCardIo = ivCardIo;
    this.ivCardType = ivCardType;
    this.payToolbarAddCard = payToolbarAddCard;
    this.pbAddCard = pbAddCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPayAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPayAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's root; attachment is handled
    // below.
    View root = inflater.inflate(R.layout.fg_pay_add_card, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPayAddCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if et_cvv is
    // missing, the five ids before it resolve, id equals R.id.et_cvv at the break, and the lookups
    // for et_user_name through pb_add_card never run.
    missingId: {
      id = R.id.app_bar_add_card;
      AppBarLayout appBarAddCard = ViewBindings.findChildViewById(rootView, id);
      if (appBarAddCard == null) {
        break missingId;
      }

      id = R.id.btn_deposit_new_card;
      Button btnDepositNewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositNewCard == null) {
        break missingId;
      }

      // clRoot is the root cast to ConstraintLayout, not a looked-up child. A different root type
      // throws ClassCastException here, after app_bar_add_card and btn_deposit_new_card have been
      // found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cv_card;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.et_card_date;
      // The generic lookup is cast on assignment. A view under this id that is not a
      // PaymentEditText throws ClassCastException instead of producing null.
      PaymentEditText etCardDate = ViewBindings.findChildViewById(rootView, id);
      if (etCardDate == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      PaymentEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      PaymentEditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      PaymentEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_card_io;
      AppCompatImageView ivCardIo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIo == null) {
        break missingId;
      }

      id = R.id.iv_card_type;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.pay_toolbar_add_card;
      Toolbar payToolbarAddCard = ViewBindings.findChildViewById(rootView, id);
      if (payToolbarAddCard == null) {
        break missingId;
      }

      id = R.id.pb_add_card;
      ProgressBar pbAddCard = ViewBindings.findChildViewById(rootView, id);
      if (pbAddCard == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. rootView is cast again and also passed as
      // clRoot, so both refer to the same layout.
      return new FgPayAddCardBinding((ConstraintLayout) rootView, appBarAddCard,
          btnDepositNewCard, clRoot, cvCard, etCardDate, etCardNumber, etCvv, etUserName, ivCardIo,
          ivCardType, payToolbarAddCard, pbAddCard);
    }
    // Uses the id left by the break to build a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
