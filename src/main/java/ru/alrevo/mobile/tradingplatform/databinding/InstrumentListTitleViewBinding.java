/*
 * Binds the five child views of the instrument list title layout, three TextViews and two plain
 * spacer Views, to typed final fields so callers need no repeated id lookups. inflate adds the
 * layout's views into the given parent and then passes that parent to bind, so the parent itself
 * becomes the binding's root. bind looks each id up under the root in a fixed order. It either
 * builds the binding with all five views or throws a NullPointerException naming the first id it
 * could not find.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;

/**
 * Instances come only from bind through the private constructor, so every field holds a view that
 * was actually found under the root.
 */
public final class InstrumentListTitleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View endMarginSpace;

  @NonNull
  public final TextView instrumentListDayDifferenceTitle;

  @NonNull
  public final TextView instrumentListQuotationTitle;

  @NonNull
  public final View instrumentListSelectorSpace;

  @NonNull
  public final TextView instrumentListTitle;

  private InstrumentListTitleViewBinding(@NonNull View rootView, @NonNull View endMarginSpace,
      @NonNull TextView instrumentListDayDifferenceTitle,
      @NonNull TextView instrumentListQuotationTitle, @NonNull View instrumentListSelectorSpace,
      @NonNull TextView instrumentListTitle) {
    this.rootView = rootView;
    this.endMarginSpace = endMarginSpace;
    this.instrumentListDayDifferenceTitle = instrumentListDayDifferenceTitle;
    this.instrumentListQuotationTitle = instrumentListQuotationTitle;
    this.instrumentListSelectorSpace = instrumentListSelectorSpace;
    this.instrumentListTitle = instrumentListTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the parent given to inflate, or the view given to bind, not a view created from this
    // layout.
    return rootView;
  }

  @NonNull
  public static InstrumentListTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this two-argument inflate attaches the new views to parent, so its
    // return value is not kept; the requireNonNull check just above stops a null parent with the
    // message "parent".
    inflater.inflate(R.layout.instrument_list_title_view, parent);
    // The views now live under parent, so parent is the view that bind searches.
    return bind(parent);
  }

  @NonNull
  public static InstrumentListTitleViewBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.end_margin_space;
      View endMarginSpace = ViewBindings.findChildViewById(rootView, id);
      if (endMarginSpace == null) {
        break missingId;
      }

      id = R.id.instrument_list_day_difference_title;
      TextView instrumentListDayDifferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (instrumentListDayDifferenceTitle == null) {
        break missingId;
      }

      id = R.id.instrument_list_quotation_title;
      TextView instrumentListQuotationTitle = ViewBindings.findChildViewById(rootView, id);
      if (instrumentListQuotationTitle == null) {
        break missingId;
      }

      id = R.id.instrument_list_selector_space;
      View instrumentListSelectorSpace = ViewBindings.findChildViewById(rootView, id);
      if (instrumentListSelectorSpace == null) {
        break missingId;
      }

      id = R.id.instrument_list_title;
      TextView instrumentListTitle = ViewBindings.findChildViewById(rootView, id);
      if (instrumentListTitle == null) {
        break missingId;
      }

      return new InstrumentListTitleViewBinding(rootView, endMarginSpace,
          instrumentListDayDifferenceTitle, instrumentListQuotationTitle,
          instrumentListSelectorSpace, instrumentListTitle);
    }
    // id still holds the value set just before the failed lookup. For example, if the first two
    // views are found but the quotation title is not, the message ends with
    // ":id/instrument_list_quotation_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
