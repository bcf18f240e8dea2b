/*
 * Binds the view_paragraph_expandable layout's three text views under a LinearLayout root. The
 * one-argument inflate delegates with no parent and no attaching; the three-argument form inflates
 * the root detached, optionally adds it to the parent, and passes it to bind, which finds the
 * children and builds the instance.
 */
package com.zensavia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavia.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewParagraphExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvAction;

  @NonNull
  public final MaterialTextView tvBody;

  @NonNull
  public final MaterialTextView tvTitle;

  private ViewParagraphExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvAction, @NonNull MaterialTextView tvBody,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParagraphExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParagraphExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout parameters; the addView below
    // attaches when asked, and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_paragraph_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParagraphExpandableBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the first missing view.
    int id;
    // Lookups go tvAction, tvBody, tvTitle; if tvAction and tvBody exist but tvTitle does not, id
    // ends as tvTitle and the message names it.
    missingId: {
      id = R.id.tvAction;
      MaterialTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvBody;
      MaterialTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ViewParagraphExpandableBinding((LinearLayout) rootView, tvAction, tvBody,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
