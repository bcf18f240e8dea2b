/*
 * Wraps the main_error_network_layout layout: a FrameLayout root holding a button and an error
 * text view. bind looks up the two children by id and reuses the root as mainErrorLayout,
 * reporting the first missing child by resource name. After construction, rootView and
 * mainErrorLayout refer to the same FrameLayout.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class MainErrorNetworkLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRepeat;

  /**
   * Same object as rootView and as the result of getRoot.
   */
  @NonNull
  public final FrameLayout mainErrorLayout;

  @NonNull
  public final TextView tvError;

  private MainErrorNetworkLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnRepeat,
      @NonNull FrameLayout mainErrorLayout, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnRepeat = btnRepeat;
    this.mainErrorLayout = mainErrorLayout;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainErrorNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainErrorNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_error_network_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainErrorNetworkLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. btnRepeat is
    // searched first, so if both children are absent the message names btnRepeat.
    missingId: {
      id = R.id.btnRepeat;
      Button btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      // The root is used directly rather than searched, so it cannot be reported missing and id is
      // not updated. A root that is not a FrameLayout throws ClassCastException here, before
      // tvError is looked up.
      FrameLayout mainErrorLayout = (FrameLayout) rootView;

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new MainErrorNetworkLayoutBinding((FrameLayout) rootView, btnRepeat, mainErrorLayout,
          tvError);
    }
    // Resolves the failing id to its resource name for the message, for example a name ending in
    // id/tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
