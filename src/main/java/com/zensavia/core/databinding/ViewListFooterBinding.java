/*
 * Binds the single tvFooter text view of the view_list_footer layout. inflate places the layout's
 * contents into the required parent and binds that parent, so the parent becomes the root returned
 * by getRoot.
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

public final class ViewListFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView tvFooter;

  private ViewListFooterBinding(@NonNull View rootView, @NonNull MaterialTextView tvFooter) {
    this.rootView = rootView;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_list_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListFooterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Only one lookup runs; when tvFooter is missing, getResourceName turns its id into the name
    // shown in the thrown NullPointerException.
    missingId: {
      id = R.id.tvFooter;
      MaterialTextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      return new ViewListFooterBinding(rootView, tvFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
