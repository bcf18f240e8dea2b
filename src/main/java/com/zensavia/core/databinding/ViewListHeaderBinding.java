/*
 * Binds the single tvHeader text view of the view_list_header layout. inflate puts the layout's
 * contents into the required parent and binds that parent, so getRoot returns the caller's
 * ViewGroup rather than a new view.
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

public final class ViewListHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView tvHeader;

  private ViewListHeaderBinding(@NonNull View rootView, @NonNull MaterialTextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with a NullPointerException whose message is parent, before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_list_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // With one lookup, the block either returns a binding or falls through to the throw, whose
    // message carries the resource name of tvHeader.
    missingId: {
      id = R.id.tvHeader;
      MaterialTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ViewListHeaderBinding(rootView, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
