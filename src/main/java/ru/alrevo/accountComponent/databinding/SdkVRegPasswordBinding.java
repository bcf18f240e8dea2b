/*
 * Gives typed access to a layout with a single password field, an edit text inside its
 * TextInputLayout. inflate attaches the layout's views to a caller-supplied parent and then binds
 * that parent, so the parent is the root that getRoot returns. bind looks up the edit text and
 * then the wrapper, and throws naming the first one it cannot find.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class SdkVRegPasswordBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final TextInputLayout tilPassword;

  private SdkVRegPasswordBinding(@NonNull View rootView, @NonNull AppCompatEditText etPassword,
      @NonNull TextInputLayout tilPassword) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.tilPassword = tilPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkVRegPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must not be null because the views are attached to it and then found through it.
    Objects.requireNonNull(parent, "parent");
    // The inflater's return value is dropped because bind works on parent directly.
    inflater.inflate(R.layout.sdk_v_reg_password, parent);
    return bind(parent);
  }

  @NonNull
  public static SdkVRegPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // etPassword is found and tilPassword is not, the message names tilPassword.
    missingId: {
      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      return new SdkVRegPasswordBinding(rootView, etPassword, tilPassword);
    }
    // Turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
