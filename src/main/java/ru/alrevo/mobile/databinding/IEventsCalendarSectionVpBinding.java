/*
 * Binds the i_events_calendar_section_vp layout, a RelativeLayout root with tv_category and
 * tv_name text views. inflate and bind produce a binding only when both views are found; otherwise
 * bind throws with the missing id's name.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class IEventsCalendarSectionVpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvName;

  private IEventsCalendarSectionVpBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCategory, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IEventsCalendarSectionVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IEventsCalendarSectionVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root joins parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.i_events_calendar_section_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IEventsCalendarSectionVpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // tv_category is checked before tv_name, so when both are missing the message names
    // tv_category.
    missingId: {
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since getRoot returns that type; any other root throws
      // ClassCastException at this cast.
      return new IEventsCalendarSectionVpBinding((RelativeLayout) rootView, tvCategory, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
