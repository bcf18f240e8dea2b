/*
 * Binds the subscription-needed item layout: two ImageViews, ivArrowRight and ivAvgPace, and two
 * TextViews, tvDescription and tvTitle. inflate attaches the layout into the given parent and
 * calls bind on that parent, which then serves as root. bind looks the four ids up in the order
 * arrow, pace, description, title. It builds the binding only when all four are found, and
 * otherwise throws a NullPointerException naming the first missing one.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;

/**
 * Fields are set once in the private constructor, which only bind calls, so each one holds the
 * view found for its id at bind time.
 */
public final class ItemStockSubscriptionNeededBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivAvgPace;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemStockSubscriptionNeededBinding(@NonNull View rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivAvgPace,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivAvgPace = ivAvgPace;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockSubscriptionNeededBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // parent is both the container that receives the layout's views and the root that bind
    // searches.
    inflater.inflate(R.layout.item_stock_subscription_needed, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemStockSubscriptionNeededBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivAvgPace;
      ImageView ivAvgPace = ViewBindings.findChildViewById(rootView, id);
      if (ivAvgPace == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemStockSubscriptionNeededBinding(rootView, ivArrowRight, ivAvgPace,
          tvDescription, tvTitle);
    }
    // If ivArrowRight and ivAvgPace are found but tvDescription is not, id here is
    // R.id.tvDescription and the message ends with ":id/tvDescription"; tvTitle is then never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
