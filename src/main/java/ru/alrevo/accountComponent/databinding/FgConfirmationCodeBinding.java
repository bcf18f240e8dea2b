/*
 * Binds the fg_confirmation_code layout to typed references for twelve members. One member,
 * receiveCodeContainer, is a nested binding rather than a view. inflate builds the tree and hands
 * it to bind. bind resolves each child in a fixed order, delegating the included container to that
 * nested binding's own bind, and either constructs the binding or throws with the first missing
 * id. All fields are final and refer into the tree that getRoot returns.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ru.alrevo.accountComponent.R;

public final class FgConfirmationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarReceiveCode;

  @NonNull
  public final MaterialButton btnChange;

  /**
   * Same object as the root view, taken by a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RadioButton rbEmail;

  @NonNull
  public final RadioButton rbSms;

  /**
   * Holds the nested binding built from the view with id receive_code_container, not that view
   * itself.
   */
  @NonNull
  public final SdkVReceiveCodeBinding receiveCodeContainer;

  @NonNull
  public final RadioGroup rgContainer;

  @NonNull
  public final Toolbar tbReceiveCode;

  @NonNull
  public final TextView tvMethodOfObtaining;

  @NonNull
  public final TextView tvNoAccess;

  @NonNull
  public final TextView tvTimerDesc;

  @NonNull
  public final TextView tvTopTextView;

  private FgConfirmationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarReceiveCode, @NonNull MaterialButton btnChange,
      @NonNull ConstraintLayout clRoot, @NonNull RadioButton rbEmail, @NonNull RadioButton rbSms,
      @NonNull SdkVReceiveCodeBinding receiveCodeContainer, @NonNull RadioGroup rgContainer,
      @NonNull Toolbar tbReceiveCode, @NonNull TextView tvMethodOfObtaining,
      @NonNull TextView tvNoAccess, @NonNull TextView tvTimerDesc, @NonNull TextView tvTopTextView) {
    this.rootView = rootView;
    this.appBarReceiveCode = appBarReceiveCode;
    this.btnChange = btnChange;
    this.clRoot = clRoot;
    this.rbEmail = rbEmail;
    this.rbSms = rbSms;
    this.receiveCodeContainer = receiveCodeContainer;
    this.rgContainer = rgContainer;
    this.tbReceiveCode = tbReceiveCode;
    this.tvMethodOfObtaining = tvMethodOfObtaining;
    this.tvNoAccess = tvNoAccess;
    this.tvTimerDesc = tvTimerDesc;
    this.tvTopTextView = tvTopTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fg_confirmation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgConfirmationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup, so a break leaves it at the failing id. For example, if both
    // rb_sms and tv_timer_desc are absent, only rb_sms is named.
    missingId: {
      id = R.id.app_bar_receive_code;
      AppBarLayout appBarReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (appBarReceiveCode == null) {
        break missingId;
      }

      id = R.id.btn_change;
      MaterialButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      // findChildViewById searches descendants only, so the root is cast rather than found. A root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.rb_email;
      RadioButton rbEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbEmail == null) {
        break missingId;
      }

      id = R.id.rb_sms;
      RadioButton rbSms = ViewBindings.findChildViewById(rootView, id);
      if (rbSms == null) {
        break missingId;
      }

      id = R.id.receive_code_container;
      View receiveCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiveCodeContainer == null) {
        break missingId;
      }
      // The container is found as a plain View and passed to the nested binding's bind. Nothing
      // here catches, so any exception from that call propagates out of this method, and the
      // lookups from rg_container onward then never run.
      SdkVReceiveCodeBinding binding_receiveCodeContainer = SdkVReceiveCodeBinding.bind(receiveCodeContainer);

      id = R.id.rg_container;
      RadioGroup rgContainer = ViewBindings.findChildViewById(rootView, id);
      if (rgContainer == null) {
        break missingId;
      }

      id = R.id.tb_receive_code;
      Toolbar tbReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (tbReceiveCode == null) {
        break missingId;
      }

      id = R.id.tvMethodOfObtaining;
      TextView tvMethodOfObtaining = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodOfObtaining == null) {
        break missingId;
      }

      id = R.id.tvNoAccess;
      TextView tvNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccess == null) {
        break missingId;
      }

      id = R.id.tv_timer_desc;
      TextView tvTimerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerDesc == null) {
        break missingId;
      }

      id = R.id.tvTopTextView;
      TextView tvTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTextView == null) {
        break missingId;
      }

      return new FgConfirmationCodeBinding((ConstraintLayout) rootView, appBarReceiveCode, btnChange,
          clRoot, rbEmail, rbSms, binding_receiveCodeContainer, rgContainer, tbReceiveCode,
          tvMethodOfObtaining, tvNoAccess, tvTimerDesc, tvTopTextView);
    }
    // Reached only through a break. getResourceName expands the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
