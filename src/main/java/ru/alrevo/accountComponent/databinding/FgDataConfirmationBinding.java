/*
 * Binds the fg_data_confirmation layout to typed references for its button, Epoxy list, loader
 * views and toolbar. inflate builds the tree and passes it to bind. bind resolves each child by id
 * in a fixed order and either returns a binding whose final fields point into the tree from
 * getRoot, or throws with the first id it could not find.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.alrevo.accountComponent.R;

public final class FgDataConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EpoxyRecyclerView confirmationDataRv;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references together rather
   * than being drawn itself.
   */
  @NonNull
  public final Group loaderGroup;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain View, since only the base View type is needed here.
   */
  @NonNull
  public final View progressBarBackground;

  @NonNull
  public final Toolbar toolbar;

  private FgDataConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull EpoxyRecyclerView confirmationDataRv,
      @NonNull Group loaderGroup, @NonNull ProgressBar progressBar,
      @NonNull View progressBarBackground, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmationDataRv = confirmationDataRv;
    this.loaderGroup = loaderGroup;
    this.progressBar = progressBar;
    this.progressBarBackground = progressBarBackground;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgDataConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgDataConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fg_data_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgDataConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break leaves id at the failing lookup. For example, if loader_group and toolbar are
    // both absent, only loader_group is reported.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmation_data_rv;
      EpoxyRecyclerView confirmationDataRv = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDataRv == null) {
        break missingId;
      }

      id = R.id.loader_group;
      Group loaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (loaderGroup == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_background;
      View progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FgDataConfirmationBinding((ConstraintLayout) rootView, confirmButton,
          confirmationDataRv, loaderGroup, progressBar, progressBarBackground, toolbar);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
