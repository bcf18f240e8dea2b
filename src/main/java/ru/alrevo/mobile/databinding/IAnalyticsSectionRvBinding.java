/*
 * Binds a card for an analytics section. The root is a CardView holding a divider, wrapped in its
 * own VDividerBinding, and four TextViews for category, date, time and title. bind casts the root
 * to CardView first. It then resolves the divider view and wraps it before looking up the text
 * views, so a missing divider is reported before any text view is checked. The constructor
 * receives the root twice, as the private rootView and as the public cardView.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class IAnalyticsSectionRvBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView instance as rootView.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Holds the divider's binding object, not the raw divider View.
   */
  @NonNull
  public final VDividerBinding divider;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private IAnalyticsSectionRvBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull VDividerBinding divider, @NonNull TextView tvCategory, @NonNull TextView tvDate,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider = divider;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IAnalyticsSectionRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IAnalyticsSectionRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_analytics_section_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IAnalyticsSectionRvBinding bind(@NonNull View rootView) {
    // The cast happens before the labelled block. A root that is not a CardView therefore fails
    // with ClassCastException before any child lookup.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.divider;
      // Looked up as a plain View because it is handed to VDividerBinding.bind rather than stored
      // directly.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Any exception thrown inside VDividerBinding.bind propagates as is, without going through
      // the missing-id message below.
      VDividerBinding binding_divider = VDividerBinding.bind(divider);

      // From here on, the same pattern applies: id is set first, so a break leaves it on the first
      // text view not found.
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IAnalyticsSectionRvBinding((CardView) rootView, cardView, binding_divider,
          tvCategory, tvDate, tvTime, tvTitle);
    }
    // Names the missing view by its full resource name, taken from the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
