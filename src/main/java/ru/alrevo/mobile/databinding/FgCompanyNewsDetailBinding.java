/*
 * Binds the fg_company_news_detail layout: a scroll container, a LoadingLayout, a toolbar include
 * and an MWebView. The inflate overloads create the tree and call bind. bind checks the four ids
 * in order and stops at the first one that is absent, throwing a NullPointerException with its
 * resource name. Only a complete set of views reaches the private constructor, so every public
 * field of a returned binding is non-null.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.LoadingLayout;
import ru.alrevo.mobile.commons.ui.web_view.MWebView;

public final class FgCompanyNewsDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final LoadingLayout llCompanyNewsDetail;

  @NonNull
  public final MToolbarBinding toolbar;

  @NonNull
  public final MWebView webView;

  private FgCompanyNewsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView contentLayout, @NonNull LoadingLayout llCompanyNewsDetail,
      @NonNull MToolbarBinding toolbar, @NonNull MWebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.llCompanyNewsDetail = llCompanyNewsDetail;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgCompanyNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgCompanyNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as the layout root; the optional parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fg_company_news_detail, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgCompanyNewsDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order here decides which id is reported. If content_layout and web_view were both
    // missing, only content_layout would appear in the message.
    missingId: {
      id = R.id.content_layout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_company_news_detail;
      LoadingLayout llCompanyNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyNewsDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is exposed as an MToolbarBinding rather than a raw View, so callers go
      // through that binding to reach the toolbar's own children.
      MToolbarBinding binding_toolbar = MToolbarBinding.bind(toolbar);

      id = R.id.web_view;
      MWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, or ClassCastException is
      // thrown.
      return new FgCompanyNewsDetailBinding((CoordinatorLayout) rootView, contentLayout,
          llCompanyNewsDetail, binding_toolbar, webView);
    }
    // The int id is converted to a name of the form package:id/entry so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
