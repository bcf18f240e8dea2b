/*
 * Gives typed access to a LinearLayout-rooted layout that holds a button, an edit text with its
 * TextInputLayout wrapper, and a text view. Both inflate overloads lead to the three-argument
 * form, which inflates a new root, attaches it to the parent only on request and hands it to bind.
 * bind finds the four children by id in a fixed order, reports the first one missing and casts the
 * root to LinearLayout.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.alrevo.accountComponent.R;

public final class SdkVRegPartnerIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnShowPartnerId;

  @NonNull
  public final AppCompatEditText etPartnerId;

  @NonNull
  public final TextInputLayout tilPartnerId;

  @NonNull
  public final TextView tvPartnerIdSpoilerText;

  private SdkVRegPartnerIdBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnShowPartnerId, @NonNull AppCompatEditText etPartnerId,
      @NonNull TextInputLayout tilPartnerId, @NonNull TextView tvPartnerIdSpoilerText) {
    this.rootView = rootView;
    this.btnShowPartnerId = btnShowPartnerId;
    this.etPartnerId = etPartnerId;
    this.tilPartnerId = tilPartnerId;
    this.tvPartnerIdSpoilerText = tvPartnerIdSpoilerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkVRegPartnerIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkVRegPartnerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without attaching it. Attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.sdk_v_reg_partner_id, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkVRegPartnerIdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The button is checked first, then the edit text, the input layout and the spoiler text. The
    // error names whichever of these is missing first.
    missingId: {
      id = R.id.btn_show_partner_id;
      MaterialButton btnShowPartnerId = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPartnerId == null) {
        break missingId;
      }

      id = R.id.etPartnerId;
      AppCompatEditText etPartnerId = ViewBindings.findChildViewById(rootView, id);
      if (etPartnerId == null) {
        break missingId;
      }

      id = R.id.tilPartnerId;
      TextInputLayout tilPartnerId = ViewBindings.findChildViewById(rootView, id);
      if (tilPartnerId == null) {
        break missingId;
      }

      id = R.id.tvPartnerIdSpoilerText;
      TextView tvPartnerIdSpoilerText = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerIdSpoilerText == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view error.
      return new SdkVRegPartnerIdBinding((LinearLayout) rootView, btnShowPartnerId, etPartnerId,
          tilPartnerId, tvPartnerIdSpoilerText);
    }
    // Turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
