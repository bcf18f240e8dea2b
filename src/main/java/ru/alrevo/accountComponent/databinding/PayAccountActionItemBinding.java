/*
 * Wraps pay_account_action_item: a LinearLayout root with an icon and a label. bind searches for
 * the two children by id and reuses the root itself as llActionRoot, so rootView and llActionRoot
 * hold the same LinearLayout. The first child not found is reported through a NullPointerException
 * carrying its resource name.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class PayAccountActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionIcon;

  /**
   * This is an alias of rootView and is not looked up by id.
   */
  @NonNull
  public final LinearLayout llActionRoot;

  @NonNull
  public final TextView tvLabel;

  private PayAccountActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionIcon, @NonNull LinearLayout llActionRoot,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivActionIcon = ivActionIcon;
    this.llActionRoot = llActionRoot;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAccountActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAccountActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so bind receives the layout root. A parent passed here only supplies layout
    // params until the addView below.
    View root = inflater.inflate(R.layout.pay_account_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAccountActionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id moves to each searched child before its lookup, so a break leaves it on the failing one.
    // iv_action_icon is checked before tv_label.
    missingId: {
      id = R.id.iv_action_icon;
      ImageView ivActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon == null) {
        break missingId;
      }

      // Taken directly from the root, so id is untouched and this view never appears in the
      // missing-id message. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llActionRoot = (LinearLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new PayAccountActionItemBinding((LinearLayout) rootView, ivActionIcon, llActionRoot,
          tvLabel);
    }
    // Looks up the resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
