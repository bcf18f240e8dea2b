/*
 * Binds the i_fin_news_rv layout: a ConstraintLayout root holding an ImageView, a RelativeLayout
 * and four TextViews. Either inflate overload inflates the tree and calls bind. bind resolves the
 * six children in a fixed order and hands them to the private constructor, so any binding returned
 * has all six set.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class IFinNewsRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProvider;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvLocalDate;

  @NonNull
  public final TextView tvLocalTime;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvReadMore;

  private IFinNewsRvBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgProvider,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView tvLocalDate,
      @NonNull TextView tvLocalTime, @NonNull TextView tvNewsTitle, @NonNull TextView tvReadMore) {
    this.rootView = rootView;
    this.imgProvider = imgProvider;
    this.relativeLayout2 = relativeLayout2;
    this.tvLocalDate = tvLocalDate;
    this.tvLocalTime = tvLocalTime;
    this.tvNewsTitle = tvNewsTitle;
    this.tvReadMore = tvReadMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IFinNewsRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IFinNewsRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from the
    // parent, while the addView call below stays the single point of attachment. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.i_fin_news_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IFinNewsRvBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. The first null breaks out with id set to
    // that view's id, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.img_provider;
      ImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_local_date;
      TextView tvLocalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalDate == null) {
        break missingId;
      }

      id = R.id.tv_local_time;
      TextView tvLocalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      // The root cast comes last, after all six lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      return new IFinNewsRvBinding((ConstraintLayout) rootView, imgProvider, relativeLayout2,
          tvLocalDate, tvLocalTime, tvNewsTitle, tvReadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
