/*
 * Binds the fg_currency_selection_dialog layout, a LinearLayout holding an Epoxy list and a title,
 * to typed references. inflate builds the tree and hands it to bind. bind looks up both children
 * by id and either returns the binding or throws with the first missing id.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.alrevo.accountComponent.R;

public final class FgCurrencySelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView currencyList;

  @NonNull
  public final TextView title;

  private FgCurrencySelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView currencyList, @NonNull TextView title) {
    this.rootView = rootView;
    this.currencyList = currencyList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgCurrencySelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgCurrencySelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_currency_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgCurrencySelectionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it at the one that failed. If currency_list
    // is absent, title is never checked.
    missingId: {
      id = R.id.currency_list;
      EpoxyRecyclerView currencyList = ViewBindings.findChildViewById(rootView, id);
      if (currencyList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FgCurrencySelectionDialogBinding((LinearLayout) rootView, currencyList, title);
    }
    // Runs only after a break. getResourceName gives the id's full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
