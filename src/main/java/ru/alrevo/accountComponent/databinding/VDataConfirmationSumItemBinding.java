/*
 * Inflates the sum row of a confirmation screen into a caller's parent and binds its title text
 * and its sum text. bind looks up data and then data_title beneath the parent, which is also the
 * view getRoot returns.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

/**
 * Wraps the parent the layout was inflated into; the title and the sum text are required.
 */
public final class VDataConfirmationSumItemBinding implements ViewBinding {
  private final View rootView;

  public final TextView data;

  public final TextView dataTitle;

  /**
   * The arguments come in lookup order, data first and dataTitle second, matching the order in
   * which bind finds them.
   */
  private VDataConfirmationSumItemBinding(View rootView, TextView data, TextView dataTitle) {
    this.rootView = rootView;
    this.data = data;
    this.dataTitle = dataTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is refused before inflation, because the row is attached to it and bind then
   * searches it.
   */
  public static VDataConfirmationSumItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_data_confirmation_sum_item, parent);
    return bind(parent);
  }

  public static VDataConfirmationSumItemBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // If data is present but data_title is missing, id ends as R.id.data_title and the message
    // names data_title. If data is missing, the title is never searched for.
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.data_title;
      TextView dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      return new VDataConfirmationSumItemBinding(rootView, data, dataTitle);
    }
    // The message carries the resource name of that ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
