/*
 * Binds a layout whose views are added straight into a caller's container. inflate places the
 * layout's content inside parent and then binds parent, so the binding's root is the caller's own
 * view. bind needs only the check box id to be found under the given view.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VNotificationTypeItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox notificationTypeCheckBox;

  private VNotificationTypeItemBinding(@NonNull View rootView,
      @NonNull CheckBox notificationTypeCheckBox) {
    this.rootView = rootView;
    this.notificationTypeCheckBox = notificationTypeCheckBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VNotificationTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent before any inflation, since the content must be placed
    // into an existing container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_notification_type_item, parent);
    // The parent becomes the root, not a new view; if the parent already holds a view with the
    // same check box id, the lookup may return that one.
    return bind(parent);
  }

  @NonNull
  public static VNotificationTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.notification_type_check_box;
      CheckBox notificationTypeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeCheckBox == null) {
        break missingId;
      }

      return new VNotificationTypeItemBinding(rootView, notificationTypeCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
