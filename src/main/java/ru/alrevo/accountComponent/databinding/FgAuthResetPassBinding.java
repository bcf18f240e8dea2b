/*
 * Binds the views of the fg_auth_reset_pass layout, which has a NestedScrollView root, to non-null
 * fields. These are a change-password button, a LinearLayout container, and three inputs (login,
 * password, password confirmation), each paired with a TextInputLayout. inflate builds the tree
 * and hands it to bind. bind searches eight ids in a fixed order and either builds the binding or
 * throws naming the first id it could not find. Each instance wraps exactly one inflated tree.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.alrevo.accountComponent.R;

public final class FgAuthResetPassBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnChangePass;

  /**
   * A LinearLayout found inside the scroll root, not the root itself; getRoot returns the
   * NestedScrollView.
   */
  @NonNull
  public final LinearLayout changePassContainer;

  /**
   * Each input field has a matching TextInputLayout field with the same suffix (etConfPassword
   * with tilConfPassword, and so on). bind looks up both separately, so both ids must exist in the
   * layout.
   */
  @NonNull
  public final AppCompatEditText etConfPassword;

  @NonNull
  public final AppCompatEditText etLogin;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final TextInputLayout tilConfPassword;

  @NonNull
  public final TextInputLayout tilLogin;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * Private: only bind creates instances, and only after all eight views were found.
   */
  private FgAuthResetPassBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnChangePass, @NonNull LinearLayout changePassContainer,
      @NonNull AppCompatEditText etConfPassword, @NonNull AppCompatEditText etLogin,
      @NonNull AppCompatEditText etPassword, @NonNull TextInputLayout tilConfPassword,
      @NonNull TextInputLayout tilLogin, @NonNull TextInputLayout tilPassword) {
    this.rootView = rootView;
    this.btnChangePass = btnChangePass;
    this.changePassContainer = changePassContainer;
    this.etConfPassword = etConfPassword;
    this.etLogin = etLogin;
    this.etPassword = etPassword;
    this.tilConfPassword = tilConfPassword;
    this.tilLogin = tilLogin;
    this.tilPassword = tilPassword;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgAuthResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgAuthResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. With attachToParent true it must
    // be non-null, because the root is then added to it.
    View root = inflater.inflate(R.layout.fg_auth_reset_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgAuthResetPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of the lookups below decides which id is reported when several are missing. For
    // example, with both etConfPassword and tilPassword absent, the loop stops at etConfPassword
    // and id holds R.id.etConfPassword, so tilPassword is never searched.
    missingId: {
      id = R.id.btnChangePass;
      MaterialButton btnChangePass = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePass == null) {
        break missingId;
      }

      id = R.id.changePassContainer;
      LinearLayout changePassContainer = ViewBindings.findChildViewById(rootView, id);
      if (changePassContainer == null) {
        break missingId;
      }

      id = R.id.etConfPassword;
      AppCompatEditText etConfPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfPassword == null) {
        break missingId;
      }

      id = R.id.etLogin;
      AppCompatEditText etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tilConfPassword;
      TextInputLayout tilConfPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfPassword == null) {
        break missingId;
      }

      id = R.id.tilLogin;
      TextInputLayout tilLogin = ViewBindings.findChildViewById(rootView, id);
      if (tilLogin == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      // The cast needs a NestedScrollView root; any other root class throws ClassCastException
      // here before the constructor runs.
      return new FgAuthResetPassBinding((NestedScrollView) rootView, btnChangePass,
          changePassContainer, etConfPassword, etLogin, etPassword, tilConfPassword, tilLogin,
          tilPassword);
    }
    // Converts the id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
