/*
 * Gives typed access to the five views of an instrument detail row: a title, a value text, a
 * description, a hint icon and a divider. The inflate method adds the row's views directly to a
 * given parent, and bind then finds each one among that parent's descendants by id. If any of the
 * five is absent, bind throws a NullPointerException that names the missing resource.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;

public final class InstrumentDetailsItemViewBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent container passed in, not a view
   * created by the layout.
   */
  private final View rootView;

  public final TextView instrumentDetails;

  public final TextView instrumentDetailsDescription;

  public final View instrumentDetailsDivider;

  public final ImageView instrumentDetailsHintIcon;

  public final TextView instrumentDetailsTitle;

  private InstrumentDetailsItemViewBinding(@NonNull View rootView,
      @NonNull TextView instrumentDetails, @NonNull TextView instrumentDetailsDescription,
      @NonNull View instrumentDetailsDivider, @NonNull ImageView instrumentDetailsHintIcon,
      @NonNull TextView instrumentDetailsTitle) {
    this.rootView = rootView;
    this.instrumentDetails = instrumentDetails;
    this.instrumentDetailsDescription = instrumentDetailsDescription;
    this.instrumentDetailsDivider = instrumentDetailsDivider;
    this.instrumentDetailsHintIcon = instrumentDetailsHintIcon;
    this.instrumentDetailsTitle = instrumentDetailsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required, because the inflated views are attached to it and the binding is
   * rooted on it.
   */
  @NonNull
  public static InstrumentDetailsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with a NullPointerException whose message is "parent", before
    // any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent. Its result is ignored because the
    // views are found again through parent.
    inflater.inflate(R.layout.instrument_details_item_view, parent);
    // Bind searches parent's subtree. If parent already holds views with these ids, the lookup
    // returns the first match it reaches, which need not be the views added just now.
    return bind(parent);
  }

  @NonNull
  public static InstrumentDetailsItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; id then names that view.
    int id;
    // Each failed lookup breaks out with id left on that view, and the code after the block turns
    // the id into a readable name.
    missingId: {
      id = R.id.instrument_details;
      TextView instrumentDetails = ViewBindings.findChildViewById(rootView, id);
      if (instrumentDetails == null) {
        break missingId;
      }

      id = R.id.instrument_details_description;
      TextView instrumentDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (instrumentDetailsDescription == null) {
        break missingId;
      }

      id = R.id.instrument_details_divider;
      View instrumentDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (instrumentDetailsDivider == null) {
        break missingId;
      }

      id = R.id.instrument_details_hint_icon;
      ImageView instrumentDetailsHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (instrumentDetailsHintIcon == null) {
        break missingId;
      }

      id = R.id.instrument_details_title;
      TextView instrumentDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (instrumentDetailsTitle == null) {
        break missingId;
      }

      return new InstrumentDetailsItemViewBinding(rootView, instrumentDetails,
          instrumentDetailsDescription, instrumentDetailsDivider, instrumentDetailsHintIcon,
          instrumentDetailsTitle);
    }
    // This runs only after a break. For example, a missing divider gives a message ending in
    // id/instrument_details_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
