/*
 * Wraps the fg_personal_main layout, whose root is a SwipeRefreshLayout. inflate builds the tree,
 * and bind looks up the personal app bar, the personal_toolbar_skeleton include, the main list and
 * the toolbar by id, stopping at the first absent one. The include is wrapped in its own
 * SkeletonPersonalToolbarBinding. The pull-to-refresh container is the root itself, exposed as
 * refreshLayout.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.alrevo.mobile.R;

public final class FgPersonalMainBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarPersonal;

  /**
   * Holds a nested binding for the included personal_toolbar_skeleton subtree; its inner views are
   * reached through it.
   */
  @NonNull
  public final SkeletonPersonalToolbarBinding personalToolbarSkeleton;

  /**
   * This is the same SwipeRefreshLayout object that getRoot returns. No lookup is made for it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPersonalMain;

  @NonNull
  public final Toolbar toolbarPersonal;

  private FgPersonalMainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarPersonal,
      @NonNull SkeletonPersonalToolbarBinding personalToolbarSkeleton,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvPersonalMain,
      @NonNull Toolbar toolbarPersonal) {
    this.rootView = rootView;
    this.appBarPersonal = appBarPersonal;
    this.personalToolbarSkeleton = personalToolbarSkeleton;
    this.refreshLayout = refreshLayout;
    this.rvPersonalMain = rvPersonalMain;
    this.toolbarPersonal = toolbarPersonal;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPersonalMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPersonalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is attached by the
    // addView call below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_personal_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPersonalMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_personal;
      AppBarLayout appBarPersonal = ViewBindings.findChildViewById(rootView, id);
      if (appBarPersonal == null) {
        break missingId;
      }

      id = R.id.personal_toolbar_skeleton;
      View personalToolbarSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (personalToolbarSkeleton == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so its own lookups run before
      // rv_personal_main and toolbar_personal are checked.
      SkeletonPersonalToolbarBinding binding_personalToolbarSkeleton = SkeletonPersonalToolbarBinding.bind(personalToolbarSkeleton);

      // The root is cast here. A layout whose root is not a SwipeRefreshLayout throws
      // ClassCastException at this point instead of the missing-view error.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_personal_main;
      RecyclerView rvPersonalMain = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalMain == null) {
        break missingId;
      }

      id = R.id.toolbar_personal;
      Toolbar toolbarPersonal = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPersonal == null) {
        break missingId;
      }

      return new FgPersonalMainBinding((SwipeRefreshLayout) rootView, appBarPersonal,
          binding_personalToolbarSkeleton, refreshLayout, rvPersonalMain, toolbarPersonal);
    }
    // Suppose toolbar_personal is absent but the three earlier lookups succeed. Then id still
    // holds R.id.toolbar_personal, and the message ends with id/toolbar_personal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
