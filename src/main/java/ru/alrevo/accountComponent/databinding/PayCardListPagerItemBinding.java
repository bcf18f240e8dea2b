/*
 * Wraps pay_card_list_pager_item: a CardView root with two images and two text views, the root
 * also exposed as cvPagerItem. bind first casts the root, then searches the four children by id in
 * field order. A missing child ends the search and raises a NullPointerException carrying its
 * resource name. rootView and cvPagerItem always refer to the same CardView.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class PayCardListPagerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is an alias of rootView, not found by id.
   */
  @NonNull
  public final CardView cvPagerItem;

  @NonNull
  public final ImageView ivListCardType;

  @NonNull
  public final ImageView ivRemoveCard;

  @NonNull
  public final TextView tvCardHolder;

  @NonNull
  public final TextView tvListCardNumber;

  private PayCardListPagerItemBinding(@NonNull CardView rootView, @NonNull CardView cvPagerItem,
      @NonNull ImageView ivListCardType, @NonNull ImageView ivRemoveCard,
      @NonNull TextView tvCardHolder, @NonNull TextView tvListCardNumber) {
    this.rootView = rootView;
    this.cvPagerItem = cvPagerItem;
    this.ivListCardType = ivListCardType;
    this.ivRemoveCard = ivRemoveCard;
    this.tvCardHolder = tvCardHolder;
    this.tvListCardNumber = tvListCardNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCardListPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCardListPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so bind gets the CardView itself. Any parent only supplies layout params
    // until the addView below.
    View root = inflater.inflate(R.layout.pay_card_list_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCardListPagerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException before id is ever set. Every break below follows an assignment to id,
      // which is what Java's definite-assignment rule needs for id to be read after the block.
      CardView cvPagerItem = (CardView) rootView;

      id = R.id.iv_list_card_type;
      ImageView ivListCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivListCardType == null) {
        break missingId;
      }

      id = R.id.iv_remove_card;
      ImageView ivRemoveCard = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveCard == null) {
        break missingId;
      }

      id = R.id.tv_card_holder;
      TextView tvCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHolder == null) {
        break missingId;
      }

      // This is the last lookup; the binding is built only when all four succeed.
      id = R.id.tv_list_card_number;
      TextView tvListCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvListCardNumber == null) {
        break missingId;
      }

      return new PayCardListPagerItemBinding((CardView) rootView, cvPagerItem, ivListCardType,
          ivRemoveCard, tvCardHolder, tvListCardNumber);
    }
    // For example, when the card holder text view is absent, id is still tv_card_holder and the
    // message ends in id/tv_card_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
