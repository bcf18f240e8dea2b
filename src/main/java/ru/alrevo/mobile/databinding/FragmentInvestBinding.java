/*
 * Binds the fragment_invest layout. inflate produces the view hierarchy, and bind looks up the app
 * bar, web view, WelcomeItemView, progress bar and toolbar by id before building the instance. The
 * root itself is reused as containerLayout, so two fields refer to one ConstraintLayout. The first
 * view not found stops bind with a NullPointerException naming its id.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.web_view.MWebView;
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.welcome.WelcomeItemView;

public final class FragmentInvestBinding implements ViewBinding {
  /**
   * Holds the same object as containerLayout, so getRoot and containerLayout can be used
   * interchangeably.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MWebView investWebView;

  @NonNull
  public final WelcomeItemView notAuthorizedError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbarInvest;

  private FragmentInvestBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout containerLayout, @NonNull MWebView investWebView,
      @NonNull WelcomeItemView notAuthorizedError, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbarInvest) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.containerLayout = containerLayout;
    this.investWebView = investWebView;
    this.notAuthorizedError = notAuthorizedError;
    this.progressBar = progressBar;
    this.toolbarInvest = toolbarInvest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens below when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_invest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Fields are camel-case forms of snake_case ids, so appBar is found by R.id.app_bar.
      // Renaming an id in the layout means changing the id used here, not the field.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly and id is left unchanged. A root that is not a
      // ConstraintLayout fails here with ClassCastException before the remaining views are
      // checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.invest_webView;
      MWebView investWebView = ViewBindings.findChildViewById(rootView, id);
      if (investWebView == null) {
        break missingId;
      }

      id = R.id.not_authorized_error;
      WelcomeItemView notAuthorizedError = ViewBindings.findChildViewById(rootView, id);
      if (notAuthorizedError == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_invest;
      Toolbar toolbarInvest = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInvest == null) {
        break missingId;
      }

      return new FragmentInvestBinding((ConstraintLayout) rootView, appBar, containerLayout,
          investWebView, notAuthorizedError, progressBar, toolbarInvest);
    }
    // Reached only by a break, with id holding the last id tried. For example, if only the
    // progress bar is missing, the message names R.id.progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
