/*
 * Binds the fg_fin_news_detail layout, the largest of these CoordinatorLayout screens with six
 * required children. They are a LinearLayout container, a NestedScrollView, a LoadingLayout, a
 * title TextView, a toolbar include and an MWebView. Both inflate overloads build the tree and
 * call bind. bind checks each id in turn and wraps the toolbar include in an MToolbarBinding. The
 * binding is constructed only when all six are present; otherwise a NullPointerException names the
 * first missing id.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.LoadingLayout;
import ru.alrevo.mobile.commons.ui.web_view.MWebView;

public final class FgFinNewsDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout containerMain;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final LoadingLayout llFinNews;

  @NonNull
  public final TextView newsTitle;

  /**
   * This is the nested binding for the toolbar include rather than the include's root view.
   */
  @NonNull
  public final MToolbarBinding toolbar;

  @NonNull
  public final MWebView webView;

  private FgFinNewsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout containerMain, @NonNull NestedScrollView contentLayout,
      @NonNull LoadingLayout llFinNews, @NonNull TextView newsTitle,
      @NonNull MToolbarBinding toolbar, @NonNull MWebView webView) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.contentLayout = contentLayout;
    this.llFinNews = llFinNews;
    this.newsTitle = newsTitle;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgFinNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent supplies layout params, so the caller must place getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgFinNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. With attach false the result is always the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fg_fin_news_detail, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true makes this addView call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgFinNewsDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The check order sets the reported id. For example, with news_title and web_view both absent,
    // only news_title appears in the exception message.
    missingId: {
      id = R.id.container_main;
      LinearLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.content_layout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_fin_news;
      LoadingLayout llFinNews = ViewBindings.findChildViewById(rootView, id);
      if (llFinNews == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped. An exception from
      // MToolbarBinding.bind propagates before web_view is checked.
      MToolbarBinding binding_toolbar = MToolbarBinding.bind(toolbar);

      id = R.id.web_view;
      MWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new FgFinNewsDetailBinding((CoordinatorLayout) rootView, containerMain, contentLayout,
          llFinNews, newsTitle, binding_toolbar, webView);
    }
    // The int id becomes a name of the form package:id/entry so the failure can be traced to the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
