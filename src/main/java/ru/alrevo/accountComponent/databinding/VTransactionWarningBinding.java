/*
 * Exposes the chevron, icon and label of the v_transaction_warning layout. inflate merges the
 * layout's views into the caller's parent and binds against that parent, so getRoot returns the
 * parent itself. bind looks up warning_chevron, warning_icon and warning_label in that order, and
 * it either returns a binding holding all three or throws a NullPointerException naming the first
 * one that is absent.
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

public final class VTransactionWarningBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView warningChevron;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView warningLabel;

  private VTransactionWarningBinding(@NonNull View rootView, @NonNull ImageView warningChevron,
      @NonNull ImageView warningIcon, @NonNull TextView warningLabel) {
    this.rootView = rootView;
    this.warningChevron = warningChevron;
    this.warningIcon = warningIcon;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VTransactionWarningBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it receives the views and becomes the root, so a null parent
    // stops here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the views, so bind(parent) can
    // resolve them on the next line.
    inflater.inflate(R.layout.v_transaction_warning, parent);
    return bind(parent);
  }

  @NonNull
  public static VTransactionWarningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.warning_chevron;
      ImageView warningChevron = ViewBindings.findChildViewById(rootView, id);
      if (warningChevron == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_label;
      TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      // warningChevron and warningIcon are both ImageViews, so their argument order must follow
      // the constructor's parameters; a swap compiles but exchanges the two images.
      return new VTransactionWarningBinding(rootView, warningChevron, warningIcon, warningLabel);
    }
    // For example, a layout without warning_icon leaves id set to R.id.warning_icon, and its
    // resource name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
