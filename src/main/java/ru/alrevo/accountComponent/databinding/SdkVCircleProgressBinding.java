/*
 * Wraps the sdk_v_circle_progress layout, whose LinearLayout root is the only bound view and is
 * exposed both through getRoot and as roundContainer. Inflation is detached unless attachToParent
 * is set. bind needs no child lookups, so it fails only on a null or non-LinearLayout root.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.accountComponent.R;

public final class SdkVCircleProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout roundContainer;

  private SdkVCircleProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout roundContainer) {
    this.rootView = rootView;
    this.roundContainer = roundContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkVCircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkVCircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdk_v_circle_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkVCircleProgressBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds and would otherwise yield a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    LinearLayout roundContainer = (LinearLayout) rootView;

    return new SdkVCircleProgressBinding((LinearLayout) rootView, roundContainer);
  }
}
