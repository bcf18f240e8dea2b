/*
 * Binds the fg_company_news layout. inflate builds the tree and hands its root to bind. bind finds
 * the toolbar include and the MViewPager by id and returns the binding only if both exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.vp.MViewPager;

public final class FgCompanyNewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MToolbarTabsBinding toolbar;

  @NonNull
  public final MViewPager vpCompanyNews;

  private FgCompanyNewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MToolbarTabsBinding toolbar, @NonNull MViewPager vpCompanyNews) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vpCompanyNews = vpCompanyNews;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgCompanyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgCompanyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately below so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.fg_company_news, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgCompanyNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped by MToolbarTabsBinding.bind, so the
      // toolbar field holds that nested binding. Any exception from it propagates before
      // vp_company_news is checked.
      MToolbarTabsBinding binding_toolbar = MToolbarTabsBinding.bind(toolbar);

      id = R.id.vp_company_news;
      MViewPager vpCompanyNews = ViewBindings.findChildViewById(rootView, id);
      if (vpCompanyNews == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a CoordinatorLayout.
      return new FgCompanyNewsBinding((CoordinatorLayout) rootView, binding_toolbar, vpCompanyNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
