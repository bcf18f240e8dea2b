/*
 * Binds the views of the fg_auth_pincode layout to typed, non-null fields: a skip/back text, a
 * user-info container with the user's full name, a PIN state text, and two widgets from the common
 * module, a keyboard and a circular progress view. Both inflate overloads funnel into bind. bind
 * finds each child by id in a fixed order, stops at the first missing one, and otherwise passes
 * all of them to the private constructor. Each instance is tied to the one inflated tree it wraps.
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

import ru.alrevo.accountComponent.R;
import ru.alrevo.common.widget.circle_progress.CircleProgressView;
import ru.alrevo.common.widget.pincode_keyboard.KeyboardView;

public final class FgAuthPincodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSkipBack;

  /**
   * Found under the id cl_user_info. This layout mixes underscored ids with camel-case ones, and
   * each field name is the camel-case form of its id, so searching the layout file for a field
   * name may not find it.
   */
  @NonNull
  public final ConstraintLayout clUserInfo;

  /**
   * Found under pin_code_keyboard_view. findChildViewById is generic, so if the view at that id
   * has some other class, the assignment in bind throws ClassCastException instead of reporting it
   * as missing.
   */
  @NonNull
  public final KeyboardView pinCodeKeyboardView;

  @NonNull
  public final CircleProgressView pinCodeRoundView;

  @NonNull
  public final TextView tvPinCodeState;

  @NonNull
  public final TextView tvUserFullName;

  /**
   * Private and reached only through bind once all six lookups succeed, which keeps every public
   * field non-null.
   */
  private FgAuthPincodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSkipBack,
      @NonNull ConstraintLayout clUserInfo, @NonNull KeyboardView pinCodeKeyboardView,
      @NonNull CircleProgressView pinCodeRoundView, @NonNull TextView tvPinCodeState,
      @NonNull TextView tvUserFullName) {
    this.rootView = rootView;
    this.btnSkipBack = btnSkipBack;
    this.clUserInfo = clUserInfo;
    this.pinCodeKeyboardView = pinCodeKeyboardView;
    this.pinCodeRoundView = pinCodeRoundView;
    this.tvPinCodeState = tvPinCodeState;
    this.tvUserFullName = tvUserFullName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgAuthPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgAuthPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. When attachToParent is true, the
    // parent must be non-null, since the root is then added to it by addView.
    View root = inflater.inflate(R.layout.fg_auth_pincode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgAuthPincodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and the first null one breaks out of the block. If
    // btnSkipBack and cl_user_info exist but pin_code_keyboard_view does not, id holds that
    // keyboard id and the later three views are not searched.
    missingId: {
      id = R.id.btnSkipBack;
      TextView btnSkipBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipBack == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.pin_code_keyboard_view;
      KeyboardView pinCodeKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeKeyboardView == null) {
        break missingId;
      }

      id = R.id.pin_code_round_view;
      CircleProgressView pinCodeRoundView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeRoundView == null) {
        break missingId;
      }

      id = R.id.tvPinCodeState;
      TextView tvPinCodeState = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCodeState == null) {
        break missingId;
      }

      id = R.id.tvUserFullName;
      TextView tvUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFullName == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast; clUserInfo is a separate
      // ConstraintLayout found inside it.
      return new FgAuthPincodeBinding((ConstraintLayout) rootView, btnSkipBack, clUserInfo,
          pinCodeKeyboardView, pinCodeRoundView, tvPinCodeState, tvUserFullName);
    }
    // Resolves the id of the failed lookup to its resource name for the message; the exception
    // type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
