/*
 * Binds the order-volume edit dialog layout rooted at a ConstraintLayout. Its views are a title
 * and close icon, volume and deviation ValueInputView inputs, and an execution block with icon,
 * label, value and description. It also holds two radio choices, each with a label and a click
 * area, plus a progress bar, two buttons and a dim background. Either inflate overload creates the
 * layout and passes its root to bind. bind looks up nineteen children by ID in field order:
 * eighteen are required, and the first one missing aborts with an exception.
 * executionBlockBackground may be absent and is then stored as null.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView;

public final class EditOrderVolumeDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns it without callers needing a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ValueInputView deviationInputValue;

  /**
   * Looked up as a plain View, so any view type carrying this ID satisfies bind.
   */
  @NonNull
  public final View dimBackground;

  /**
   * The only field that can be null, because bind stores whatever its lookup returns without
   * checking. Code using it must test for null first, while every other field is guaranteed set.
   */
  @Nullable
  public final View executionBlockBackground;

  @NonNull
  public final TextView executionDescription;

  @NonNull
  public final ImageView executionIcon;

  @NonNull
  public final TextView executionLabel;

  @NonNull
  public final TextView executionValue;

  @NonNull
  public final RadioButton instantButton;

  /**
   * Like marketItemClickArea, a plain View found by its own ID, separate from the matching
   * RadioButton and label fields.
   */
  @NonNull
  public final View instantItemClickArea;

  @NonNull
  public final TextView instantLabel;

  @NonNull
  public final RadioButton marketButton;

  @NonNull
  public final View marketItemClickArea;

  @NonNull
  public final TextView marketLabel;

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

  private EditOrderVolumeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ValueInputView deviationInputValue,
      @NonNull View dimBackground, @Nullable View executionBlockBackground,
      @NonNull TextView executionDescription, @NonNull ImageView executionIcon,
      @NonNull TextView executionLabel, @NonNull TextView executionValue,
      @NonNull RadioButton instantButton, @NonNull View instantItemClickArea,
      @NonNull TextView instantLabel, @NonNull RadioButton marketButton,
      @NonNull View marketItemClickArea, @NonNull TextView marketLabel,
      @NonNull Button primaryButton, @NonNull ProgressBar progressBar,
      @NonNull Button secondaryButton, @NonNull TextView title,
      @NonNull ValueInputView volumeInputValue) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deviationInputValue = deviationInputValue;
    this.dimBackground = dimBackground;
    this.executionBlockBackground = executionBlockBackground;
    this.executionDescription = executionDescription;
    this.executionIcon = executionIcon;
    this.executionLabel = executionLabel;
    this.executionValue = executionValue;
    this.instantButton = instantButton;
    this.instantItemClickArea = instantItemClickArea;
    this.instantLabel = instantLabel;
    this.marketButton = marketButton;
    this.marketItemClickArea = marketItemClickArea;
    this.marketLabel = marketLabel;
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
  public static EditOrderVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditOrderVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attachment happens through addView when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.edit_order_volume_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditOrderVolumeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required lookup sets id first, so a break leaves id at the first absent view. For
    // example, with close_button and deviation_input_value present but dim_background missing, the
    // exception names dim_background and no later view is searched.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deviation_input_value;
      ValueInputView deviationInputValue = ViewBindings.findChildViewById(rootView, id);
      if (deviationInputValue == null) {
        break missingId;
      }

      id = R.id.dim_background;
      View dimBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      View executionBlockBackground = ViewBindings.findChildViewById(rootView,
          R.id.execution_block_background);

      // The optional lookup above leaves id alone and this line resets it anyway, so a missing
      // execution_block_background can never be what the exception reports.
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

      id = R.id.execution_value;
      TextView executionValue = ViewBindings.findChildViewById(rootView, id);
      if (executionValue == null) {
        break missingId;
      }

      id = R.id.instant_button;
      RadioButton instantButton = ViewBindings.findChildViewById(rootView, id);
      if (instantButton == null) {
        break missingId;
      }

      id = R.id.instant_item_click_area;
      View instantItemClickArea = ViewBindings.findChildViewById(rootView, id);
      if (instantItemClickArea == null) {
        break missingId;
      }

      id = R.id.instant_label;
      TextView instantLabel = ViewBindings.findChildViewById(rootView, id);
      if (instantLabel == null) {
        break missingId;
      }

      id = R.id.market_button;
      RadioButton marketButton = ViewBindings.findChildViewById(rootView, id);
      if (marketButton == null) {
        break missingId;
      }

      id = R.id.market_item_click_area;
      View marketItemClickArea = ViewBindings.findChildViewById(rootView, id);
      if (marketItemClickArea == null) {
        break missingId;
      }

      id = R.id.market_label;
      TextView marketLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketLabel == null) {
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

      // The root is cast only after all eighteen required lookups succeed. A missing child fails
      // first with the NullPointerException below; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new EditOrderVolumeDialogBinding((ConstraintLayout) rootView, closeButton,
          deviationInputValue, dimBackground, executionBlockBackground, executionDescription,
          executionIcon, executionLabel, executionValue, instantButton, instantItemClickArea,
          instantLabel, marketButton, marketItemClickArea, marketLabel, primaryButton, progressBar,
          secondaryButton, title, volumeInputValue);
    }
    // Runs only after a break; getResourceName resolves the stored numeric ID to a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
