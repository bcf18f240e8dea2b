/*
 * Wraps a layout whose root is a FrameLayout with no bound children, offering the usual inflate
 * overloads and a bind that only checks and casts the root.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.mobile.R;

public final class VDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private VDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params, then added by hand if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.v_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VDividerBinding bind(@NonNull View rootView) {
    // No child lookup exists to fail first, so null is caught explicitly and reported by the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VDividerBinding((FrameLayout) rootView);
  }
}
