/*
 * Wraps the fg_personal_leverage_list layout. inflate builds the view tree and hands it to bind,
 * which looks up the included toolbar, the confirmation container and the list by id. The toolbar
 * subtree is wrapped in its own MToolbarBinding, so its inner views are reached through appBar
 * rather than through fields here.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class FgPersonalLeverageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding over the included toolbar view, not the view itself.
   */
  @NonNull
  public final MToolbarBinding appBar;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flConfirmationContainer;

  @NonNull
  public final RecyclerView rvList;

  private FgPersonalLeverageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MToolbarBinding appBar, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flConfirmationContainer, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clRoot = clRoot;
    this.flConfirmationContainer = flConfirmationContainer;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPersonalLeverageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPersonalLeverageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the view is added
    // exactly once, by addView. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.fg_personal_leverage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPersonalLeverageListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include is bound right after it is found, before the later ids are checked. Any
      // failure inside MToolbarBinding.bind therefore surfaces before a missing
      // fl_confirmation_container or rv_list would.
      MToolbarBinding binding_appBar = MToolbarBinding.bind(appBar);

      // The root view is this layout's clRoot. The cast throws ClassCastException if the root is
      // another type.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_confirmation_container;
      FrameLayout flConfirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (flConfirmationContainer == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so clRoot and getRoot return the same
      // object.
      return new FgPersonalLeverageListBinding((ConstraintLayout) rootView, binding_appBar, clRoot,
          flConfirmationContainer, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
