/*
 * Gives typed access to the fg_auth_change_pass layout, whose root is a NestedScrollView rather
 * than a ConstraintLayout. inflate builds the tree and passes its root to bind. bind resolves six
 * child ids in order: a button, a container, two edit texts and their two input layouts. It throws
 * naming the first one missing. The password field's layout uses the custom SdkTextInputLayout,
 * while the confirmation field's layout uses the Material TextInputLayout.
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

import com.google.android.material.textfield.TextInputLayout;

import ru.alrevo.accountComponent.R;
import ru.alrevo.common.widget.CardButton;
import ru.alrevo.common.widget.SdkTextInputLayout;

public final class FgAuthChangePassBinding implements ViewBinding {
  /**
   * Declared as NestedScrollView, so getRoot returns that type and bind casts the root to it after
   * all lookups succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the custom CardButton, so the layout must declare that class, or a subclass, under
   * btnChangePass.
   */
  @NonNull
  public final CardButton btnChangePass;

  @NonNull
  public final LinearLayout changePassContainer;

  @NonNull
  public final AppCompatEditText etConfPassword;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final TextInputLayout tilConfPassword;

  @NonNull
  public final SdkTextInputLayout tilPassword;

  private FgAuthChangePassBinding(@NonNull NestedScrollView rootView,
      @NonNull CardButton btnChangePass, @NonNull LinearLayout changePassContainer,
      @NonNull AppCompatEditText etConfPassword, @NonNull AppCompatEditText etPassword,
      @NonNull TextInputLayout tilConfPassword, @NonNull SdkTextInputLayout tilPassword) {
    this.rootView = rootView;
    this.btnChangePass = btnChangePass;
    this.changePassContainer = changePassContainer;
    this.etConfPassword = etConfPassword;
    this.etPassword = etPassword;
    this.tilConfPassword = tilConfPassword;
    this.tilPassword = tilPassword;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgAuthChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgAuthChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches; the code below does so only on request, and it needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.fg_auth_change_pass, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgAuthChangePassBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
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
      AppCompatEditText etConfPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfPassword == null) {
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

      // The two input layouts have different classes. A layout that puts the wrong class under
      // either id throws ClassCastException at its assignment, not the missing-view message.
      id = R.id.tilPassword;
      SdkTextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that isn't a NestedScrollView throws
      // ClassCastException here.
      return new FgAuthChangePassBinding((NestedScrollView) rootView, btnChangePass,
          changePassContainer, etConfPassword, etPassword, tilConfPassword, tilPassword);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
