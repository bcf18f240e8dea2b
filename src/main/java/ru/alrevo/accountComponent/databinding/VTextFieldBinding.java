/*
 * Binds the description and help text views of v_text_field. inflate places the layout's views
 * inside the given parent and binds them through that parent, which becomes the root. bind checks
 * description and then help, and throws a NullPointerException naming the first one that is not
 * found.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VTextFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView help;

  private VTextFieldBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull TextView help) {
    this.rootView = rootView;
    this.description = description;
    this.help = help;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaching during inflation is what lets bind locate the children under parent.
    inflater.inflate(R.layout.v_text_field, parent);
    return bind(parent);
  }

  @NonNull
  public static VTextFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      // Both fields are TextViews, so the argument order must match the constructor's parameter
      // order; swapping them would still compile but would connect each field to the wrong view.
      return new VTextFieldBinding(rootView, description, help);
    }
    // The id left in place by the break names the missing view, for example R.id.help when only
    // description was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
