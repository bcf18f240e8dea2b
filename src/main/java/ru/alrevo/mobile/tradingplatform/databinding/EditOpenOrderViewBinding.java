/*
 * Binds the open-order edit layout: price, volume and profit values with their titles, stop-loss
 * and take-profit TextValueBoxView boxes, and primary and secondary buttons. inflate adds the
 * layout's views into the caller's parent and binds that parent, so the binding has no root of its
 * own. bind can also wrap any view that already holds these children. All ten children are
 * required, and bind stops at the first one missing with an exception naming it.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.core.view.TextValueBoxView;

public final class EditOpenOrderViewBinding implements ViewBinding {
  /**
   * Set from bind's non-null rootView. For inflate it is the parent passed in.
   */
  private final View rootView;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderPriceTitle;

  @NonNull
  public final TextView orderProfit;

  @NonNull
  public final TextView orderProfitTitle;

  @NonNull
  public final TextView orderVolume;

  @NonNull
  public final TextView orderVolumeTitle;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * stopLossBox and takeProfitBox use the project's TextValueBoxView type, so their lookups return
   * that type directly.
   */
  @NonNull
  public final TextValueBoxView stopLossBox;

  @NonNull
  public final TextValueBoxView takeProfitBox;

  private EditOpenOrderViewBinding(@NonNull View rootView, @NonNull TextView orderPrice,
      @NonNull TextView orderPriceTitle, @NonNull TextView orderProfit,
      @NonNull TextView orderProfitTitle, @NonNull TextView orderVolume,
      @NonNull TextView orderVolumeTitle, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TextValueBoxView stopLossBox,
      @NonNull TextValueBoxView takeProfitBox) {
    this.rootView = rootView;
    this.orderPrice = orderPrice;
    this.orderPriceTitle = orderPriceTitle;
    this.orderProfit = orderProfit;
    this.orderProfitTitle = orderProfitTitle;
    this.orderVolume = orderVolume;
    this.orderVolumeTitle = orderVolumeTitle;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.stopLossBox = stopLossBox;
    this.takeProfitBox = takeProfitBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditOpenOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the layout's views are attached into it rather than to a new
    // root. A null parent fails here, before any inflation, with a message naming it.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, inflate attaches the views to parent and returns parent, so the result
    // is ignored.
    inflater.inflate(R.layout.edit_open_order_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EditOpenOrderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in field order, and id is set before each, so on a break it holds the first
    // absent view. For example, if the price views exist but order_profit does not, id equals
    // R.id.order_profit, the message reports that name, and the later views are not searched.
    missingId: {
      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_price_title;
      TextView orderPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTitle == null) {
        break missingId;
      }

      id = R.id.order_profit;
      TextView orderProfit = ViewBindings.findChildViewById(rootView, id);
      if (orderProfit == null) {
        break missingId;
      }

      id = R.id.order_profit_title;
      TextView orderProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderProfitTitle == null) {
        break missingId;
      }

      id = R.id.order_volume;
      TextView orderVolume = ViewBindings.findChildViewById(rootView, id);
      if (orderVolume == null) {
        break missingId;
      }

      id = R.id.order_volume_title;
      TextView orderVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderVolumeTitle == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.stop_loss_box;
      TextValueBoxView stopLossBox = ViewBindings.findChildViewById(rootView, id);
      if (stopLossBox == null) {
        break missingId;
      }

      id = R.id.take_profit_box;
      TextValueBoxView takeProfitBox = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitBox == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which matches every field being
      // NonNull.
      return new EditOpenOrderViewBinding(rootView, orderPrice, orderPriceTitle, orderProfit,
          orderProfitTitle, orderVolume, orderVolumeTitle, primaryButton, secondaryButton,
          stopLossBox, takeProfitBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
