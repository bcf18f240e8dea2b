/*
 * Gives typed access to a ConstraintLayout-rooted sheet holding a divider image, an icon, a
 * message text and two buttons. Both inflate overloads lead to the three-argument form: it
 * inflates a new root, attaches it to the parent only if asked and passes it to bind. bind finds
 * the five children by id in a fixed order, throws naming the first one missing, and only then
 * casts the root to ConstraintLayout.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class SnsIddocWarningBottomSheetBinding implements ViewBinding {
  /**
   * Set only by bind, which casts the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView snsDivider;

  @NonNull
  public final ImageView snsWarningIcon;

  @NonNull
  public final TextView snsWarningMessage;

  @NonNull
  public final Button snsWarningPrimaryButton;

  @NonNull
  public final Button snsWarningSecondaryButton;

  private SnsIddocWarningBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView snsDivider, @NonNull ImageView snsWarningIcon,
      @NonNull TextView snsWarningMessage, @NonNull Button snsWarningPrimaryButton,
      @NonNull Button snsWarningSecondaryButton) {
    this.rootView = rootView;
    this.snsDivider = snsDivider;
    this.snsWarningIcon = snsWarningIcon;
    this.snsWarningMessage = snsWarningMessage;
    this.snsWarningPrimaryButton = snsWarningPrimaryButton;
    this.snsWarningSecondaryButton = snsWarningSecondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnsIddocWarningBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsIddocWarningBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false for attachToRoot lets the inflater size the root for
    // that parent without attaching it. Attaching happens in the explicit step below.
    View root = inflater.inflate(R.layout.sns_iddoc_warning_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnsIddocWarningBottomSheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run divider, icon, message, primary button, secondary button, and each stores its id
    // before searching. For example, if the first three are found and the primary button is not,
    // id is R.id.sns_warning_primary_button and the secondary button is never looked up.
    missingId: {
      id = R.id.sns_divider;
      ImageView snsDivider = ViewBindings.findChildViewById(rootView, id);
      if (snsDivider == null) {
        break missingId;
      }

      id = R.id.sns_warning_icon;
      ImageView snsWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (snsWarningIcon == null) {
        break missingId;
      }

      id = R.id.sns_warning_message;
      TextView snsWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (snsWarningMessage == null) {
        break missingId;
      }

      id = R.id.sns_warning_primary_button;
      Button snsWarningPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (snsWarningPrimaryButton == null) {
        break missingId;
      }

      id = R.id.sns_warning_secondary_button;
      Button snsWarningSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (snsWarningSecondaryButton == null) {
        break missingId;
      }

      // The cast comes after every child is found, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new SnsIddocWarningBottomSheetBinding((ConstraintLayout) rootView, snsDivider,
          snsWarningIcon, snsWarningMessage, snsWarningPrimaryButton, snsWarningSecondaryButton);
    }
    // Turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
