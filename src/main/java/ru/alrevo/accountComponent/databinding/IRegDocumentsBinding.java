/*
 * Binds i_reg_documents, where a FrameLayout root contains another FrameLayout, an ImageView and a
 * TextView. bind locates the three children in a fixed order, stops at the first one
 * findChildViewById cannot find, and hands the rest to the private constructor with the root. The
 * inflate overloads only create the view tree and, on request, add it to the given parent before
 * binding.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class IRegDocumentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout separate from rootView: bind finds it by the contentContainer id among the
   * root's children, so it is never the root itself.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView imgDocImage;

  @NonNull
  public final TextView tvDocName;

  private IRegDocumentsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ImageView imgDocImage,
      @NonNull TextView tvDocName) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imgDocImage = imgDocImage;
    this.tvDocName = tvDocName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IRegDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IRegDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_reg_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IRegDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.imgDocImage;
      ImageView imgDocImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDocImage == null) {
        break missingId;
      }

      id = R.id.tvDocName;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. If imgDocImage is found but tvDocName is not,
      // execution jumps past this line and the message names tvDocName.
      return new IRegDocumentsBinding((FrameLayout) rootView, contentContainer, imgDocImage,
          tvDocName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
