/*
 * Connects the card pager content layout to typed fields. bind finds ten children by ID in a fixed
 * order and takes the ConstraintLayout root by a cast. It stops at the first missing child with an
 * exception naming it. FgPayCardsListBinding calls bind on its view_pager_holder child, so this
 * layout's rules also govern that screen.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import ru.alrevo.accountComponent.R;
import ru.alrevo.payment.widget.PaymentEditText;

public final class FgPayCardsListContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDepositList;

  /**
   * Same object as rootView: bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout clViewPagerHolder;

  /**
   * Uses the same ID name, et_amount, as FgPayCalculateBinding does (et_coming likewise). Each
   * lookup only searches under its own rootView, so the two layouts do not clash.
   */
  @NonNull
  public final PaymentEditText etAmount;

  @NonNull
  public final PaymentEditText etComing;

  @NonNull
  public final LinearLayout llTextFields;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvBalancePayment;

  @NonNull
  public final TextView tvDstLabel;

  @NonNull
  public final TextView tvSrcPayment;

  @NonNull
  public final ViewPager vpListCards;

  private FgPayCardsListContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDepositList, @NonNull ConstraintLayout clViewPagerHolder,
      @NonNull PaymentEditText etAmount, @NonNull PaymentEditText etComing,
      @NonNull LinearLayout llTextFields, @NonNull PageIndicatorView pageIndicator,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvBalancePayment,
      @NonNull TextView tvDstLabel, @NonNull TextView tvSrcPayment, @NonNull ViewPager vpListCards) {
    this.rootView = rootView;
    this.btnDepositList = btnDepositList;
    this.clViewPagerHolder = clViewPagerHolder;
    this.etAmount = etAmount;
    this.etComing = etComing;
    this.llTextFields = llTextFields;
    this.pageIndicator = pageIndicator;
    this.pbProgress = pbProgress;
    this.tvBalancePayment = tvBalancePayment;
    this.tvDstLabel = tvDstLabel;
    this.tvSrcPayment = tvSrcPayment;
    this.vpListCards = vpListCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPayCardsListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so a null parent is only allowed with false.
   */
  @NonNull
  public static FgPayCardsListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent without
    // adding it. Attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.fg_pay_cards_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPayCardsListContentBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which ID is reported when several are missing: only the
    // first one found absent is named.
    missingId: {
      id = R.id.btn_deposit_list;
      Button btnDepositList = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositList == null) {
        break missingId;
      }

      // Taken by casting the root, which must therefore be a ConstraintLayout or a
      // ClassCastException is thrown here.
      ConstraintLayout clViewPagerHolder = (ConstraintLayout) rootView;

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

      id = R.id.ll_text_fields;
      LinearLayout llTextFields = ViewBindings.findChildViewById(rootView, id);
      if (llTextFields == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_balance_payment;
      TextView tvBalancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePayment == null) {
        break missingId;
      }

      id = R.id.tv_dst_label;
      TextView tvDstLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDstLabel == null) {
        break missingId;
      }

      id = R.id.tv_src_payment;
      TextView tvSrcPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcPayment == null) {
        break missingId;
      }

      id = R.id.vp_list_cards;
      // Last check. Reaching the return below means all ten looked-up views were found.
      ViewPager vpListCards = ViewBindings.findChildViewById(rootView, id);
      if (vpListCards == null) {
        break missingId;
      }

      // The first two ConstraintLayout arguments are the same object, once as the private root and
      // once as clViewPagerHolder.
      return new FgPayCardsListContentBinding((ConstraintLayout) rootView, btnDepositList,
          clViewPagerHolder, etAmount, etComing, llTextFields, pageIndicator, pbProgress,
          tvBalancePayment, tvDstLabel, tvSrcPayment, vpListCards);
    }
    // Example: if every view up to pb_progress is found but tv_balance_payment is missing, id
    // equals R.id.tv_balance_payment and the message includes its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
