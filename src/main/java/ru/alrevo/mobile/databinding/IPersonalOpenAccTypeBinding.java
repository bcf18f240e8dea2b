/*
 * Binds the i_personal_open_acc_type layout, whose root must be a ConstraintLayout, to two
 * ImageViews and two TextViews. Both inflate overloads inflate a fresh root and hand it to bind.
 * bind looks up the four children in order and returns the binding only when all are present.
 * Otherwise it throws an error naming the first missing one.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class IPersonalOpenAccTypeBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot, typed as ConstraintLayout through the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private IPersonalOpenAccTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivImage,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IPersonalOpenAccTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not turned into parent layout
    // params and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IPersonalOpenAccTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the call returns the new root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.i_personal_open_acc_type, parent, false);
    // The caller's flag decides attachment here, and attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IPersonalOpenAccTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break exits with id still set to the failed lookup. The return is reached only when all
    // four children exist.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after the child lookups, so a missing child is reported
      // first and a wrong root type surfaces as ClassCastException.
      return new IPersonalOpenAccTypeBinding((ConstraintLayout) rootView, ivArrowRight, ivImage,
          tvDescription, tvTitle);
    }
    // Example: with iv_arrow_right present and iv_image missing, the message names iv_image, and
    // the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
