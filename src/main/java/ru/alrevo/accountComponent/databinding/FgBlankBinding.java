/*
 * Wraps the fg_blank layout, whose LinearLayout root has no child views referenced here, in a
 * ViewBinding. Both inflate overloads pass the new view to bind, which checks for null and casts
 * it, and getRoot returns that same LinearLayout.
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

public final class FgBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FgBlankBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching happens below,
    // so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fg_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgBlankBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new FgBlankBinding((LinearLayout) rootView);
  }
}
