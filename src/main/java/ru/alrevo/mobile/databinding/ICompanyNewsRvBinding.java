/*
 * Wraps the i_company_news_rv layout so its category, date and title text views can be reached as
 * fields. Both inflate overloads end in bind. bind looks up the three views in that order and
 * either returns a binding holding all of them or throws, naming the first one absent.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class ICompanyNewsRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNewsTitle;

  private ICompanyNewsRvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCategory,
      @NonNull TextView tvDate, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ICompanyNewsRvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ICompanyNewsRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_company_news_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ICompanyNewsRvBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // There are three exit points, one per required view. Reaching the constructor call means
    // tv_category, tv_date and tv_news_title were all found.
    missingId: {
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

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new ICompanyNewsRvBinding((ConstraintLayout) rootView, tvCategory, tvDate,
          tvNewsTitle);
    }
    // Throwing instead of returning null means callers never receive a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
