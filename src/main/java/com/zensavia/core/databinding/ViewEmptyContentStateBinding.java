/*
 * Binds the view_empty_content_state layout to typed fields for its image view and two text views
 * under a LinearLayout root. Both inflate overloads create the root and pass it to bind, the only
 * place that finds the children and builds an instance.
 */
package com.zensavia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavia.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewEmptyContentStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmptyState;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  private ViewEmptyContentStateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEmptyState, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivEmptyState = ivEmptyState;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyContentStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyContentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters while the addView
    // below does any attaching, so the root handed to bind is always the inflated view; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_content_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyContentStateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the first missing view.
    int id;
    // A break leaves id holding the lookup that failed, so the throw below runs only on a miss; if
    // tvMessage is absent, the message names tvMessage although ivEmptyState was found.
    missingId: {
      id = R.id.ivEmptyState;
      AppCompatImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ViewEmptyContentStateBinding((LinearLayout) rootView, ivEmptyState, tvMessage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
