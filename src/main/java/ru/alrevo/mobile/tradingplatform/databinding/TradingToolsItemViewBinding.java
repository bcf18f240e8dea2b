/*
 * Binds a layout made of a text label and a MaterialButton, inflated straight into a parent the
 * caller supplies instead of under a root of its own. inflate adds the layout's views to that
 * parent and then binds the parent itself, so getRoot returns that container. bind accepts any
 * view and requires both children to be found beneath it.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;

/**
 * A view binding for the trading tools dialog item layout.
 */
public final class TradingToolsItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView helpToolsTextLabel;

  @NonNull
  public final MaterialButton toolsButton;

  /**
   * Only bind calls this, so both child fields are always non-null.
   */
  private TradingToolsItemViewBinding(@NonNull View rootView, @NonNull TextView helpToolsTextLabel,
      @NonNull MaterialButton toolsButton) {
    this.rootView = rootView;
    this.helpToolsTextLabel = helpToolsTextLabel;
    this.toolsButton = toolsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TradingToolsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent,
    // which is why the parent, not the returned view, is bound next.
    inflater.inflate(R.layout.trading_tools_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TradingToolsItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Children are checked in order, and the first one missing ends the block and is the one named
    // in the exception.
    missingId: {
      id = R.id.help_tools_text_label;
      TextView helpToolsTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (helpToolsTextLabel == null) {
        break missingId;
      }

      id = R.id.tools_button;
      MaterialButton toolsButton = ViewBindings.findChildViewById(rootView, id);
      if (toolsButton == null) {
        break missingId;
      }

      return new TradingToolsItemViewBinding(rootView, helpToolsTextLabel, toolsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
