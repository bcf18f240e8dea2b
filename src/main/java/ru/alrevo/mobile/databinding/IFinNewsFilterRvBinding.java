/*
 * Wraps the i_fin_news_filter_rv layout, whose root is a FinNewsFiltersView with no child views
 * bound. bind does no id lookups. It casts the root and stores it twice, as the root and as
 * filtersView, which are the same object.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.content.pages.today.fin_news.filter.widget.FinNewsFiltersView;

public final class IFinNewsFilterRvBinding implements ViewBinding {
  @NonNull
  private final FinNewsFiltersView rootView;

  @NonNull
  public final FinNewsFiltersView filtersView;

  private IFinNewsFilterRvBinding(@NonNull FinNewsFiltersView rootView,
      @NonNull FinNewsFiltersView filtersView) {
    this.rootView = rootView;
    this.filtersView = filtersView;
  }

  @Override
  @NonNull
  public FinNewsFiltersView getRoot() {
    return rootView;
  }

  @NonNull
  public static IFinNewsFilterRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IFinNewsFilterRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_fin_news_filter_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IFinNewsFilterRvBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly here, with the message rootView. Without this check the cast
    // below would let a null through, because casting null succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FinNewsFiltersView fails here with ClassCastException.
    FinNewsFiltersView filtersView = (FinNewsFiltersView) rootView;

    return new IFinNewsFilterRvBinding((FinNewsFiltersView) rootView, filtersView);
  }
}
