/*
 * Builds a holder for session_item_view, two TextViews with ids session_day_of_week and
 * session_time. inflate adds the layout to a required parent and binds that parent as root. bind
 * looks up both views and throws, naming the first one that is missing.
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

public final class SessionItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView sessionDayOfWeek;

  @NonNull
  public final TextView sessionTime;

  private SessionItemViewBinding(@NonNull View rootView, @NonNull TextView sessionDayOfWeek,
      @NonNull TextView sessionTime) {
    this.rootView = rootView;
    this.sessionDayOfWeek = sessionDayOfWeek;
    this.sessionTime = sessionTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are added to parent, and parent is then passed to bind, so getRoot returns the
    // caller's parent. A null parent fails here before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.session_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SessionItemViewBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, so the exception after the block names the
    // exact view that was not found.
    int id;
    missingId: {
      id = R.id.session_day_of_week;
      TextView sessionDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (sessionDayOfWeek == null) {
        break missingId;
      }

      id = R.id.session_time;
      TextView sessionTime = ViewBindings.findChildViewById(rootView, id);
      if (sessionTime == null) {
        break missingId;
      }

      return new SessionItemViewBinding(rootView, sessionDayOfWeek, sessionTime);
    }
    // For example, with session_day_of_week present and session_time absent, id is
    // R.id.session_time and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
