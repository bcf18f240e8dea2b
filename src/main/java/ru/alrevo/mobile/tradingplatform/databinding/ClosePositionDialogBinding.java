/*
 * Binds the close position dialog layout, whose root is a ConstraintLayout, to typed references
 * for fifteen child views. They are a close icon, volume and deviation input fields, a dim
 * background view, a barrier, primary and secondary buttons, a progress bar and a title. The rest
 * form an execution block: a nested layout, its background, icon, label, value and description.
 * inflate creates the root unattached, adds it to the parent only when asked, and then calls bind.
 * bind looks up all fifteen ids in turn inside a labeled block and builds the binding only when
 * every lookup succeeds. The first missing id ends the search and is reported in a
 * NullPointerException.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView;

public final class ClosePositionDialogBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout so that getRoot can return that type; the cast happens at the end of
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View barrier;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ValueInputView deviationInputValue;

  @NonNull
  public final View dimBackground;

  @NonNull
  public final View executionBlockBackground;

  @NonNull
  public final TextView executionDescription;

  @NonNull
  public final ImageView executionIcon;

  @NonNull
  public final TextView executionLabel;

  /**
   * A nested ConstraintLayout found by the executionLayout id, separate from the root
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout executionLayout;

  @NonNull
  public final TextView executionValue;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ValueInputView volumeInputValue;

  private ClosePositionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View barrier,
      @NonNull ImageView closeButton, @NonNull ValueInputView deviationInputValue,
      @NonNull View dimBackground, @NonNull View executionBlockBackground,
      @NonNull TextView executionDescription, @NonNull ImageView executionIcon,
      @NonNull TextView executionLabel, @NonNull ConstraintLayout executionLayout,
      @NonNull TextView executionValue, @NonNull Button primaryButton,
      @NonNull ProgressBar progressBar, @NonNull Button secondaryButton, @NonNull TextView title,
      @NonNull ValueInputView volumeInputValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.closeButton = closeButton;
    this.deviationInputValue = deviationInputValue;
    this.dimBackground = dimBackground;
    this.executionBlockBackground = executionBlockBackground;
    this.executionDescription = executionDescription;
    this.executionIcon = executionIcon;
    this.executionLabel = executionLabel;
    this.executionLayout = executionLayout;
    this.executionValue = executionValue;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.secondaryButton = secondaryButton;
    this.title = title;
    this.volumeInputValue = volumeInputValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosePositionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosePositionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the dialog's own root rather than parent, while
    // parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.close_position_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosePositionDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Lookups run in field order. In a layout lacking both close_button and title, the break at
    // close_button fires first and title is never searched.
    missingId: {
      id = R.id.barrier;
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deviation_input_value;
      // findChildViewById is generic, so the result is cast to the assignment's type; a view with
      // this id but another class fails with ClassCastException, not with this null check.
      ValueInputView deviationInputValue = ViewBindings.findChildViewById(rootView, id);
      if (deviationInputValue == null) {
        break missingId;
      }

      id = R.id.dim_background;
      View dimBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      id = R.id.execution_block_background;
      View executionBlockBackground = ViewBindings.findChildViewById(rootView, id);
      if (executionBlockBackground == null) {
        break missingId;
      }

      id = R.id.execution_description;
      TextView executionDescription = ViewBindings.findChildViewById(rootView, id);
      if (executionDescription == null) {
        break missingId;
      }

      id = R.id.execution_icon;
      ImageView executionIcon = ViewBindings.findChildViewById(rootView, id);
      if (executionIcon == null) {
        break missingId;
      }

      id = R.id.execution_label;
      TextView executionLabel = ViewBindings.findChildViewById(rootView, id);
      if (executionLabel == null) {
        break missingId;
      }

      // The lookup searches the full subtree under rootView, so views inside nested layouts such
      // as this one are found from rootView as well.
      id = R.id.executionLayout;
      ConstraintLayout executionLayout = ViewBindings.findChildViewById(rootView, id);
      if (executionLayout == null) {
        break missingId;
      }

      id = R.id.execution_value;
      TextView executionValue = ViewBindings.findChildViewById(rootView, id);
      if (executionValue == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.volume_input_value;
      ValueInputView volumeInputValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeInputValue == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every lookup succeeds, so a root of
      // another type throws ClassCastException here rather than a missing-view error.
      return new ClosePositionDialogBinding((ConstraintLayout) rootView, barrier, closeButton,
          deviationInputValue, dimBackground, executionBlockBackground, executionDescription,
          executionIcon, executionLabel, executionLayout, executionValue, primaryButton, progressBar,
          secondaryButton, title, volumeInputValue);
    }
    // A NullPointerException is thrown because otherwise one of the non-null annotated fields
    // would have had to hold null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
