/*
 * Gives typed access to the tvTimeFormat and tvTittleTradeSession TextViews of the
 * trade_session_item_view layout. inflate places the layout's views into a required parent and
 * binds that parent, so the binding's root is the caller's ViewGroup. bind returns an instance
 * only when both TextViews are found, and otherwise throws, naming the missing id.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;

public final class TradeSessionItemViewBinding implements ViewBinding {
  /**
   * This field holds the view given to bind, which after inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTimeFormat;

  @NonNull
  public final TextView tvTittleTradeSession;

  private TradeSessionItemViewBinding(@NonNull View rootView, @NonNull TextView tvTimeFormat,
      @NonNull TextView tvTittleTradeSession) {
    this.rootView = rootView;
    this.tvTimeFormat = tvTimeFormat;
    this.tvTittleTradeSession = tvTittleTradeSession;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeSessionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater runs.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent and no attach flag, the inflated views are attached to parent
    // immediately.
    inflater.inflate(R.layout.trade_session_item_view, parent);
    // Binding on parent makes it the root returned by getRoot, and the two ids are searched among
    // its descendants.
    return bind(parent);
  }

  @NonNull
  public static TradeSessionItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvTimeFormat;
      TextView tvTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      id = R.id.tvTittleTradeSession;
      TextView tvTittleTradeSession = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleTradeSession == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast can fail here.
      return new TradeSessionItemViewBinding(rootView, tvTimeFormat, tvTittleTradeSession);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
