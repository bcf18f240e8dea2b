/*
 * Gives typed access to the Material TextInputLayout and TextInputEditText declared in
 * v_text_area_field. inflate writes the layout into the supplied parent, and bind then searches
 * that parent, so the binding's root is the caller's container. bind looks up input_field first
 * and then input_layout, and the first id it cannot find ends the search with a
 * NullPointerException that names it.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VTextAreaFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  private VTextAreaFieldBinding(@NonNull View rootView, @NonNull TextInputEditText inputField,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VTextAreaFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views are attached to parent during inflation, so bind(parent) can find them by id on
    // the next line.
    inflater.inflate(R.layout.v_text_area_field, parent);
    return bind(parent);
  }

  @NonNull
  public static VTextAreaFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_layout;
      // Each lookup starts again from the root, so finding the edit field first does not depend on
      // where it sits relative to the input layout.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new VTextAreaFieldBinding(rootView, inputField, inputLayout);
    }
    // If input_field is missing, input_layout is never searched, so the message reports only that
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
