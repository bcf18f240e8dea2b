/*
 * Binds one spinner drop-down row: a FrameLayout root holding a single TextView named value.
 * Unlike the bindings that inflate straight into a parent, inflate here builds a standalone root.
 * It adds that root to the parent only when asked, and then bind wraps it.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class VExpandableListFieldSpinnerDropDownItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView value;

  private VExpandableListFieldSpinnerDropDownItemBinding(FrameLayout rootView, TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so any layout params on the root element are ignored and the row is
   * returned unattached.
   */
  public static VExpandableListFieldSpinnerDropDownItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VExpandableListFieldSpinnerDropDownItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. When attaching is
    // wanted, the addView call below does it.
    View root = inflater.inflate(R.layout.v_expandable_list_field_spinner_drop_down_item, parent, false);
    // Attaching happens before bind runs, so the returned binding's root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VExpandableListFieldSpinnerDropDownItemBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. A root of any other type fails here with a
      // ClassCastException, after the value lookup has already succeeded.
      return new VExpandableListFieldSpinnerDropDownItemBinding((FrameLayout) rootView, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
