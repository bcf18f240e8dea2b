/*
 * Binds the expandable list field layout, which has one required child, an AppCompatSpinner.
 * inflate places the layout into a non-null parent and binds that parent. bind finds the spinner
 * under the given view, or throws a NullPointerException carrying the spinner ID's resource name.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VExpandableListFieldBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatSpinner spinner;

  private VExpandableListFieldBinding(View rootView, AppCompatSpinner spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Passing parent as the root attaches the layout at once. The binding's root is parent itself,
   * not a separate view.
   */
  public static VExpandableListFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_expandable_list_field, parent);
    return bind(parent);
  }

  public static VExpandableListFieldBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // This line is reached only when the spinner was found, so the spinner field is never null.
      return new VExpandableListFieldBinding(rootView, spinner);
    }
    // R.id.spinner is the only ID checked, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
