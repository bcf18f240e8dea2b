/*
 * Binds the views of the fg_auth_login_pass layout to typed, non-null fields, so callers reach the
 * login and password inputs, their wrapping TextInputLayouts, the forgot-password text and the
 * login button without searching by id. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each child in a fixed order and hands them all to the private
 * constructor. bind can also wrap a tree inflated elsewhere, and each instance stays tied to the
 * one tree it was built from.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.alrevo.accountComponent.R;

public final class FgAuthLoginPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etLogin;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final TextInputLayout tilLogin;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so none of
   * these fields is ever null.
   */
  private FgAuthLoginPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etLogin, @NonNull AppCompatEditText etPassword,
      @NonNull TextView forgotPassword, @NonNull MaterialButton login,
      @NonNull TextInputLayout tilLogin, @NonNull TextInputLayout tilPassword) {
    this.rootView = rootView;
    this.etLogin = etLogin;
    this.etPassword = etPassword;
    this.forgotPassword = forgotPassword;
    this.login = login;
    this.tilLogin = tilLogin;
    this.tilPassword = tilPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgAuthLoginPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgAuthLoginPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build the root's layout
    // params from it while attaching is left to the next lines. Passing attachToParent as true
    // therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fg_auth_login_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgAuthLoginPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is left at the first lookup that returns null, and only then does control
    // reach the exception below, with id still holding that lookup's id. For example, if etLogin
    // is found but etPassword is not, id is R.id.etPassword and the views after it are never
    // searched.
    missingId: {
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

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException, not with the missing-view message.
      return new FgAuthLoginPassBinding((ConstraintLayout) rootView, etLogin, etPassword,
          forgotPassword, login, tilLogin, tilPassword);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in, for example, id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
