/*
 * Binds the toolbar item layout's close ImageView and its InstrumentIconView to fields. inflate
 * attaches the layout's views into the given parent and binds that parent, so the parent is the
 * root. bind looks up the close button first and then the icon. It returns a binding only when
 * both are found, and otherwise throws a NullPointerException carrying the first missing id's
 * resource name.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentIconView;

public final class InstrumentToolbarItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView itemButtonClose;

  @NonNull
  public final InstrumentIconView itemIcon;

  private InstrumentToolbarItemViewBinding(@NonNull View rootView,
      @NonNull ImageView itemButtonClose, @NonNull InstrumentIconView itemIcon) {
    this.rootView = rootView;
    this.itemButtonClose = itemButtonClose;
    this.itemIcon = itemIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InstrumentToolbarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, so its return value is not needed;
    // bind reaches the views through parent.
    inflater.inflate(R.layout.instrument_toolbar_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InstrumentToolbarItemViewBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.item_button_close;
      ImageView itemButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonClose == null) {
        break missingId;
      }

      id = R.id.item_icon;
      // The generic lookup is cast to the variable's type at this assignment, so an element with
      // this id that is not an InstrumentIconView fails with ClassCastException here instead of
      // breaking out.
      InstrumentIconView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      return new InstrumentToolbarItemViewBinding(rootView, itemButtonClose, itemIcon);
    }
    // getResourceName gives a readable name for the message, such as
    // ru.alrevo.mobile.tradingplatform:id/item_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
