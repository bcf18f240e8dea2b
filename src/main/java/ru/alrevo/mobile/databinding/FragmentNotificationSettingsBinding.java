/*
 * Gives callers typed access to the views of the notification settings layout, so they need no
 * repeated lookups. There are two entry points. The inflate methods build the view tree and then
 * delegate to bind. bind can also be called directly on a view that is already inflated. bind
 * resolves six child views by id in a fixed order and passes them, together with the root cast to
 * ConstraintLayout, to the private constructor. Every field is final and set once, so the binding
 * reflects the view tree as it was at bind time. If any child is missing, construction stops with
 * an exception that names the absent id.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns the same view that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadErrorView errorView;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final EpoxyRecyclerView notificationTypesList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View progressBarBackground;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadErrorView errorView, @NonNull SwitchCompat notificationSwitch,
      @NonNull EpoxyRecyclerView notificationTypesList, @NonNull ProgressBar progressBar,
      @NonNull View progressBarBackground, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.notificationSwitch = notificationSwitch;
    this.notificationTypesList = notificationTypesList;
    this.progressBar = progressBar;
    this.progressBarBackground = progressBarBackground;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself
    // rather than the parent. Attaching happens explicitly below. A non-null parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    // Attaching requires a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out on the first null leaves id
    // naming exactly the missing view. For example, if error_view is found but notification_switch
    // is not, id holds R.id.notification_switch and the four later lookups are skipped.
    missingId: {
      id = R.id.error_view;
      ContentLoadErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.notification_types_list;
      EpoxyRecyclerView notificationTypesList = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypesList == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new FragmentNotificationSettingsBinding((ConstraintLayout) rootView, errorView,
          notificationSwitch, notificationTypesList, progressBar, progressBarBackground, toolbar);
    }
    // getResourceName turns the int id into its full resource name in package:type/entry form,
    // which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
