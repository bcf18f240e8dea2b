/*
 * Binds four text views from the view_list_content layout, looked up directly under a given root
 * view. inflate adds the layout's contents to the parent and then binds against that parent, so
 * the parent itself becomes the binding's root; bind can also be called on any view that already
 * holds all four ids.
 */
package com.zensavia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavia.core.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class ViewListContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView tvBody;

  @NonNull
  public final MaterialTextView tvCaption;

  @NonNull
  public final MaterialTextView tvCaptionBold;

  @NonNull
  public final MaterialTextView tvOverline;

  private ViewListContentBinding(@NonNull View rootView, @NonNull MaterialTextView tvBody,
      @NonNull MaterialTextView tvCaption, @NonNull MaterialTextView tvCaptionBold,
      @NonNull MaterialTextView tvOverline) {
    this.rootView = rootView;
    this.tvBody = tvBody;
    this.tvCaption = tvCaption;
    this.tvCaptionBold = tvCaptionBold;
    this.tvOverline = tvOverline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here, since the inflated content goes into it; a null parent fails at
    // once with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_list_content, parent);
    // The parent, not a newly created view, is bound, so getRoot returns the caller's ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ViewListContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the first missing view.
    int id;
    // Lookups run in the order tvBody, tvCaption, tvCaptionBold, tvOverline and stop at the first
    // miss; with tvCaptionBold absent, tvOverline is never searched and the error names
    // tvCaptionBold.
    missingId: {
      id = R.id.tvBody;
      MaterialTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      MaterialTextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCaptionBold;
      MaterialTextView tvCaptionBold = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionBold == null) {
        break missingId;
      }

      id = R.id.tvOverline;
      MaterialTextView tvOverline = ViewBindings.findChildViewById(rootView, id);
      if (tvOverline == null) {
        break missingId;
      }

      return new ViewListContentBinding(rootView, tvBody, tvCaption, tvCaptionBold, tvOverline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
