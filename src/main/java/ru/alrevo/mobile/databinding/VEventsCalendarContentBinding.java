/*
 * Binds the calendar-event content layout, whose root is a RelativeLayout, to typed references for
 * its twelve child views: a card, an image, a progress bar and nine text views. Either inflate
 * overload produces the root and passes it to bind. bind looks up each child by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. Once
 * built, the binding holds the same view objects for its lifetime, and its fields are all final.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class VEventsCalendarContentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class, so a root of any other
   * class makes bind throw ClassCastException even after every lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvFlag;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFact;

  @NonNull
  public final TextView tvFactValue;

  @NonNull
  public final TextView tvForecast;

  @NonNull
  public final TextView tvForecastValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvPreviousValue;

  private VEventsCalendarContentBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvFlag,
      @NonNull ImageView imgFlag, @NonNull ProgressBar progress, @NonNull TextView tvCountry,
      @NonNull TextView tvDate, @NonNull TextView tvFact, @NonNull TextView tvFactValue,
      @NonNull TextView tvForecast, @NonNull TextView tvForecastValue, @NonNull TextView tvName,
      @NonNull TextView tvPrevious, @NonNull TextView tvPreviousValue) {
    this.rootView = rootView;
    this.cvFlag = cvFlag;
    this.imgFlag = imgFlag;
    this.progress = progress;
    this.tvCountry = tvCountry;
    this.tvDate = tvDate;
    this.tvFact = tvFact;
    this.tvFactValue = tvFactValue;
    this.tvForecast = tvForecast;
    this.tvForecastValue = tvForecastValue;
    this.tvName = tvName;
    this.tvPrevious = tvPrevious;
    this.tvPreviousValue = tvPreviousValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VEventsCalendarContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout parameters from a
    // parent and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VEventsCalendarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are turned into parameters that fit it,
    // but false keeps the inflater from adding the view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.v_events_calendar_content, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VEventsCalendarContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step sets id before its lookup, so after a break id still holds the id that failed.
    // For example, if both tv_date and tv_name are absent, the block stops at tv_date because it
    // is checked first, and the error names tv_date.
    missingId: {
      id = R.id.cv_flag;
      CardView cvFlag = ViewBindings.findChildViewById(rootView, id);
      if (cvFlag == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_fact;
      TextView tvFact = ViewBindings.findChildViewById(rootView, id);
      if (tvFact == null) {
        break missingId;
      }

      id = R.id.tv_fact_value;
      TextView tvFactValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFactValue == null) {
        break missingId;
      }

      id = R.id.tv_forecast;
      TextView tvForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvForecast == null) {
        break missingId;
      }

      id = R.id.tv_forecast_value;
      TextView tvForecastValue = ViewBindings.findChildViewById(rootView, id);
      if (tvForecastValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_previous_value;
      TextView tvPreviousValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new VEventsCalendarContentBinding((RelativeLayout) rootView, cvFlag, imgFlag, progress,
          tvCountry, tvDate, tvFact, tvFactValue, tvForecast, tvForecastValue, tvName, tvPrevious,
          tvPreviousValue);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
