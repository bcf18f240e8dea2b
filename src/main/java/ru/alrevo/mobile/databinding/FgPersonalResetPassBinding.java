/*
 * Wraps the fg_personal_reset_pass layout, whose root is a NestedScrollView. It holds a container,
 * login, password and password-confirmation SdkInputWidget fields, and a CardButton for changing
 * the password. inflate builds the tree, and bind looks up those five views by id, failing with a
 * NullPointerException that names the first absent one. Every instance therefore holds non-null
 * views.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.common.widget.CardButton;
import ru.alrevo.mobile.R;
import ru.alrevo.payment.widget.input_widget.SdkInputWidget;

public final class FgPersonalResetPassBinding implements ViewBinding {
  /**
   * The scroll view root. No public field refers to it, so it is reachable only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardButton btnChangePass;

  @NonNull
  public final LinearLayout changePassContainer;

  @NonNull
  public final SdkInputWidget etConfPassword;

  @NonNull
  public final SdkInputWidget etLogin;

  @NonNull
  public final SdkInputWidget etPassword;

  private FgPersonalResetPassBinding(@NonNull NestedScrollView rootView,
      @NonNull CardButton btnChangePass, @NonNull LinearLayout changePassContainer,
      @NonNull SdkInputWidget etConfPassword, @NonNull SdkInputWidget etLogin,
      @NonNull SdkInputWidget etPassword) {
    this.rootView = rootView;
    this.btnChangePass = btnChangePass;
    this.changePassContainer = changePassContainer;
    this.etConfPassword = etConfPassword;
    this.etLogin = etLogin;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPersonalResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPersonalResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is always done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fg_personal_reset_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPersonalResetPassBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The ids in this layout are camelCase and match the field names exactly. The lookups run in
      // field order, so the button is checked first.
      id = R.id.btnChangePass;
      CardButton btnChangePass = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePass == null) {
        break missingId;
      }

      id = R.id.changePassContainer;
      LinearLayout changePassContainer = ViewBindings.findChildViewById(rootView, id);
      if (changePassContainer == null) {
        break missingId;
      }

      id = R.id.etConfPassword;
      SdkInputWidget etConfPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfPassword == null) {
        break missingId;
      }

      id = R.id.etLogin;
      SdkInputWidget etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      SdkInputWidget etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new FgPersonalResetPassBinding((NestedScrollView) rootView, btnChangePass,
          changePassContainer, etConfPassword, etLogin, etPassword);
    }
    // For example, if etLogin is missing but the button, container and etConfPassword are found,
    // id holds R.id.etLogin, and the message ends in id/etLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
