/*
 * Binds fragment_verification_code: a ConstraintLayout holding a MaterialButton, a
 * CodeConfirmationView and two TextViews. Both inflate methods delegate to bind, which requires
 * all four children and throws NullPointerException naming the first absent one. The fields are
 * final and set once in the private constructor, so a binding always refers to the view objects of
 * the tree it was built from.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alrevo.accountComponent.R;
import ru.alrevo.personal_account.common.ui.code_confirmation.CodeConfirmationView;

public final class FragmentVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnResendCode;

  /**
   * Typed as CodeConfirmationView, so the element under code_confirmation_view must be that class
   * or a subclass. Otherwise, assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final CodeConfirmationView codeConfirmationView;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textVerificationInfo;

  private FragmentVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnResendCode,
      @NonNull CodeConfirmationView codeConfirmationView, @NonNull TextView textTimer,
      @NonNull TextView textVerificationInfo) {
    this.rootView = rootView;
    this.btnResendCode = btnResendCode;
    this.codeConfirmationView = codeConfirmationView;
    this.textTimer = textTimer;
    this.textVerificationInfo = textVerificationInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verification_code, parent, false);
    // The root is added only after inflation returns, so a layout that fails to inflate is never
    // attached. bind runs after the add, however, so a missing child still throws with the root
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_resend_code;
      MaterialButton btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.code_confirmation_view;
      CodeConfirmationView codeConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (codeConfirmationView == null) {
        break missingId;
      }

      id = R.id.text_timer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.text_verification_info;
      TextView textVerificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (textVerificationInfo == null) {
        break missingId;
      }

      return new FragmentVerificationCodeBinding((ConstraintLayout) rootView, btnResendCode,
          codeConfirmationView, textTimer, textVerificationInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
