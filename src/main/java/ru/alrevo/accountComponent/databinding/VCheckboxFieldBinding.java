/*
 * Inflates the check box field layout into a caller's parent and binds the check box, its label,
 * its description and its error text. bind searches beneath the parent for check_box, description,
 * error and label, in that order. The parent is also what getRoot returns.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

/**
 * Wraps the parent the layout was inflated into; the check box, its label, description and
 * error text are all required.
 */
public final class VCheckboxFieldBinding implements ViewBinding {
  private final View rootView;

  /**
   * All four view fields are public and final, so callers reach the views directly, and a binding
   * never switches to other views once built.
   */
  public final CheckBox checkBox;

  public final TextView description;

  public final TextView error;

  public final TextView label;

  private VCheckboxFieldBinding(View rootView, CheckBox checkBox, TextView description,
      TextView error, TextView label) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.description = description;
    this.error = error;
    this.label = label;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is attached to parent and parent is then searched, so a null parent is refused
   * before inflation.
   */
  public static VCheckboxFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_checkbox_field, parent);
    return bind(parent);
  }

  public static VCheckboxFieldBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // The first missing ID stops the search. With check_box and description present but error
    // missing, label is never looked up and the message names error.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new VCheckboxFieldBinding(rootView, checkBox, description, error, label);
    }
    // The message uses the resource name of the missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
