/*
 * Binds the v_personal_user_info layout to typed fields. inflate adds the layout's views into a
 * given parent and then calls bind on that parent. bind looks up the account-id and name TextViews
 * under a root view and returns the holder, or throws if either view is absent.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VPersonalUserInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAccId;

  @NonNull
  public final TextView tvName;

  private VPersonalUserInfoBinding(@NonNull View rootView, @NonNull TextView tvAccId,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvAccId = tvAccId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VPersonalUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the inflated views are attached to it and it then serves as the
    // binding root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_personal_user_info, parent);
    return bind(parent);
  }

  @NonNull
  public static VPersonalUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID, so
    // tvAccId is the one reported when both views are missing.
    missingId: {
      id = R.id.tvAccId;
      TextView tvAccId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new VPersonalUserInfoBinding(rootView, tvAccId, tvName);
    }
    // The resource name is used instead of the raw integer so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
