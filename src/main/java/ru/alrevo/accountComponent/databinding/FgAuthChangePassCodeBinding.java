/*
 * Gives typed access to the fg_auth_change_pass_code layout under a NestedScrollView root. bind
 * resolves seven views directly plus one included container. It wraps that container in a nested
 * SdkVReceiveCodeBinding, so the container's inner views are reached through receiveCodeContainer.
 * Lookups run in a fixed order and stop at the first missing id, which the thrown
 * NullPointerException names. The nested binding is built before the lookups that follow it.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alrevo.accountComponent.R;

public final class FgAuthChangePassCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnChangePass;

  @NonNull
  public final RadioButton rbCall;

  @NonNull
  public final RadioButton rbSms;

  /**
   * A nested binding rather than a View, built by SdkVReceiveCodeBinding.bind from the view found
   * under receive_code_container.
   */
  @NonNull
  public final SdkVReceiveCodeBinding receiveCodeContainer;

  /**
   * Resolved separately from rbCall and rbSms; this binding does not check that the two buttons
   * belong to this group.
   */
  @NonNull
  public final RadioGroup rgCodeType;

  @NonNull
  public final TextView tvMethodOfObtaining;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTopTextView;

  private FgAuthChangePassCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnChangePass, @NonNull RadioButton rbCall,
      @NonNull RadioButton rbSms, @NonNull SdkVReceiveCodeBinding receiveCodeContainer,
      @NonNull RadioGroup rgCodeType, @NonNull TextView tvMethodOfObtaining,
      @NonNull TextView tvTimer, @NonNull TextView tvTopTextView) {
    this.rootView = rootView;
    this.btnChangePass = btnChangePass;
    this.rbCall = rbCall;
    this.rbSms = rbSms;
    this.receiveCodeContainer = receiveCodeContainer;
    this.rgCodeType = rgCodeType;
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
  public static FgAuthChangePassCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgAuthChangePassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates without attaching; the root is added by hand only when attachToRoot is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_auth_change_pass_code, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgAuthChangePassCodeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id that came back null.
    int id;
    missingId: {
      id = R.id.btnChangePass;
      MaterialButton btnChangePass = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePass == null) {
        break missingId;
      }

      id = R.id.rbCall;
      RadioButton rbCall = ViewBindings.findChildViewById(rootView, id);
      if (rbCall == null) {
        break missingId;
      }

      id = R.id.rbSms;
      RadioButton rbSms = ViewBindings.findChildViewById(rootView, id);
      if (rbSms == null) {
        break missingId;
      }

      id = R.id.receive_code_container;
      // Only the container view is checked here. It is typed as plain View because it is handed
      // straight to the nested binding.
      View receiveCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiveCodeContainer == null) {
        break missingId;
      }
      // Runs before rgCodeType and the later lookups, so any exception from the nested bind
      // propagates from here before their ids are checked, bypassing the message below.
      SdkVReceiveCodeBinding binding_receiveCodeContainer = SdkVReceiveCodeBinding.bind(receiveCodeContainer);

      id = R.id.rgCodeType;
      RadioGroup rgCodeType = ViewBindings.findChildViewById(rootView, id);
      if (rgCodeType == null) {
        break missingId;
      }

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

      // Reached only after all direct lookups and the nested bind succeed. The root is then cast
      // to NestedScrollView.
      return new FgAuthChangePassCodeBinding((NestedScrollView) rootView, btnChangePass, rbCall,
          rbSms, binding_receiveCodeContainer, rgCodeType, tvMethodOfObtaining, tvTimer,
          tvTopTextView);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
