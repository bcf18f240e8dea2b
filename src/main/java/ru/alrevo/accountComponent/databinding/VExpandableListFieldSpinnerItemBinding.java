/*
 * Binds the spinner's collapsed row: a ConstraintLayout root holding a divider, a drop icon, a
 * title and a value text. inflate builds the row without attaching it, optionally adds it to a
 * parent, and then calls bind on the row. bind checks the four children in the order divider,
 * drop_icon, title, value, and throws with the name of the first one absent. getRoot returns a
 * ConstraintLayout, so callers need no cast.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class VExpandableListFieldSpinnerItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final ImageView dropIcon;

  public final TextView title;

  public final TextView value;

  private VExpandableListFieldSpinnerItemBinding(ConstraintLayout rootView, View divider,
      ImageView dropIcon, TextView title, TextView value) {
    this.rootView = rootView;
    this.divider = divider;
    this.dropIcon = dropIcon;
    this.title = title;
    this.value = value;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and no attaching mean the row starts without layout params from any container.
   */
  public static VExpandableListFieldSpinnerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VExpandableListFieldSpinnerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is never attached by LayoutInflater here; when attachToParent is true, addView below
    // places it.
    View root = inflater.inflate(R.layout.v_expandable_list_field_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VExpandableListFieldSpinnerItemBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as a plain View, so any view class with this ID fits the field.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drop_icon;
      ImageView dropIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A root of any other type throws a
      // ClassCastException here, even though all four children were found.
      return new VExpandableListFieldSpinnerItemBinding((ConstraintLayout) rootView, divider,
          dropIcon, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
