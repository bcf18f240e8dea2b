/*
 * Binds the stories layout, a LinearLayout root holding a close button, a ViewPager2 pager and a
 * story progress container, into final public fields. Either inflate path ends in bind, which
 * finds the three children by id in a fixed order. bind then passes them with the cast root to the
 * private constructor. The first child not found aborts binding with a NullPointerException
 * carrying that child's resource name.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.alrevo.mobile.R;

public final class FragmentStoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout storyProgressContainer;

  private FragmentStoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ViewPager2 pager,
      @NonNull LinearLayout storyProgressContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pager = pager;
    this.storyProgressContainer = storyProgressContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params during inflation. The view is only added to
    // it afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned just before each lookup, breaking out leaves it on the first view
    // that was absent, and the later lookups never run.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.story_progress_container;
      LinearLayout storyProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyProgressContainer == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentStoriesBinding((LinearLayout) rootView, closeButton, pager,
          storyProgressContainer);
    }
    // The message uses the full resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
