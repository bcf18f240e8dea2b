/*
 * Binds the fg_personal_welcome layout, whose root is a ConstraintLayout, to typed fields for its
 * app bar, list and toolbar. inflate builds the view tree and passes its root to bind, which can
 * also take a root inflated elsewhere. bind resolves app_bar_welcome, rv_personal_welcome and
 * toolbar_welcome in that order. It returns a binding only when all three exist, and otherwise
 * throws with the first missing id.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.alrevo.mobile.R;

public final class FgPersonalWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarWelcome;

  @NonNull
  public final RecyclerView rvPersonalWelcome;

  @NonNull
  public final Toolbar toolbarWelcome;

  private FgPersonalWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarWelcome, @NonNull RecyclerView rvPersonalWelcome,
      @NonNull Toolbar toolbarWelcome) {
    this.rootView = rootView;
    this.appBarWelcome = appBarWelcome;
    this.rvPersonalWelcome = rvPersonalWelcome;
    this.toolbarWelcome = toolbarWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPersonalWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPersonalWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // explicit add needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_personal_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPersonalWelcomeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.app_bar_welcome;
      // The found view is cast to AppBarLayout on assignment, so a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      AppBarLayout appBarWelcome = ViewBindings.findChildViewById(rootView, id);
      if (appBarWelcome == null) {
        break missingId;
      }

      id = R.id.rv_personal_welcome;
      RecyclerView rvPersonalWelcome = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalWelcome == null) {
        break missingId;
      }

      id = R.id.toolbar_welcome;
      Toolbar toolbarWelcome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWelcome == null) {
        break missingId;
      }

      return new FgPersonalWelcomeBinding((ConstraintLayout) rootView, appBarWelcome,
          rvPersonalWelcome, toolbarWelcome);
    }
    // Example: with app_bar_welcome found and rv_personal_welcome absent, id is
    // rv_personal_welcome, so the message names it and toolbar_welcome is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
