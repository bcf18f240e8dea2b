/*
 * Builds a typed holder for the fragment_orders_closed_details layout, exposing an error view, an
 * EpoxyRecyclerView of details, a ProgressBar and a MaterialToolbar under a FrameLayout root.
 * inflate produces the view tree and always delegates to bind. bind resolves the four children by
 * id in the order content_error, information_list, progress_bar, toolbar, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView;

public final class FragmentOrdersClosedDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadErrorView contentError;

  @NonNull
  public final EpoxyRecyclerView informationList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentOrdersClosedDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadErrorView contentError, @NonNull EpoxyRecyclerView informationList,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentError = contentError;
    this.informationList = informationList;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersClosedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersClosedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_closed_details, parent, false);
    // When attachToParent is true, parent must be non-null. The view was inflated with
    // attachToRoot false so that it is added here only on request.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersClosedDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by its resource name.
    int id;
    // Each null result breaks to the throw after this block, with id still set to the failed
    // lookup. For example, a layout lacking progress_bar fails after content_error and
    // information_list were found, and getResourceName turns id into a name ending in
    // id/progress_bar.
    missingId: {
      id = R.id.content_error;
      ContentLoadErrorView contentError = ViewBindings.findChildViewById(rootView, id);
      if (contentError == null) {
        break missingId;
      }

      id = R.id.information_list;
      EpoxyRecyclerView informationList = ViewBindings.findChildViewById(rootView, id);
      if (informationList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException even after all four
      // lookups succeeded.
      return new FragmentOrdersClosedDetailsBinding((FrameLayout) rootView, contentError,
          informationList, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
