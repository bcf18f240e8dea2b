/*
 * Inflates the currency item into a caller's parent and binds its icon and label. bind looks up
 * the icon first and then the label beneath the parent, which also becomes the binding's root.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

/**
 * Wraps the parent the layout was inflated into; the currency icon and label are required.
 */
public final class VCurrencyItemBinding implements ViewBinding {
  private final View rootView;

  public final ImageView icon;

  public final TextView label;

  private VCurrencyItemBinding(View rootView, ImageView icon, TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required, since the item is attached to it and bind searches it as the root.
   */
  public static VCurrencyItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_currency_item, parent);
    return bind(parent);
  }

  public static VCurrencyItemBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // If the icon is missing, id stays R.id.icon, the label is not looked up at all, and the
    // message names icon. If only the label is missing, the message names label.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new VCurrencyItemBinding(rootView, icon, label);
    }
    // The int ID is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
