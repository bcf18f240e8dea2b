/*
 * Binds the i_company_news_vp layout, whose root is a LoadingLayout containing a RecyclerView and
 * a SwipeRefreshLayout. The root is exposed twice, through getRoot and as llCompanyNews, because
 * bind casts the root before it searches for children. bind then requires rv_company_news and
 * swr_layout and throws, naming the first one missing.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.LoadingLayout;

public final class ICompanyNewsVpBinding implements ViewBinding {
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final LoadingLayout llCompanyNews;

  @NonNull
  public final RecyclerView rvCompanyNews;

  @NonNull
  public final SwipeRefreshLayout swrLayout;

  private ICompanyNewsVpBinding(@NonNull LoadingLayout rootView,
      @NonNull LoadingLayout llCompanyNews, @NonNull RecyclerView rvCompanyNews,
      @NonNull SwipeRefreshLayout swrLayout) {
    this.rootView = rootView;
    // llCompanyNews and rootView are the same LoadingLayout object, because bind passes the root
    // for both arguments.
    this.llCompanyNews = llCompanyNews;
    this.rvCompanyNews = rvCompanyNews;
    this.swrLayout = swrLayout;
  }

  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ICompanyNewsVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ICompanyNewsVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the LoadingLayout root with layout params
    // taken from parent; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.i_company_news_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ICompanyNewsVpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    LoadingLayout llCompanyNews = (LoadingLayout) rootView;

    int id;
    // The root cast happens before this block, so a root that is not a LoadingLayout fails with
    // ClassCastException before any child lookup. Only the two descendants are searched here.
    missingId: {
      id = R.id.rv_company_news;
      RecyclerView rvCompanyNews = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanyNews == null) {
        break missingId;
      }

      id = R.id.swr_layout;
      SwipeRefreshLayout swrLayout = ViewBindings.findChildViewById(rootView, id);
      if (swrLayout == null) {
        break missingId;
      }

      return new ICompanyNewsVpBinding((LoadingLayout) rootView, llCompanyNews, rvCompanyNews,
          swrLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
