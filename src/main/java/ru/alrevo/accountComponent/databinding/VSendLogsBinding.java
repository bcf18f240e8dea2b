/*
 * Binds the v_send_logs layout to its action image and title text. inflate merges the layout's
 * views into the given parent and then binds against that parent, so getRoot returns the caller's
 * container and not a newly created view. bind resolves iv_action and then tv_send_logs_title, and
 * throws for the first one it cannot find.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VSendLogsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final TextView tvSendLogsTitle;

  private VSendLogsBinding(@NonNull View rootView, @NonNull AppCompatImageView ivAction,
      @NonNull TextView tvSendLogsTitle) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.tvSendLogsTitle = tvSendLogsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VSendLogsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent" because the parent is both where the views are
    // attached and the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_send_logs, parent);
    return bind(parent);
  }

  @NonNull
  public static VSendLogsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tv_send_logs_title;
      TextView tvSendLogsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLogsTitle == null) {
        break missingId;
      }

      return new VSendLogsBinding(rootView, ivAction, tvSendLogsTitle);
    }
    // For example, when iv_action exists but tv_send_logs_title does not, id holds
    // R.id.tv_send_logs_title at the break, and the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
