/*
 * Binds two controls from the navigation actions layout: a back icon and a complete button. The
 * complete button is a LinearLayout, not a Button widget. inflate attaches the layout into a
 * non-null parent and binds that parent. bind checks back_icon before complete_button and throws
 * naming the first one missing.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VFieldFillingNavigationActionsBinding implements ViewBinding {
  private final View rootView;

  public final ImageView backIcon;

  /**
   * The type is LinearLayout, so click handling and enabling are set on this container, and its
   * inner views are not bound.
   */
  public final LinearLayout completeButton;

  private VFieldFillingNavigationActionsBinding(View rootView, ImageView backIcon,
      LinearLayout completeButton) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.completeButton = completeButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VFieldFillingNavigationActionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating into parent attaches the views there, and the same parent is then used as the
    // binding's root.
    inflater.inflate(R.layout.v_field_filling_navigation_actions, parent);
    return bind(parent);
  }

  public static VFieldFillingNavigationActionsBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.complete_button;
      LinearLayout completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      // Both lookups succeeded by this point, so neither backIcon nor completeButton is null.
      return new VFieldFillingNavigationActionsBinding(rootView, backIcon, completeButton);
    }
    // For example, if back_icon were present but complete_button were not, id would hold
    // R.id.complete_button and the message would name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
