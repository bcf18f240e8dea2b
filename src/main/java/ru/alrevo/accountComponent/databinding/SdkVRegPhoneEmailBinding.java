/*
 * Gives typed access to a layout with two text inputs, each an edit text inside a TextInputLayout.
 * inflate attaches the layout's views to a caller-supplied parent, then binds that parent, so the
 * parent becomes the root. bind fetches the email and phone edit texts and then their wrappers,
 * and throws at the first view it cannot find.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class SdkVRegPhoneEmailBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind. It is not a view that the layout
   * itself creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPhone;

  private SdkVRegPhoneEmailBinding(@NonNull View rootView, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etPhone, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilPhone) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.tilEmail = tilEmail;
    this.tilPhone = tilPhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkVRegPhoneEmailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check comes first because the layout is attached to parent and then searched
    // through it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the views to parent, and its return value is unused because
    // bind searches parent.
    inflater.inflate(R.layout.sdk_v_reg_phone_email, parent);
    return bind(parent);
  }

  @NonNull
  public static SdkVRegPhoneEmailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order etEmail, etPhone, tilEmail, tilPhone, and each stores its id first.
    // If etEmail and etPhone exist but tilEmail does not, id stays R.id.tilEmail and the exception
    // names it.
    missingId: {
      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      return new SdkVRegPhoneEmailBinding(rootView, etEmail, etPhone, tilEmail, tilPhone);
    }
    // Turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
