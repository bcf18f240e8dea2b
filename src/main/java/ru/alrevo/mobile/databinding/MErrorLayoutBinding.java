/*
 * Gives typed fields for an error layout with a repeat button and an error text, both inside a
 * FrameLayout root. inflate builds the tree and passes its root to bind, which requires both
 * children by id and exposes the root under a second field. The first missing child makes bind
 * throw with its id's name.
 */
package ru.alrevo.mobile.databinding;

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

import ru.alrevo.mobile.R;

public final class MErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRepeat;

  /**
   * The same object as rootView, published under its own field name.
   */
  @NonNull
  public final FrameLayout mainErrorLayout;

  @NonNull
  public final TextView tvError;

  private MErrorLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnRepeat,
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
  public static MErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with
    // parent.addView below.
    View root = inflater.inflate(R.layout.m_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MErrorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_repeat;
      Button btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a FrameLayout throws
      // ClassCastException only once btn_repeat has been found.
      FrameLayout mainErrorLayout = (FrameLayout) rootView;

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new MErrorLayoutBinding((FrameLayout) rootView, btnRepeat, mainErrorLayout, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds R.id.btn_repeat or R.id.tv_error, whichever lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
