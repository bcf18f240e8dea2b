/*
 * Binds the fg_reg_code layout, whose root is a ScrollView, to final fields. These include two
 * RadioButtons, a timer label and an included block wrapped in its own binding. inflate creates
 * the tree and calls bind, which checks ten child ids in a fixed order and throws with the name of
 * the first one missing. For the included block, bind first finds its root by id and then passes
 * it to SdkVReceiveCodeBinding.bind. As a result, the field holds that nested binding rather than
 * a raw View.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alrevo.accountComponent.R;

public final class FgRegCodeBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout; bind passes the same object as scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnStartWork;

  @NonNull
  public final LinearLayout rbContainer;

  @NonNull
  public final RadioButton rbEmail;

  @NonNull
  public final RadioButton rbSms;

  /**
   * A nested binding built from the included view with the id receive_code_container, so its
   * children are reached through this object.
   */
  @NonNull
  public final SdkVReceiveCodeBinding receiveCodeContainer;

  @NonNull
  public final ConstraintLayout registrationCodeContainer;

  /**
   * The root itself, cast by bind, not a child ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvMethodOfObtaining;

  @NonNull
  public final TextView tvReceiveCodeThrough;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTopTextView;

  private FgRegCodeBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnStartWork,
      @NonNull LinearLayout rbContainer, @NonNull RadioButton rbEmail, @NonNull RadioButton rbSms,
      @NonNull SdkVReceiveCodeBinding receiveCodeContainer,
      @NonNull ConstraintLayout registrationCodeContainer, @NonNull ScrollView scrollView,
      @NonNull TextView tvMethodOfObtaining, @NonNull TextView tvReceiveCodeThrough,
      @NonNull TextView tvTimer, @NonNull TextView tvTopTextView) {
    this.rootView = rootView;
    this.btnStartWork = btnStartWork;
    this.rbContainer = rbContainer;
    this.rbEmail = rbEmail;
    this.rbSms = rbSms;
    this.receiveCodeContainer = receiveCodeContainer;
    this.registrationCodeContainer = registrationCodeContainer;
    this.scrollView = scrollView;
    this.tvMethodOfObtaining = tvMethodOfObtaining;
    this.tvReceiveCodeThrough = tvReceiveCodeThrough;
    this.tvTimer = tvTimer;
    this.tvTopTextView = tvTopTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgRegCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes are not applied and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgRegCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ScrollView root, which bind casts, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fg_reg_code, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgRegCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup sets id first, so a break reports the first missing view, and success returns
    // from inside.
    missingId: {
      id = R.id.btnStartWork;
      MaterialButton btnStartWork = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWork == null) {
        break missingId;
      }

      id = R.id.rbContainer;
      LinearLayout rbContainer = ViewBindings.findChildViewById(rootView, id);
      if (rbContainer == null) {
        break missingId;
      }

      id = R.id.rbEmail;
      RadioButton rbEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbEmail == null) {
        break missingId;
      }

      id = R.id.rbSms;
      RadioButton rbSms = ViewBindings.findChildViewById(rootView, id);
      if (rbSms == null) {
        break missingId;
      }

      id = R.id.receive_code_container;
      // Only the included root is checked here. Its inner views are resolved by the nested bind
      // call that follows.
      View receiveCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiveCodeContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups, so it runs even if a later outer
      // view turns out to be missing.
      SdkVReceiveCodeBinding binding_receiveCodeContainer = SdkVReceiveCodeBinding.bind(receiveCodeContainer);

      id = R.id.registrationCodeContainer;
      ConstraintLayout registrationCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationCodeContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tvMethodOfObtaining;
      TextView tvMethodOfObtaining = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodOfObtaining == null) {
        break missingId;
      }

      id = R.id.tvReceiveCodeThrough;
      TextView tvReceiveCodeThrough = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCodeThrough == null) {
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

      // Reached after all ten lookups and the nested bind have completed, so every argument is
      // non-null.
      return new FgRegCodeBinding((ScrollView) rootView, btnStartWork, rbContainer, rbEmail, rbSms,
          binding_receiveCodeContainer, registrationCodeContainer, scrollView, tvMethodOfObtaining,
          tvReceiveCodeThrough, tvTimer, tvTopTextView);
    }
    // For example, if rbSms is the first absent view, this yields "<package>:id/rbSms".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned FgRegCodeBinding never has a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
