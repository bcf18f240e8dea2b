/*
 * Binds the fg_reg_credential layout to typed fields so callers reach its button, checkbox,
 * container and agreement text without repeated ID lookups. Both inflate overloads build the view
 * tree and pass it to bind, which checks the required child IDs, fails on the first absent one,
 * and otherwise builds the binding. The root must be a ScrollView, and the scrollView field holds
 * that same root object.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alrevo.accountComponent.R;

public final class FgRegCredentialBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final CheckBox chbAgreeEmail;

  @NonNull
  public final LinearLayout credentialWidgetContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAgreement;

  private FgRegCredentialBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnNext,
      @NonNull CheckBox chbAgreeEmail, @NonNull LinearLayout credentialWidgetContainer,
      @NonNull ScrollView scrollView, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chbAgreeEmail = chbAgreeEmail;
    this.credentialWidgetContainer = credentialWidgetContainer;
    this.scrollView = scrollView;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgRegCredentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgRegCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // attachToRoot is false, so the root is added below only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_reg_credential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgRegCredentialBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chbAgreeEmail;
      CheckBox chbAgreeEmail = ViewBindings.findChildViewById(rootView, id);
      if (chbAgreeEmail == null) {
        break missingId;
      }

      id = R.id.credentialWidgetContainer;
      LinearLayout credentialWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (credentialWidgetContainer == null) {
        break missingId;
      }

      // The root is not looked up here: it is cast and reused, so scrollView and getRoot() return
      // the same object. A root of another type throws ClassCastException before tvAgreement is
      // checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new FgRegCredentialBinding((ScrollView) rootView, btnNext, chbAgreeEmail,
          credentialWidgetContainer, scrollView, tvAgreement);
    }
    // Checks run in field order, so only the first absent ID is named. For example, with both
    // chbAgreeEmail and tvAgreement absent, the message names chbAgreeEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
