/*
 * Binds i_history_recycler_progress, a FrameLayout wrapping a single ProgressBar. bind does only
 * one lookup, so its one possible failure is a missing pb_history_recycler, reported as a
 * NullPointerException with that resource name.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class IHistoryRecyclerProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbHistoryRecycler;

  private IHistoryRecyclerProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbHistoryRecycler) {
    this.rootView = rootView;
    this.pbHistoryRecycler = pbHistoryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IHistoryRecyclerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IHistoryRecyclerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_history_recycler_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IHistoryRecyclerProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb_history_recycler;
      ProgressBar pbHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pbHistoryRecycler == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the ProgressBar is found. A root of another type
      // fails here with ClassCastException rather than with the missing-view message.
      return new IHistoryRecyclerProgressBinding((FrameLayout) rootView, pbHistoryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
