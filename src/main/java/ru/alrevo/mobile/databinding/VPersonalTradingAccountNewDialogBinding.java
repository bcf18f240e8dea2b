/*
 * Wraps a dialog-style layout whose root must be a ConstraintLayout, and exposes five of its views
 * as typed fields: a top-up button, a close image, an icon, a description and a title. Both
 * inflate methods first build the layout without attaching it, attach it only on request, and then
 * hand the new root to bind. bind checks each id in turn and fails on the first one absent, so a
 * binding never holds a null view.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class VPersonalTradingAccountNewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private VPersonalTradingAccountNewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTopUp, @NonNull ImageView closeButton,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.closeButton = closeButton;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPersonalTradingAccountNewDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so the returned root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPersonalTradingAccountNewDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so layout params can be taken from the
    // parent without adding the view yet. The add happens explicitly below.
    View root = inflater.inflate(R.layout.v_personal_trading_account_new_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPersonalTradingAccountNewDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order is btn_top_up, close_button, iv_icon, tv_desc, tv_title. For example, if both
    // iv_icon and tv_title are missing, the error names iv_icon.
    missingId: {
      id = R.id.btn_top_up;
      Button btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a root of another type fails
      // here with a ClassCastException rather than a missing-id error.
      return new VPersonalTradingAccountNewDialogBinding((ConstraintLayout) rootView, btnTopUp,
          closeButton, ivIcon, tvDesc, tvTitle);
    }
    // id is the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
