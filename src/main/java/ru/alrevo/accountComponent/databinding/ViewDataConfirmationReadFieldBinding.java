/*
 * Binds the single description text view of the view_data_confirmation_read_field layout. inflate
 * adds the layout's views into the caller's parent and binds against that parent, so the parent
 * becomes the root that getRoot returns. bind searches the root for tvDescription and throws a
 * NullPointerException with that id's resource name if it is absent.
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

public final class ViewDataConfirmationReadFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDescription;

  private ViewDataConfirmationReadFieldBinding(@NonNull View rootView,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataConfirmationReadFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" because the views are attached to it and
    // it is the only root bind searches.
    Objects.requireNonNull(parent, "parent");
    // Attaching during inflation places tvDescription under parent, which is where bind looks for
    // it.
    inflater.inflate(R.layout.view_data_confirmation_read_field, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDataConfirmationReadFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when tvDescription was found, so the binding never holds a null description.
      return new ViewDataConfirmationReadFieldBinding(rootView, tvDescription);
    }
    // Only one id is searched, so when this line runs, id is always R.id.tvDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
