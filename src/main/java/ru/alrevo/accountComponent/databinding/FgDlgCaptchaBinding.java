/*
 * Binds the captcha dialog layout to typed fields. inflate builds the view tree from
 * fg_dlg_captcha and passes its root to bind. bind looks up seven child views by id and hands them
 * to the private constructor. An instance is created only when every lookup succeeds, so each
 * public field is non-null once bind returns. Callers either inflate new views or call bind on a
 * root they already hold, and getRoot returns that same root object.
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

import com.google.android.material.textfield.TextInputLayout;

import ru.alrevo.accountComponent.R;

public final class FgDlgCaptchaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout codeContainer;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatEditText tetCode;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRefreshCode;

  private FgDlgCaptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout codeContainer, @NonNull ImageView imgCode,
      @NonNull ProgressBar progress, @NonNull AppCompatEditText tetCode,
      @NonNull TextInputLayout tilCode, @NonNull TextView tvDescription,
      @NonNull TextView tvRefreshCode) {
    this.rootView = rootView;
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
  public static FgDlgCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgDlgCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it. Attaching
    // is always false here and done separately below, so bind always receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.fg_dlg_captcha, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgDlgCaptchaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and each miss breaks out with id still set to the view that was
    // not found. Only the first missing view is reported. For example, if codeContainer is found
    // but imgCode is not, id equals R.id.imgCode at the break, the later five lookups never run,
    // and the message names imgCode.
    missingId: {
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

      // This cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new FgDlgCaptchaBinding((ConstraintLayout) rootView, codeContainer, imgCode, progress,
          tetCode, tilCode, tvDescription, tvRefreshCode);
    }
    // Turns the numeric id left by the break into its resource name, so the exception names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
