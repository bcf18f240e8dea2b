/*
 * Builds a holder for the order_property_input_value_view layout, whose views include two
 * ValueInputViews, a SwitchCompat, several TextViews, a mode icon, primary and secondary buttons
 * and a ConstraintLayout inside a ScrollView. inflate attaches the layout to a required parent and
 * binds that parent as the root. bind resolves fifteen required views in a fixed order plus one
 * optional divider. The holder is created only when every required view exists; otherwise an
 * exception names the first missing id.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView;

public final class OrderPropertyInputValueViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView currentQuotation;

  @NonNull
  public final TextView description;

  /**
   * This field is null when the bound tree has no view with the divider id, so callers must check
   * it before use. It is the only nullable view in this binding.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final ValueInputView inputStopLimitValue;

  @NonNull
  public final ValueInputView inputValue;

  @NonNull
  public final TextView instrumentName;

  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ConstraintLayout propertiesContainer;

  @NonNull
  public final ScrollView propertiesScrollContainer;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final SwitchCompat switchStopLimitOrder;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStopLimitDescription;

  @NonNull
  public final TextView tvStopLimitValueTitle;

  private OrderPropertyInputValueViewBinding(@NonNull View rootView,
      @NonNull ImageView closeButton, @NonNull TextView currentQuotation,
      @NonNull TextView description, @Nullable View divider,
      @NonNull ValueInputView inputStopLimitValue, @NonNull ValueInputView inputValue,
      @NonNull TextView instrumentName, @NonNull ImageView modeIcon, @NonNull Button primaryButton,
      @NonNull ConstraintLayout propertiesContainer,
      @NonNull ScrollView propertiesScrollContainer, @NonNull Button secondaryButton,
      @NonNull SwitchCompat switchStopLimitOrder, @NonNull TextView title,
      @NonNull TextView tvStopLimitDescription, @NonNull TextView tvStopLimitValueTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.currentQuotation = currentQuotation;
    this.description = description;
    this.divider = divider;
    this.inputStopLimitValue = inputStopLimitValue;
    this.inputValue = inputValue;
    this.instrumentName = instrumentName;
    this.modeIcon = modeIcon;
    this.primaryButton = primaryButton;
    this.propertiesContainer = propertiesContainer;
    this.propertiesScrollContainer = propertiesScrollContainer;
    this.secondaryButton = secondaryButton;
    this.switchStopLimitOrder = switchStopLimitOrder;
    this.title = title;
    this.tvStopLimitDescription = tvStopLimitDescription;
    this.tvStopLimitValueTitle = tvStopLimitValueTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * After inflating, parent itself is bound and becomes getRoot. A null parent is rejected by
   * requireNonNull before anything is inflated.
   */
  @NonNull
  public static OrderPropertyInputValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.order_property_input_value_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderPropertyInputValueViewBinding bind(@NonNull View rootView) {
    // id tracks the id of the most recent required lookup, and only required lookups assign it.
    // The message after the block relies on this to name the view that failed.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.current_quotation;
      TextView currentQuotation = ViewBindings.findChildViewById(rootView, id);
      if (currentQuotation == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The divider is optional and may be absent in some layout variants
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);

      // The divider lookup above neither assigns id nor breaks, so a missing divider never aborts
      // binding. id still holds R.id.description until it is reassigned here.
      id = R.id.inputStopLimitValue;
      ValueInputView inputStopLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (inputStopLimitValue == null) {
        break missingId;
      }

      id = R.id.input_value;
      ValueInputView inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.instrument_name;
      TextView instrumentName = ViewBindings.findChildViewById(rootView, id);
      if (instrumentName == null) {
        break missingId;
      }

      id = R.id.mode_icon;
      ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.properties_container;
      // Each lookup starts again from rootView rather than from a container found earlier, so the
      // containers are found just like any other view.
      ConstraintLayout propertiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertiesContainer == null) {
        break missingId;
      }

      id = R.id.properties_scroll_container;
      ScrollView propertiesScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertiesScrollContainer == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.switchStopLimitOrder;
      // The generic lookup result is cast to SwitchCompat on assignment. A view with this id of an
      // unrelated class throws ClassCastException here rather than the missing-view exception.
      SwitchCompat switchStopLimitOrder = ViewBindings.findChildViewById(rootView, id);
      if (switchStopLimitOrder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvStopLimitDescription;
      TextView tvStopLimitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLimitDescription == null) {
        break missingId;
      }

      id = R.id.tvStopLimitValueTitle;
      TextView tvStopLimitValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLimitValueTitle == null) {
        break missingId;
      }

      // All fifteen required views are non-null at this point. divider is passed as found and may
      // be null.
      return new OrderPropertyInputValueViewBinding(rootView, closeButton, currentQuotation,
          description, divider, inputStopLimitValue, inputValue, instrumentName, modeIcon,
          primaryButton, propertiesContainer, propertiesScrollContainer, secondaryButton,
          switchStopLimitOrder, title, tvStopLimitDescription, tvStopLimitValueTitle);
    }
    // For example, if every view through primary_button exists but properties_container does not,
    // id is R.id.properties_container and its resource name ends the message. The views listed
    // after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
