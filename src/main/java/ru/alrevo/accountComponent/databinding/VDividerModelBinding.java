/*
 * Wraps the divider layout's root view. The layout has no children to bind, so the binding only
 * makes sure a root exists and returns it from getRoot.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VDividerModelBinding implements ViewBinding {
  private final View rootView;

  private VDividerModelBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VDividerModelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout to parent; parent is then wrapped as the root.
    inflater.inflate(R.layout.v_divider_model, parent);
    return bind(parent);
  }

  public static VDividerModelBinding bind(View rootView) {
    // There are no children to look up, so this explicit check is the only guard against a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VDividerModelBinding(rootView);
  }
}
