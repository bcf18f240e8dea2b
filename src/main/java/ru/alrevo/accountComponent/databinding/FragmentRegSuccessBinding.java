/*
 * Binds fragment_reg_success, whose ConstraintLayout root must contain two ImageViews, a
 * LinearLayout, a MaterialButton and a TextView under the ids checked in bind. The inflate
 * overloads create the view tree and feed it to bind, and bind may also be called directly on a
 * view that was inflated elsewhere. Each instance keeps the five children in public final fields,
 * so listeners and text can be set on them without further lookups.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alrevo.accountComponent.R;

public final class FragmentRegSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  /**
   * Declared as a LinearLayout, not a Button. The layout must put a LinearLayout or a subclass
   * under this id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout exploreDemoButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton startTradingButton;

  @NonNull
  public final TextView textView;

  private FragmentRegSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull LinearLayout exploreDemoButton,
      @NonNull ImageView imageView, @NonNull MaterialButton startTradingButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.exploreDemoButton = exploreDemoButton;
    this.imageView = imageView;
    this.startTradingButton = startTradingButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reg_success, parent, false);
    // The parent is used twice: to build layout params during inflation and, when attachToParent
    // is true, as the container that receives the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.exploreDemoButton;
      LinearLayout exploreDemoButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreDemoButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.startTradingButton;
      MaterialButton startTradingButton = ViewBindings.findChildViewById(rootView, id);
      if (startTradingButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentRegSuccessBinding((ConstraintLayout) rootView, closeImageView,
          exploreDemoButton, imageView, startTradingButton, textView);
    }
    // getResourceName turns the numeric id back into a package:id/name string, so the exception
    // names the missing view. For example, an absent closeImageView gives a message ending in
    // id/closeImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
