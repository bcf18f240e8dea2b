/*
 * Gives typed access to the hint, label and value TextViews of the text_value_box_view layout.
 * Unlike bindings that create their own root, the only inflate overload adds the layout's views
 * directly into a required parent and then binds that parent. As a result, getRoot returns the
 * caller's ViewGroup. bind either finds all three TextViews or throws, naming the first missing
 * id.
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

public final class TextValueBoxViewBinding implements ViewBinding {
  /**
   * This field holds whatever view was passed to bind; after inflate it is the parent supplied by
   * the caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView valueBoxHint;

  @NonNull
  public final TextView valueBoxLabel;

  @NonNull
  public final TextView valueBoxValue;

  private TextValueBoxViewBinding(@NonNull View rootView, @NonNull TextView valueBoxHint,
      @NonNull TextView valueBoxLabel, @NonNull TextView valueBoxValue) {
    this.rootView = rootView;
    this.valueBoxHint = valueBoxHint;
    this.valueBoxLabel = valueBoxLabel;
    this.valueBoxValue = valueBoxValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload: a parent is mandatory because the layout's views are placed
   * into it instead of into a new root.
   */
  @NonNull
  public static TextValueBoxViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation takes place.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null parent and no attach flag adds the result to parent straight away.
    inflater.inflate(R.layout.text_value_box_view, parent);
    // The binding is built on parent itself, so the lookups search all of parent's descendants and
    // getRoot returns parent.
    return bind(parent);
  }

  @NonNull
  public static TextValueBoxViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.value_box_hint;
      TextView valueBoxHint = ViewBindings.findChildViewById(rootView, id);
      if (valueBoxHint == null) {
        break missingId;
      }

      id = R.id.value_box_label;
      TextView valueBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueBoxLabel == null) {
        break missingId;
      }

      id = R.id.value_box_value;
      TextView valueBoxValue = ViewBindings.findChildViewById(rootView, id);
      if (valueBoxValue == null) {
        break missingId;
      }

      // No cast is needed here, because the root is kept as a plain View.
      return new TextValueBoxViewBinding(rootView, valueBoxHint, valueBoxLabel, valueBoxValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
