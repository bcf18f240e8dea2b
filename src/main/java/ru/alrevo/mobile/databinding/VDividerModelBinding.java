/*
 * Binds a layout that has no bound children, inflating it directly into a caller-supplied parent
 * so that parent becomes the binding's root.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VDividerModelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VDividerModelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VDividerModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why bind then
    // receives parent rather than a new root.
    inflater.inflate(R.layout.v_divider_model, parent);
    return bind(parent);
  }

  @NonNull
  public static VDividerModelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VDividerModelBinding(rootView);
  }
}
