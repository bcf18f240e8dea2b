/*
 * Wraps a layout whose root is itself a ProgressBar, so there are no children to look up and the
 * binding only exposes that root.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.mobile.R;

public final class StoryProgressSegmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private StoryProgressSegmentLayoutBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryProgressSegmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryProgressSegmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attaching still waits for
    // attachToParent.
    View root = inflater.inflate(R.layout.story_progress_segment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryProgressSegmentLayoutBinding bind(@NonNull View rootView) {
    // No child lookup runs on rootView that would throw first, so null is caught explicitly and
    // reported by the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ProgressBar makes this cast throw ClassCastException.
    return new StoryProgressSegmentLayoutBinding((ProgressBar) rootView);
  }
}
