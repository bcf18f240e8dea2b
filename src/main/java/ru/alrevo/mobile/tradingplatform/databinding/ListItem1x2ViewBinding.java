/*
 * Binds the two TextViews of a list item layout, leading and trailing, to fields. inflate attaches
 * the layout into the given parent and binds that parent as root. bind returns a binding when both
 * ids are found and otherwise throws a NullPointerException naming the missing id.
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

public final class ListItem1x2ViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView leading;

  @NonNull
  public final TextView trailing;

  private ListItem1x2ViewBinding(@NonNull View rootView, @NonNull TextView leading,
      @NonNull TextView trailing) {
    this.rootView = rootView;
    this.leading = leading;
    this.trailing = trailing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItem1x2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views join parent instead of being returned, so parent is what bind searches and what
    // getRoot later returns.
    inflater.inflate(R.layout.list_item_1x2_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ListItem1x2ViewBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.leading;
      TextView leading = ViewBindings.findChildViewById(rootView, id);
      if (leading == null) {
        break missingId;
      }

      id = R.id.trailing;
      TextView trailing = ViewBindings.findChildViewById(rootView, id);
      if (trailing == null) {
        break missingId;
      }

      return new ListItem1x2ViewBinding(rootView, leading, trailing);
    }
    // With leading present but trailing absent, id is R.id.trailing and the message ends with
    // ":id/trailing". If leading is absent, trailing is not looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
