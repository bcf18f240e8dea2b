/*
 * Binds the fragment_notification_list layout, whose root is a SwipeRefreshLayout, to its toolbar
 * icons, title, two Epoxy lists, progress views and the empty and error views. inflate produces
 * the hierarchy and passes it to bind. bind resolves twelve ids in a fixed order, reuses the root
 * as swipeRefreshLayout, and builds the instance only when all are found. The first missing id
 * ends bind with a NullPointerException naming it, and a root of another type fails with
 * ClassCastException.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.content.pages.personalAccount.view.EmptyContentView;
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView;

public final class FragmentNotificationListBinding implements ViewBinding {
  /**
   * Holds the same SwipeRefreshLayout as swipeRefreshLayout. The binding exposes the root under
   * both names.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final EmptyContentView emptyContentView;

  @NonNull
  public final ContentLoadErrorView errorView;

  /**
   * filterList and notificationList share the type EpoxyRecyclerView and differ only by id,
   * R.id.filterList and R.id.notification_list. Only the constructor's argument order keeps them
   * apart, so the two must not be swapped in the call from bind.
   */
  @NonNull
  public final EpoxyRecyclerView filterList;

  @NonNull
  public final EpoxyRecyclerView notificationList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View, so a view of any class carrying the progress_bar_background id satisfies
   * bind. Only its presence is checked.
   */
  @NonNull
  public final View progressBarBackground;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentNotificationListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView closeIcon, @NonNull ImageView deleteIcon,
      @NonNull EmptyContentView emptyContentView, @NonNull ContentLoadErrorView errorView,
      @NonNull EpoxyRecyclerView filterList, @NonNull EpoxyRecyclerView notificationList,
      @NonNull ProgressBar progressBar, @NonNull View progressBarBackground,
      @NonNull ImageView settingsIcon, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView title, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.deleteIcon = deleteIcon;
    this.emptyContentView = emptyContentView;
    this.errorView = errorView;
    this.filterList = filterList;
    this.notificationList = notificationList;
    this.progressBar = progressBar;
    this.progressBarBackground = progressBarBackground;
    this.settingsIcon = settingsIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent, if any, only provides layout params, and attachment
    // happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.empty_content_view;
      EmptyContentView emptyContentView = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentView == null) {
        break missingId;
      }

      id = R.id.error_view;
      ContentLoadErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filterList;
      EpoxyRecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.notification_list;
      EpoxyRecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      // R.id.progress_bar is one integer shared by every layout that uses that id name. The lookup
      // is limited to views under rootView, so only this layout's progress bar can match.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_background;
      View progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      // A cast, not a lookup, so id still holds R.id.settings_icon. A root of another type throws
      // ClassCastException here, before title and toolbar are checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. Both casts yield the object already held in
      // swipeRefreshLayout.
      return new FragmentNotificationListBinding((SwipeRefreshLayout) rootView, backIcon, closeIcon,
          deleteIcon, emptyContentView, errorView, filterList, notificationList, progressBar,
          progressBarBackground, settingsIcon, swipeRefreshLayout, title, toolbar);
    }
    // Only reached by a break. The message carries the resource name of the failed id; for
    // example, it names the toolbar id when every view except the toolbar exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
