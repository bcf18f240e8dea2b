/*
 * Gives typed access to the fg_auth_captcha layout under a ConstraintLayout root. Its views
 * include an image, an edit text with its TextInputLayout, a login button, a progress indicator, a
 * container and two text views. inflate builds the tree and calls bind, which resolves eight child
 * ids in a fixed order. The binding is built only when all eight are present; the first missing id
 * is named in a NullPointerException.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class FgAuthCaptchaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final FrameLayout codeContainer;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ProgressBar progress;

  /**
   * The edit text and the TextInputLayout in tilCode are each resolved by their own id, so neither
   * reference is derived from the other.
   */
  @NonNull
  public final AppCompatEditText tetCode;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRefreshCode;

  private FgAuthCaptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull FrameLayout codeContainer,
      @NonNull ImageView imgCode, @NonNull ProgressBar progress,
      @NonNull AppCompatEditText tetCode, @NonNull TextInputLayout tilCode,
      @NonNull TextView tvDescription, @NonNull TextView tvRefreshCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.codeContainer = codeContainer;
    this.imgCode = imgCode;
    this.progress = progress;
    this.tetCode = tetCode;
    this.tilCode = tilCode;
    this.tvDescription = tvDescription;
    this.tvRefreshCode = tvRefreshCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgAuthCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgAuthCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Never lets the inflater attach; when attachToRoot is true, the root is added by hand and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fg_auth_captcha, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgAuthCaptchaBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the message after the block names the view that
    // failed.
    int id;
    missingId: {
      // Example: if tvRefreshCode is the only view missing, the first seven lookups succeed and id
      // ends as R.id.tvRefreshCode. The exception then names that id's resource entry.
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.codeContainer;
      FrameLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.imgCode;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      // The id here is progress, not progress_bar as in other layouts of this package; each
      // binding uses the ids declared in its own layout.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tetCode;
      AppCompatEditText tetCode = ViewBindings.findChildViewById(rootView, id);
      if (tetCode == null) {
        break missingId;
      }

      id = R.id.tilCode;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRefreshCode;
      TextView tvRefreshCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshCode == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root of another type throws
      // ClassCastException here.
      return new FgAuthCaptchaBinding((ConstraintLayout) rootView, btnLogin, codeContainer, imgCode,
          progress, tetCode, tilCode, tvDescription, tvRefreshCode);
    }
    // getResourceName gives the package:type/entry form of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
