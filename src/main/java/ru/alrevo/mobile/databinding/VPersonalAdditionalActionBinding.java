/*
 * Binds the layout for an additional personal action, inflated into a container supplied by the
 * caller that then serves as the binding's root. It exposes a divider view, two AppCompat image
 * views and two text views. bind finds these five by id in a fixed order and either returns the
 * binding or throws, naming the first id it could not find.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VPersonalAdditionalActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View, so a view of any class with the divider_view id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView notifyCount;

  @NonNull
  public final TextView tvTitle;

  private VPersonalAdditionalActionBinding(@NonNull View rootView, @NonNull View dividerView,
      @NonNull AppCompatImageView ivAction, @NonNull AppCompatImageView ivIcon,
      @NonNull TextView notifyCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.ivAction = ivAction;
    this.ivIcon = ivIcon;
    this.notifyCount = notifyCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VPersonalAdditionalActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_personal_additional_action, parent);
    // The inflater adds the content to parent, and parent itself is then bound, so the lookups
    // search the container's children, including any it held before this call.
    return bind(parent);
  }

  @NonNull
  public static VPersonalAdditionalActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.notify_count;
      TextView notifyCount = ViewBindings.findChildViewById(rootView, id);
      if (notifyCount == null) {
        break missingId;
      }

      // tv_title is also looked up by the active-account binding. Each binding searches only under
      // the view it is given, so the shared id only matters when both layouts sit under one view
      // passed to bind.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VPersonalAdditionalActionBinding(rootView, dividerView, ivAction, ivIcon,
          notifyCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
