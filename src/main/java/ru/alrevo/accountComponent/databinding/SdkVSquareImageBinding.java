/*
 * Gives typed access to a layout that is a single SquareImageView. The root and the one exposed
 * field are the same object. Inflation creates the root, attaches it only on request and passes it
 * to bind, which casts it without any child lookup.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.accountComponent.R;
import ru.alrevo.common.widget.circle_progress.SquareImageView;

public final class SdkVSquareImageBinding implements ViewBinding {
  @NonNull
  private final SquareImageView rootView;

  /**
   * Refers to the same view as rootView, since the layout has no children to look up.
   */
  @NonNull
  public final SquareImageView pinCodeRound;

  private SdkVSquareImageBinding(@NonNull SquareImageView rootView,
      @NonNull SquareImageView pinCodeRound) {
    this.rootView = rootView;
    this.pinCodeRound = pinCodeRound;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkVSquareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkVSquareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdk_v_square_image, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkVSquareImageBinding bind(@NonNull View rootView) {
    // Checked explicitly because the cast below would pass a null straight through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given is not a SquareImageView.
    SquareImageView pinCodeRound = (SquareImageView) rootView;

    return new SdkVSquareImageBinding((SquareImageView) rootView, pinCodeRound);
  }
}
