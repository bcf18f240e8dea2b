/*
 * Connects a payment-calculation screen layout to typed fields: inflate builds the view tree from
 * R.layout.fg_pay_calculate, and bind looks up each required child by ID in a fixed order. Three
 * of the fields are nested bindings over included layouts rather than plain views. If any ID is
 * absent, bind throws at once and names that ID. Callers reach the widgets through the public
 * final fields and hand getRoot() to whatever hosts the screen.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alrevo.accountComponent.R;
import ru.alrevo.payment.widget.PaymentEditText;

public final class FgPayCalculateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); bind requires the inflated root to be a
   * FrameLayout because it casts to that type twice.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Not a view but a binding built on the view found under btn_google_pay, so its inner widgets
   * are reached through this object.
   */
  @NonNull
  public final GooglepayButtonBinding btnGooglePay;

  @NonNull
  public final ConstraintLayout clCalculate;

  @NonNull
  public final PaymentEditText etAmount;

  @NonNull
  public final PaymentEditText etComing;

  /**
   * Refers to the same object as rootView: bind takes it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final FrameLayout flCalcContainer;

  @NonNull
  public final NestedScrollView nsvCalculate;

  @NonNull
  public final ProgressBar pbCalculate;

  @NonNull
  public final ProgressBar pbDstAmount;

  @NonNull
  public final ProgressBar pbSrcAmount;

  /**
   * Like btnGooglePay, a nested binding over the view with ID spinner_currency. spinnerDst below
   * works the same way for spinner_dst.
   */
  @NonNull
  public final ISpCurrencyBinding spinnerCurrency;

  @NonNull
  public final ISpDstAccsBinding spinnerDst;

  @NonNull
  public final TextView tvDstCommission;

  @NonNull
  public final TextView tvDstConversion;

  @NonNull
  public final TextView tvSrcDescription;

  private FgPayCalculateBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnContinue,
      @NonNull GooglepayButtonBinding btnGooglePay, @NonNull ConstraintLayout clCalculate,
      @NonNull PaymentEditText etAmount, @NonNull PaymentEditText etComing,
      @NonNull FrameLayout flCalcContainer, @NonNull NestedScrollView nsvCalculate,
      @NonNull ProgressBar pbCalculate, @NonNull ProgressBar pbDstAmount,
      @NonNull ProgressBar pbSrcAmount, @NonNull ISpCurrencyBinding spinnerCurrency,
      @NonNull ISpDstAccsBinding spinnerDst, @NonNull TextView tvDstCommission,
      @NonNull TextView tvDstConversion, @NonNull TextView tvSrcDescription) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnGooglePay = btnGooglePay;
    this.clCalculate = clCalculate;
    this.etAmount = etAmount;
    this.etComing = etComing;
    this.flCalcContainer = flCalcContainer;
    this.nsvCalculate = nsvCalculate;
    this.pbCalculate = pbCalculate;
    this.pbDstAmount = pbDstAmount;
    this.pbSrcAmount = pbSrcAmount;
    this.spinnerCurrency = spinnerCurrency;
    this.spinnerDst = spinnerDst;
    this.tvDstCommission = tvDstCommission;
    this.tvDstConversion = tvDstConversion;
    this.tvSrcDescription = tvSrcDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes have no parent to build layout
   * params from, so use the three-argument form when a container is known.
   */
  @NonNull
  public static FgPayCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPayCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attachToRoot stays
    // false. Attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_pay_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPayCalculateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the first
    // view that was not found. The return at the end of the block runs only when every check has
    // passed.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_google_pay;
      View btnGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (btnGooglePay == null) {
        break missingId;
      }
      // Done only after the null check, so the included layout's binding always receives a real
      // view.
      GooglepayButtonBinding binding_btnGooglePay = GooglepayButtonBinding.bind(btnGooglePay);

      id = R.id.cl_calculate;
      ConstraintLayout clCalculate = ViewBindings.findChildViewById(rootView, id);
      if (clCalculate == null) {
        break missingId;
      }

      id = R.id.et_amount;
      PaymentEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_coming;
      PaymentEditText etComing = ViewBindings.findChildViewById(rootView, id);
      if (etComing == null) {
        break missingId;
      }

      // The root is not searched for by ID but cast directly, and a layout whose root is not a
      // FrameLayout fails here with a ClassCastException.
      FrameLayout flCalcContainer = (FrameLayout) rootView;

      id = R.id.nsv_calculate;
      NestedScrollView nsvCalculate = ViewBindings.findChildViewById(rootView, id);
      if (nsvCalculate == null) {
        break missingId;
      }

      id = R.id.pb_calculate;
      ProgressBar pbCalculate = ViewBindings.findChildViewById(rootView, id);
      if (pbCalculate == null) {
        break missingId;
      }

      id = R.id.pb_dst_amount;
      ProgressBar pbDstAmount = ViewBindings.findChildViewById(rootView, id);
      if (pbDstAmount == null) {
        break missingId;
      }

      id = R.id.pb_src_amount;
      ProgressBar pbSrcAmount = ViewBindings.findChildViewById(rootView, id);
      if (pbSrcAmount == null) {
        break missingId;
      }

      id = R.id.spinner_currency;
      View spinnerCurrency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCurrency == null) {
        break missingId;
      }
      ISpCurrencyBinding binding_spinnerCurrency = ISpCurrencyBinding.bind(spinnerCurrency);

      id = R.id.spinner_dst;
      View spinnerDst = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDst == null) {
        break missingId;
      }
      ISpDstAccsBinding binding_spinnerDst = ISpDstAccsBinding.bind(spinnerDst);

      id = R.id.tv_dst_commission;
      TextView tvDstCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvDstCommission == null) {
        break missingId;
      }

      id = R.id.tv_dst_conversion;
      TextView tvDstConversion = ViewBindings.findChildViewById(rootView, id);
      if (tvDstConversion == null) {
        break missingId;
      }

      id = R.id.tv_src_description;
      TextView tvSrcDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcDescription == null) {
        break missingId;
      }

      // Views appear in the same order as the constructor's parameters. flCalcContainer and the
      // first argument are the same object.
      return new FgPayCalculateBinding((FrameLayout) rootView, btnContinue, binding_btnGooglePay,
          clCalculate, etAmount, etComing, flCalcContainer, nsvCalculate, pbCalculate, pbDstAmount,
          pbSrcAmount, binding_spinnerCurrency, binding_spinnerDst, tvDstCommission,
          tvDstConversion, tvSrcDescription);
    }
    // Example: btn_continue is found but btn_google_pay is not, so id still holds
    // R.id.btn_google_pay and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
