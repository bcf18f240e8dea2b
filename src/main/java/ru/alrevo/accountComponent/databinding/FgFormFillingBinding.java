/*
 * Binds the form-filling screen layout, fg_form_filling, to a close button, a counter text, a
 * FillProgressView, a NavigationActionView and a ViewPager2 under a ConstraintLayout root. inflate
 * creates the views and passes the root to bind. bind looks up the five ids in order, stops at the
 * first missing one and throws naming it; otherwise it builds the binding with all five.
 * FillProgressView and NavigationActionView come from the money_transaction_form package.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.alrevo.accountComponent.R;
import ru.alrevo.money_transaction_form.ui.field.view.FillProgressView;
import ru.alrevo.money_transaction_form.ui.field.view.NavigationActionView;

public final class FgFormFillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView counter;

  @NonNull
  public final FillProgressView fillProgressView;

  @NonNull
  public final NavigationActionView navigationActions;

  @NonNull
  public final ViewPager2 viewPager;

  private FgFormFillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView counter,
      @NonNull FillProgressView fillProgressView,
      @NonNull NavigationActionView navigationActions, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.counter = counter;
    this.fillProgressView = fillProgressView;
    this.navigationActions = navigationActions;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgFormFillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgFormFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below, so bind always gets the inflated root and never the
    // parent.
    View root = inflater.inflate(R.layout.fg_form_filling, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgFormFillingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The break leaves id at the first view not found. For example, if counter and view_pager are
    // both missing, close_button succeeds, the break happens at counter, and the exception names
    // counter, not view_pager.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.fill_progress_view;
      // The generic lookup is cast on assignment. A view under this id that is not a
      // FillProgressView throws ClassCastException here rather than giving null.
      FillProgressView fillProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fillProgressView == null) {
        break missingId;
      }

      id = R.id.navigation_actions;
      NavigationActionView navigationActions = ViewBindings.findChildViewById(rootView, id);
      if (navigationActions == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; at this point all five children have been found.
      return new FgFormFillingBinding((ConstraintLayout) rootView, closeButton, counter,
          fillProgressView, navigationActions, viewPager);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
