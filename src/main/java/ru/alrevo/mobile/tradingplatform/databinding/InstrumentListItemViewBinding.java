/*
 * Binds an instrument list row: a title, a quotation, a day-difference text, an icon view, a menu
 * image and a selection checkbox. The row's views are either inflated straight into a required
 * parent, which becomes the binding's root, or found under an existing view passed to bind. All
 * six are required, and the first one missing, in the order bind checks them, causes a
 * NullPointerException naming its id.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentIconView;

public final class InstrumentListItemViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, which is the parent container when inflate was used.
   */
  private final View rootView;

  public final TextView instrumentDayDifference;

  public final InstrumentIconView instrumentIcon;

  public final ImageView instrumentMenu;

  public final TextView instrumentQuotation;

  public final CheckBox instrumentSelector;

  public final TextView instrumentTitle;

  private InstrumentListItemViewBinding(@NonNull View rootView,
      @NonNull TextView instrumentDayDifference, @NonNull InstrumentIconView instrumentIcon,
      @NonNull ImageView instrumentMenu, @NonNull TextView instrumentQuotation,
      @NonNull CheckBox instrumentSelector, @NonNull TextView instrumentTitle) {
    this.rootView = rootView;
    this.instrumentDayDifference = instrumentDayDifference;
    this.instrumentIcon = instrumentIcon;
    this.instrumentMenu = instrumentMenu;
    this.instrumentQuotation = instrumentQuotation;
    this.instrumentSelector = instrumentSelector;
    this.instrumentTitle = instrumentTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike an inflate with an attach flag, this method always attaches, so a parent is mandatory.
   */
  @NonNull
  public static InstrumentListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's views are added under parent, and the value that inflate returns is not used.
    inflater.inflate(R.layout.instrument_list_item_view, parent);
    // Bind looks for the six ids anywhere under parent, so any view with the same id that parent
    // already contained may be matched first.
    return bind(parent);
  }

  @NonNull
  public static InstrumentListItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; id then names that view.
    int id;
    // The six lookups run in a fixed order (day difference, icon, menu, quotation, selector,
    // title), and the error names the first one that fails.
    missingId: {
      id = R.id.instrument_day_difference;
      TextView instrumentDayDifference = ViewBindings.findChildViewById(rootView, id);
      if (instrumentDayDifference == null) {
        break missingId;
      }

      id = R.id.instrument_icon;
      InstrumentIconView instrumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (instrumentIcon == null) {
        break missingId;
      }

      id = R.id.instrument_menu;
      ImageView instrumentMenu = ViewBindings.findChildViewById(rootView, id);
      if (instrumentMenu == null) {
        break missingId;
      }

      id = R.id.instrument_quotation;
      TextView instrumentQuotation = ViewBindings.findChildViewById(rootView, id);
      if (instrumentQuotation == null) {
        break missingId;
      }

      id = R.id.instrument_selector;
      CheckBox instrumentSelector = ViewBindings.findChildViewById(rootView, id);
      if (instrumentSelector == null) {
        break missingId;
      }

      id = R.id.instrument_title;
      TextView instrumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (instrumentTitle == null) {
        break missingId;
      }

      // The constructor is reached only when all six views were found, so every field of a
      // returned binding is non-null.
      return new InstrumentListItemViewBinding(rootView, instrumentDayDifference, instrumentIcon,
          instrumentMenu, instrumentQuotation, instrumentSelector, instrumentTitle);
    }
    // This is reached only through a break. For example, a row without instrument_selector reports
    // that id even if instrument_title is also missing, because the title is checked later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
