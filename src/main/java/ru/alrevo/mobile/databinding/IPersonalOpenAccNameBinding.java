/*
 * Binds the i_personal_open_acc_name layout, whose root must be a CoordinatorLayout, to typed
 * fields for a CardView, an ImageView and two TextViews. Both inflate overloads create a new root
 * view and pass it to bind. bind finds the four children in a fixed order and returns the binding,
 * or throws an error naming the first child it could not find.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class IPersonalOpenAccNameBinding implements ViewBinding {
  /**
   * The inflated layout root itself, as opposed to the children held in the public fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView clDataContainer;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private IPersonalOpenAccNameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView clDataContainer, @NonNull ImageView ivStar,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDataContainer = clDataContainer;
    this.ivStar = ivStar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IPersonalOpenAccNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no parent layout params, and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IPersonalOpenAccNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets fitting layout params. attachToRoot stays false so
    // inflate returns the new root rather than parent, and bind needs that new root.
    View root = inflater.inflate(R.layout.i_personal_open_acc_name, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IPersonalOpenAccNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the child that is absent.
    missingId: {
      id = R.id.cl_data_container;
      CardView clDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDataContainer == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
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

      // The cast runs only after all four lookups succeed. A missing child is therefore reported
      // before a root of the wrong type, which fails with ClassCastException.
      return new IPersonalOpenAccNameBinding((CoordinatorLayout) rootView, clDataContainer, ivStar,
          tvDescription, tvTitle);
    }
    // Example: if tv_description is absent, id equals R.id.tv_description here, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
