/*
 * Builds a holder for the order_execution_selection_view layout. Besides a title, a description, a
 * ValueInputView and apply and close buttons, the layout has two parallel groups prefixed instant
 * and market, each made of a RadioButton, a plain View and a TextView. inflate attaches the layout
 * to a required parent and binds that parent as the root. bind looks up all eleven child views by
 * id in a fixed order and creates the holder only when every one is present; otherwise it throws,
 * naming the first missing id.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView;

/**
 * Each view reference is final and set once in the private constructor, so a binding always
 * reflects the view tree it was built from.
 */
public final class OrderExecutionSelectionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ValueInputView inputValue;

  /**
   * The binding only keeps references to the two RadioButtons. Nothing here makes instantButton
   * and marketButton exclusive or connects them to their click areas.
   */
  @NonNull
  public final RadioButton instantButton;

  /**
   * This field is typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View instantItemClickArea;

  @NonNull
  public final TextView instantTitleText;

  @NonNull
  public final RadioButton marketButton;

  @NonNull
  public final View marketItemClickArea;

  @NonNull
  public final TextView marketTitleText;

  @NonNull
  public final TextView title;

  private OrderExecutionSelectionViewBinding(@NonNull View rootView, @NonNull Button applyButton,
      @NonNull ImageView closeButton, @NonNull TextView description,
      @NonNull ValueInputView inputValue, @NonNull RadioButton instantButton,
      @NonNull View instantItemClickArea, @NonNull TextView instantTitleText,
      @NonNull RadioButton marketButton, @NonNull View marketItemClickArea,
      @NonNull TextView marketTitleText, @NonNull TextView title) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
    this.description = description;
    this.inputValue = inputValue;
    this.instantButton = instantButton;
    this.instantItemClickArea = instantItemClickArea;
    this.instantTitleText = instantTitleText;
    this.marketButton = marketButton;
    this.marketItemClickArea = marketItemClickArea;
    this.marketTitleText = marketTitleText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is added to parent rather than to a fresh root, and parent is then searched. A null
   * parent throws at requireNonNull with the message "parent".
   */
  @NonNull
  public static OrderExecutionSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.order_execution_selection_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderExecutionSelectionViewBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it names the view that was not
    // found. Lookups are done one at a time, and the first gap stops the search.
    int id;
    missingId: {
      id = R.id.apply_button;
      // findChildViewById is generic, so assigning its result to a Button inserts a cast. A view
      // with this id but of another class throws ClassCastException here rather than the
      // missing-view exception.
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.input_value;
      ValueInputView inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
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

      id = R.id.instant_title_text;
      TextView instantTitleText = ViewBindings.findChildViewById(rootView, id);
      if (instantTitleText == null) {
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

      id = R.id.market_title_text;
      TextView marketTitleText = ViewBindings.findChildViewById(rootView, id);
      if (marketTitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned a non-null view.
      return new OrderExecutionSelectionViewBinding(rootView, applyButton, closeButton, description,
          inputValue, instantButton, instantItemClickArea, instantTitleText, marketButton,
          marketItemClickArea, marketTitleText, title);
    }
    // For example, if the views up to input_value are found but instant_button is absent, id is
    // R.id.instant_button and the message ends with that id's resource name. Views after the
    // missing one are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
