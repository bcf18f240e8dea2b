/*
 * Binds the i_events_calendar_filter_country_rv layout: a ConstraintLayout root with a CardView, a
 * CheckedTextView and an ImageView. inflate builds the views and calls bind. bind checks
 * cardView2, chb_country and img_flag in that order and returns a binding only if all three are
 * present, so every public field can be used without null checks.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class IEventsCalendarFilterCountryRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CheckedTextView chbCountry;

  @NonNull
  public final ImageView imgFlag;

  private IEventsCalendarFilterCountryRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull CheckedTextView chbCountry,
      @NonNull ImageView imgFlag) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.chbCountry = chbCountry;
    this.imgFlag = imgFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IEventsCalendarFilterCountryRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IEventsCalendarFilterCountryRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_events_calendar_filter_country_rv, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IEventsCalendarFilterCountryRvBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Example: a layout missing only img_flag passes the first two checks and breaks on the third,
    // so the error names img_flag.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.chb_country;
      CheckedTextView chbCountry = ViewBindings.findChildViewById(rootView, id);
      if (chbCountry == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the return type of getRoot; any other root
      // type throws ClassCastException.
      return new IEventsCalendarFilterCountryRvBinding((ConstraintLayout) rootView, cardView2,
          chbCountry, imgFlag);
    }
    // Every missing view produces the same message format, built from the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
