/*
 * Binds one row layout for analytics posts. It has a ConstraintLayout root holding a LinearLayout
 * and three TextViews for a post's category, time and title. Callers either inflate the row or
 * bind an existing view. bind looks up the four children in a fixed order, and the private
 * constructor stores them in final fields. The first child not found ends binding with a
 * NullPointerException carrying its resource name.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class IAnalyticsRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tvPostCategory;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvPostTitle;

  private IAnalyticsRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout4, @NonNull TextView tvPostCategory,
      @NonNull TextView tvPostTime, @NonNull TextView tvPostTitle) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.tvPostCategory = tvPostCategory;
    this.tvPostTime = tvPostTime;
    this.tvPostTitle = tvPostTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IAnalyticsRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IAnalyticsRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent. The parent only provides layout params, and
    // attaching is a separate step gated by attachToParent.
    View root = inflater.inflate(R.layout.i_analytics_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IAnalyticsRvBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order linearLayout4, tv_post_category, tv_post_time, tv_post_title. For
    // example, if tv_post_time is missing, id holds R.id.tv_post_time at the break, and
    // tv_post_title is never searched.
    missingId: {
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_post_category;
      TextView tvPostCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCategory == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Otherwise ClassCastException is
      // thrown after all four lookups have succeeded.
      return new IAnalyticsRvBinding((ConstraintLayout) rootView, linearLayout4, tvPostCategory,
          tvPostTime, tvPostTitle);
    }
    // Converts the failing int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
