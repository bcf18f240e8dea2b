/*
 * Connects the payment redirect layout, a WebView with a progress bar, a toolbar and a "next" text
 * view, to typed fields. inflate builds the tree from R.layout.fg_payment_redirect and passes the
 * root to bind. bind finds the four children by ID in order and fails fast on the first missing
 * one.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class FgPaymentRedirectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView next;

  /**
   * Found under payment_redirect_web_view. Loading pages and settings are left to the caller.
   */
  @NonNull
  public final WebView paymentRedirectWebView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar webViewProgressBar;

  private FgPaymentRedirectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView next,
      @NonNull WebView paymentRedirectWebView, @NonNull Toolbar toolbar,
      @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.next = next;
    this.paymentRedirectWebView = paymentRedirectWebView;
    this.toolbar = toolbar;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPaymentRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPaymentRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fg_payment_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPaymentRedirectBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and id then names the view that was not found.
    missingId: {
      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.payment_redirect_web_view;
      WebView paymentRedirectWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentRedirectWebView == null) {
        break missingId;
      }

      // The ID is the generic name toolbar, but the search is limited to children of rootView, so
      // only this layout's toolbar can match.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view_progress_bar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // All four children exist at this point. The root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new FgPaymentRedirectBinding((ConstraintLayout) rootView, next, paymentRedirectWebView,
          toolbar, webViewProgressBar);
    }
    // Example: with next and the WebView found but no toolbar, id is R.id.toolbar and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
