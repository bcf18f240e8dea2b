/*
 * Binds the fg_personal_webview layout, whose root is a LinearLayout, to typed fields for its app
 * bar, progress bar and toolbar. inflate builds the view tree and hands the root to bind. bind
 * looks up app_bar_webview, pb_web_view and toolbar_webview in that order, and either returns a
 * binding with all of them set or throws naming the first absent id. llWebViewRoot is the root
 * itself, not a separate child.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.alrevo.mobile.R;

public final class FgPersonalWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarWebview;

  @NonNull
  public final LinearLayout llWebViewRoot;

  @NonNull
  public final ProgressBar pbWebView;

  @NonNull
  public final Toolbar toolbarWebview;

  private FgPersonalWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarWebview, @NonNull LinearLayout llWebViewRoot,
      @NonNull ProgressBar pbWebView, @NonNull Toolbar toolbarWebview) {
    this.rootView = rootView;
    this.appBarWebview = appBarWebview;
    this.llWebViewRoot = llWebViewRoot;
    this.pbWebView = pbWebView;
    this.toolbarWebview = toolbarWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPersonalWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPersonalWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the root being attached to it. The root is added
    // below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fg_personal_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPersonalWebviewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.app_bar_webview;
      AppBarLayout appBarWebview = ViewBindings.findChildViewById(rootView, id);
      if (appBarWebview == null) {
        break missingId;
      }

      // No lookup is done: the root is cast to LinearLayout, so llWebViewRoot and getRoot() return
      // the same object.
      LinearLayout llWebViewRoot = (LinearLayout) rootView;

      id = R.id.pb_web_view;
      ProgressBar pbWebView = ViewBindings.findChildViewById(rootView, id);
      if (pbWebView == null) {
        break missingId;
      }

      id = R.id.toolbar_webview;
      Toolbar toolbarWebview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebview == null) {
        break missingId;
      }

      return new FgPersonalWebviewBinding((LinearLayout) rootView, appBarWebview, llWebViewRoot,
          pbWebView, toolbarWebview);
    }
    // If the app bar and progress bar exist but toolbar_webview does not, id still holds
    // toolbar_webview and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
