/*
 * Binds the views of the fg_auth_second_step layout, which has a NestedScrollView root, to
 * non-null fields. These are a login button, a ConstraintLayout guideline, three text views (top
 * text, method of obtaining, timer), and an included layout. That included layout is wrapped in
 * its own SdkVReceiveCodeBinding rather than exposed as a plain View. inflate builds the tree and
 * calls bind, which finds the children in order, binds the included layout as it goes, and either
 * constructs the binding or throws naming the first missing id.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alrevo.accountComponent.R;

public final class FgAuthSecondStepBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnLogin;

  /**
   * A Guideline is a positioning helper that ConstraintLayout does not draw. It is still looked up
   * like any other view, so bind fails if its id is missing.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Holds a binding of the included layout rather than a View, so the views inside
   * receive_code_container are reached through this object's fields.
   */
  @NonNull
  public final SdkVReceiveCodeBinding receiveCodeContainer;

  @NonNull
  public final TextView tvMethodOfObtaining;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTopTextView;

  /**
   * Only bind calls this, after all lookups and the nested bind have succeeded.
   */
  private FgAuthSecondStepBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnLogin, @NonNull Guideline guideline,
      @NonNull SdkVReceiveCodeBinding receiveCodeContainer,
      @NonNull TextView tvMethodOfObtaining, @NonNull TextView tvTimer,
      @NonNull TextView tvTopTextView) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.guideline = guideline;
    this.receiveCodeContainer = receiveCodeContainer;
    this.tvMethodOfObtaining = tvMethodOfObtaining;
    this.tvTimer = tvTimer;
    this.tvTopTextView = tvTopTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgAuthSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgAuthSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true, the parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.fg_auth_second_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgAuthSecondStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out here, leaving id at that view's id for the
    // message below.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.receive_code_container;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind on the next line.
      View receiveCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiveCodeContainer == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining lookups, and nothing here catches
      // what it throws. A view missing inside the included layout therefore surfaces from that
      // call, not from the missingId exit below.
      SdkVReceiveCodeBinding binding_receiveCodeContainer = SdkVReceiveCodeBinding.bind(receiveCodeContainer);

      id = R.id.tvMethodOfObtaining;
      TextView tvMethodOfObtaining = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodOfObtaining == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTopTextView;
      TextView tvTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTextView == null) {
        break missingId;
      }

      // Requires the layout's root to be a NestedScrollView; another root type throws
      // ClassCastException.
      return new FgAuthSecondStepBinding((NestedScrollView) rootView, btnLogin, guideline,
          binding_receiveCodeContainer, tvMethodOfObtaining, tvTimer, tvTopTextView);
    }
    // Names the id of the failed top-level lookup; failures inside the included layout never reach
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
