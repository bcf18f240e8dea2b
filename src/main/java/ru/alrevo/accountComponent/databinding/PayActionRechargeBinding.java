/*
 * Wraps pay_action_recharge: a LinearLayout root containing an icon, a progress bar and a label,
 * with the root also exposed as llActionRoot. inflate builds the tree and passes the layout root
 * to bind. bind searches the children by id in field order and throws on the first absent one,
 * naming its resource. Otherwise it returns a binding whose final fields never change.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class PayActionRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionRecharge;

  @NonNull
  public final LinearLayout llActionRoot;

  /**
   * A ProgressBar found by its own id, separate from the icon lookup.
   */
  @NonNull
  public final ProgressBar pbActionItem;

  @NonNull
  public final TextView tvLabel;

  private PayActionRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionRecharge, @NonNull LinearLayout llActionRoot,
      @NonNull ProgressBar pbActionItem, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivActionRecharge = ivActionRecharge;
    this.llActionRoot = llActionRoot;
    this.pbActionItem = pbActionItem;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActionRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActionRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_action_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActionRechargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup. For example, if iv_action_recharge is found but pb_action_item
    // is absent, the break leaves id at pb_action_item and tv_label is never searched.
    missingId: {
      id = R.id.iv_action_recharge;
      ImageView ivActionRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivActionRecharge == null) {
        break missingId;
      }

      // The root is used as is, so it adds no lookup. The cast fails with ClassCastException for a
      // root that is not a LinearLayout, even though the icon lookup already succeeded.
      LinearLayout llActionRoot = (LinearLayout) rootView;

      id = R.id.pb_action_item;
      ProgressBar pbActionItem = ViewBindings.findChildViewById(rootView, id);
      if (pbActionItem == null) {
        break missingId;
      }

      // The search covers only this root's subtree, so a tv_label view belonging to some other
      // inflated tree is not matched.
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new PayActionRechargeBinding((LinearLayout) rootView, ivActionRecharge, llActionRoot,
          pbActionItem, tvLabel);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
