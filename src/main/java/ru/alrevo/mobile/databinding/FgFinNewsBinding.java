/*
 * Binds the fg_fin_news layout: a LoadingLayout, a RecyclerView, a SwipeRefreshLayout and a
 * toolbar include inside a CoordinatorLayout. inflate creates the tree and passes its root to
 * bind. bind checks the four ids in order and either builds the binding or throws a
 * NullPointerException naming the first absent id. The public fields are final and non-null once a
 * binding exists.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.LoadingLayout;

public final class FgFinNewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoadingLayout llFinNews;

  @NonNull
  public final RecyclerView rvFinNews;

  @NonNull
  public final SwipeRefreshLayout swrLayout;

  @NonNull
  public final MToolbarBinding toolbar;

  private FgFinNewsBinding(@NonNull CoordinatorLayout rootView, @NonNull LoadingLayout llFinNews,
      @NonNull RecyclerView rvFinNews, @NonNull SwipeRefreshLayout swrLayout,
      @NonNull MToolbarBinding toolbar) {
    this.rootView = rootView;
    this.llFinNews = llFinNews;
    this.rvFinNews = rvFinNews;
    this.swrLayout = swrLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgFinNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches. The caller adds getRoot() to a container, and the
    // root's layout_* attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgFinNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned View is the layout root; the optional parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.fg_fin_news, parent, false);
    if (attachToParent) {
      // This needs a non-null parent if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgFinNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The toolbar is looked up last here. A layout lacking both rv_fin_news and toolbar is
    // reported as missing rv_fin_news.
    missingId: {
      id = R.id.ll_fin_news;
      LoadingLayout llFinNews = ViewBindings.findChildViewById(rootView, id);
      if (llFinNews == null) {
        break missingId;
      }

      id = R.id.rv_fin_news;
      RecyclerView rvFinNews = ViewBindings.findChildViewById(rootView, id);
      if (rvFinNews == null) {
        break missingId;
      }

      id = R.id.swr_layout;
      SwipeRefreshLayout swrLayout = ViewBindings.findChildViewById(rootView, id);
      if (swrLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include becomes an MToolbarBinding, so the toolbar field exposes the nested binding
      // and not the raw view.
      MToolbarBinding binding_toolbar = MToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException when the layout root is not a CoordinatorLayout.
      return new FgFinNewsBinding((CoordinatorLayout) rootView, llFinNews, rvFinNews, swrLayout,
          binding_toolbar);
    }
    // The resource name, of the form package:id/entry, tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
