/*
 * Binds the chevron image, icon image and name text of the v_transaction_main_method_item layout.
 * inflate adds the layout's views into the given parent and hands that parent to bind, so the
 * parent becomes the root that getRoot returns. bind searches for chevron, then icon, then name,
 * and either builds the binding or throws a NullPointerException naming the first missing view.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VTransactionMainMethodItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private VTransactionMainMethodItemBinding(@NonNull View rootView, @NonNull ImageView chevron,
      @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VTransactionMainMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because it receives the inflated views and then serves as the
    // root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_transaction_main_method_item, parent);
    return bind(parent);
  }

  @NonNull
  public static VTransactionMainMethodItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // chevron and icon are both ImageViews, so their argument positions must match the
      // constructor parameters; exchanging them would compile but mix up the two images.
      return new VTransactionMainMethodItemBinding(rootView, chevron, icon, name);
    }
    // If chevron is missing, id is R.id.chevron and neither icon nor name is searched, so the
    // message always names the earliest gap in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
