/*
 * Inflates the date field layout into a caller's parent and binds its description, the edit text
 * holding the date and the TextInputLayout that wraps it. bind searches the parent for
 * description, input_field and input_layout, in that order, and keeps the parent as the root
 * returned by getRoot.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

/**
 * Wraps the parent the layout was inflated into; the description, the date edit text and its
 * TextInputLayout are all required.
 */
public final class VDateFieldBinding implements ViewBinding {
  private final View rootView;

  public final TextView description;

  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  /**
   * The constructor stores the views as given, without checks; bind only calls it after every
   * lookup has returned non-null.
   */
  private VDateFieldBinding(View rootView, TextView description, TextInputEditText inputField,
      TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.description = description;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null: the layout is attached to it and bind searches it, so the check fails
   * before any inflation.
   */
  public static VDateFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_date_field, parent);
    return bind(parent);
  }

  public static VDateFieldBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // A missing description stops the search at once, with id equal to R.id.description, so
    // neither the edit text nor its layout is looked up and the message names description.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new VDateFieldBinding(rootView, description, inputField, inputLayout);
    }
    // getResourceName gives the package:id/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
