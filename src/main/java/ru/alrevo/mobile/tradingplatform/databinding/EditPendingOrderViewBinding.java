/*
 * Binds the pending-order edit layout. Its views are order price and volume with titles,
 * pending-order, price and trigger-price boxes, stop-loss and take-profit boxes, two buttons and a
 * position icon. As with the open-order view, inflate adds the layout's views into the caller's
 * parent and binds that parent, and bind can also wrap any view already holding these children.
 * Twelve children are looked up in field order: eleven are required, and the first one missing
 * throws, while positionIcon is stored as null when absent.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.core.view.TextValueBoxView;

public final class EditPendingOrderViewBinding implements ViewBinding {
  /**
   * The parent from inflate, or the view given to bind; the bound children are descendants of it
   * rather than of a layout root of their own.
   */
  private final View rootView;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderPriceTitle;

  @NonNull
  public final TextView orderVolume;

  @NonNull
  public final TextView orderVolumeTitle;

  /**
   * Five fields share the TextValueBoxView type: pendingOrderBox, the two price boxes, and the
   * stop-loss and take-profit boxes, each found under its own ID.
   */
  @NonNull
  public final TextValueBoxView pendingOrderBox;

  @NonNull
  public final TextValueBoxView pendingOrderPriceBox;

  @NonNull
  public final TextValueBoxView pendingOrderTriggerPriceBox;

  /**
   * Nullable because bind does not require it. Callers must check it before use, while every other
   * field is guaranteed non-null.
   */
  @Nullable
  public final ImageView positionIcon;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextValueBoxView stopLossBox;

  @NonNull
  public final TextValueBoxView takeProfitBox;

  private EditPendingOrderViewBinding(@NonNull View rootView, @NonNull TextView orderPrice,
      @NonNull TextView orderPriceTitle, @NonNull TextView orderVolume,
      @NonNull TextView orderVolumeTitle, @NonNull TextValueBoxView pendingOrderBox,
      @NonNull TextValueBoxView pendingOrderPriceBox,
      @NonNull TextValueBoxView pendingOrderTriggerPriceBox, @Nullable ImageView positionIcon,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull TextValueBoxView stopLossBox, @NonNull TextValueBoxView takeProfitBox) {
    this.rootView = rootView;
    this.orderPrice = orderPrice;
    this.orderPriceTitle = orderPriceTitle;
    this.orderVolume = orderVolume;
    this.orderVolumeTitle = orderVolumeTitle;
    this.pendingOrderBox = pendingOrderBox;
    this.pendingOrderPriceBox = pendingOrderPriceBox;
    this.pendingOrderTriggerPriceBox = pendingOrderTriggerPriceBox;
    this.positionIcon = positionIcon;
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
  public static EditPendingOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, since the views are attached into it and it is what bind
    // searches afterwards.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.edit_pending_order_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EditPendingOrderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each required lookup, so a break leaves it at the first absent view. For
    // example, with the four order text views present but pending_order_box missing, the message
    // names pending_order_box and the boxes after it are not searched.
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

      id = R.id.pending_order_box;
      TextValueBoxView pendingOrderBox = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderBox == null) {
        break missingId;
      }

      // These two IDs are camelCase while the rest are snake_case. Each lookup uses the exact R.id
      // name, so renaming either in the layout must be matched here.
      id = R.id.pendingOrderPriceBox;
      TextValueBoxView pendingOrderPriceBox = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderPriceBox == null) {
        break missingId;
      }

      id = R.id.pendingOrderTriggerPriceBox;
      TextValueBoxView pendingOrderTriggerPriceBox = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderTriggerPriceBox == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      ImageView positionIcon = ViewBindings.findChildViewById(rootView, R.id.position_icon);

      // The optional position_icon lookup above leaves id unchanged and this line resets it, so
      // the exception can only report a required view.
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

      // Reached only once all eleven required views are found; positionIcon is passed through as
      // found, possibly null.
      return new EditPendingOrderViewBinding(rootView, orderPrice, orderPriceTitle, orderVolume,
          orderVolumeTitle, pendingOrderBox, pendingOrderPriceBox, pendingOrderTriggerPriceBox,
          positionIcon, primaryButton, secondaryButton, stopLossBox, takeProfitBox);
    }
    // Runs only after a break; the resource name replaces the raw integer ID in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
