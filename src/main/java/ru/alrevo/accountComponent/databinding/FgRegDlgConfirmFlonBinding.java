/*
 * Binds the fg_reg_dlg_confirm_flon layout, a LinearLayout holding a proceed button and two edit
 * texts each paired with a TextInputLayout, to typed fields. Both inflate overloads build the tree
 * and delegate to bind, which looks up each child by ID, stops and throws at the first absent one,
 * and otherwise constructs the binding. The instance holds only view references and no other
 * state.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.alrevo.accountComponent.R;

public final class FgRegDlgConfirmFlonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final TextInputLayout tilOrFirstName;

  @NonNull
  public final TextInputLayout tilOrLastName;

  private FgRegDlgConfirmFlonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnProceed, @NonNull AppCompatEditText etFirstName,
      @NonNull AppCompatEditText etLastName, @NonNull TextInputLayout tilOrFirstName,
      @NonNull TextInputLayout tilOrLastName) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.tilOrFirstName = tilOrFirstName;
    this.tilOrLastName = tilOrLastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgRegDlgConfirmFlonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached. The
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgRegDlgConfirmFlonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens next and only on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fg_reg_dlg_confirm_flon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgRegDlgConfirmFlonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each found view is assigned to a variable of the field's type. A view of another class
      // under this ID therefore throws ClassCastException here, not the missing-view error.
      id = R.id.btnProceed;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      AppCompatEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      AppCompatEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      // The TextInputLayouts are checked after both edit texts, so a layout missing etLastName and
      // tilOrFirstName reports etLastName.
      id = R.id.tilOrFirstName;
      TextInputLayout tilOrFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilOrFirstName == null) {
        break missingId;
      }

      id = R.id.tilOrLastName;
      TextInputLayout tilOrLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilOrLastName == null) {
        break missingId;
      }

      // The root itself is never looked up by ID. It is cast to LinearLayout, so bind requires
      // that root type.
      return new FgRegDlgConfirmFlonBinding((LinearLayout) rootView, btnProceed, etFirstName,
          etLastName, tilOrFirstName, tilOrLastName);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. An
    // absent view surfaces as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
