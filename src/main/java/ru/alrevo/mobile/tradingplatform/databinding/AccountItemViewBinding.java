/*
 * Binds an account item layout to typed references for six views: a constraint Barrier, a demo
 * image, name, number and total-funds texts, and a radio button. inflate attaches the layout's
 * views into the given parent and binds that parent, so getRoot returns the parent. bind resolves
 * the six ids in declaration order. It builds the binding only if every id is found; otherwise it
 * throws with the name of the first id that failed.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;

public final class AccountItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The barrier is bound like the other views and must be present for bind to succeed, even though
   * it is a layout helper rather than visible content.
   */
  @NonNull
  public final Barrier barrierVertical;

  @NonNull
  public final ImageView demoLabel;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView totalFunds;

  private AccountItemViewBinding(@NonNull View rootView, @NonNull Barrier barrierVertical,
      @NonNull ImageView demoLabel, @NonNull TextView name, @NonNull TextView number,
      @NonNull RadioButton radioButton, @NonNull TextView totalFunds) {
    this.rootView = rootView;
    this.barrierVertical = barrierVertical;
    this.demoLabel = demoLabel;
    this.name = name;
    this.number = number;
    this.radioButton = radioButton;
    this.totalFunds = totalFunds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating with a parent and no attach flag adds the new views to parent; the returned view
    // is not kept because bind works from parent.
    inflater.inflate(R.layout.account_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AccountItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Lookup order matters for the error message: if demo_label and radio_button are both absent,
    // the break happens at demo_label and the message names it.
    missingId: {
      id = R.id.barrierVertical;
      Barrier barrierVertical = ViewBindings.findChildViewById(rootView, id);
      if (barrierVertical == null) {
        break missingId;
      }

      id = R.id.demo_label;
      ImageView demoLabel = ViewBindings.findChildViewById(rootView, id);
      if (demoLabel == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.total_funds;
      TextView totalFunds = ViewBindings.findChildViewById(rootView, id);
      if (totalFunds == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all six fields are non-null, as their annotations
      // promise.
      return new AccountItemViewBinding(rootView, barrierVertical, demoLabel, name, number,
          radioButton, totalFunds);
    }
    // Resolves the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
