/*
 * Binds a layout whose contents are inflated straight into a container the caller supplies, so the
 * binding's root is that container and not a newly created view. inflate adds the layout's views
 * to the parent and then binds the parent. bind looks up four children in a fixed order and
 * throws, naming the first missing id.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class ItemCfdTradingActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvActionValue;

  @NonNull
  public final View viewDivider;

  private ItemCfdTradingActionBinding(@NonNull View rootView, @NonNull ImageView ivRightArrow,
      @NonNull TextView tvActionTitle, @NonNull TextView tvActionValue, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvActionTitle = tvActionTitle;
    this.tvActionValue = tvActionValue;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCfdTradingActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent" when parent is null, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent. Its return value is not
    // needed, because the next line binds parent directly.
    inflater.inflate(R.layout.item_cfd_trading_action, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemCfdTradingActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Same early-exit pattern as the other bindings: break leaves id set to the lookup that
    // failed, for example R.id.tvActionValue when only that view is missing.
    missingId: {
      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tvActionValue;
      TextView tvActionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActionValue == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // No cast is made here, so bind accepts any root view that contains the four children.
      return new ItemCfdTradingActionBinding(rootView, ivRightArrow, tvActionTitle, tvActionValue,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
