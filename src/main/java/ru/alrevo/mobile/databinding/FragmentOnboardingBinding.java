/*
 * Binds the onboarding layout's root LinearLayout and three child views (a close button, a
 * ViewPager2 pager and a story progress container) into final public fields. inflate creates the
 * view tree without attaching it, adds it to the parent only when asked, and then calls bind. bind
 * can also be used on an existing view. It resolves the children in the order close button, pager,
 * container, and it fails on the first one it cannot find.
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

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout storyProgressContainer;

  private FragmentOnboardingBinding(@NonNull LinearLayout rootView,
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
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root rather than the parent.
    // Attachment happens explicitly after inflation, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the missing view. For example,
    // if close_button and pager resolve but story_progress_container does not, the thrown message
    // names story_progress_container.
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

      // The cast assumes the layout root is a LinearLayout. Any other root type raises
      // ClassCastException here.
      return new FragmentOnboardingBinding((LinearLayout) rootView, closeButton, pager,
          storyProgressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
