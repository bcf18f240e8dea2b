/*
 * Binds the fg_pay_android layout, whose binding exposes only its FrameLayout root and no child
 * views. inflate builds the layout and calls bind, which checks the root for null and then wraps
 * it.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.accountComponent.R;

public final class FgPayAndroidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FgPayAndroidBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPayAndroidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPayAndroidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is applied afterwards, so bind receives the layout root; a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fg_pay_android, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPayAndroidBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check gives a null root a
    // NullPointerException whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the layout root to be a FrameLayout; any other type throws ClassCastException.
    return new FgPayAndroidBinding((FrameLayout) rootView);
  }
}
