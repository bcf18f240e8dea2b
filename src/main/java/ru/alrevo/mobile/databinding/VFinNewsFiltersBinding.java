/*
 * Binds the news filters layout, a LinearLayout root, to typed references for two nested
 * LinearLayouts and one text view. Either inflate overload creates the root and passes it to bind,
 * which finds the three children by id in a fixed order. The binding is returned only when all
 * three are found; otherwise the first absent id is reported by resource name in a
 * NullPointerException.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class VFinNewsFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoriesLayout;

  @NonNull
  public final LinearLayout langsLayout;

  @NonNull
  public final TextView providerTitle;

  private VFinNewsFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoriesLayout, @NonNull LinearLayout langsLayout,
      @NonNull TextView providerTitle) {
    this.rootView = rootView;
    this.categoriesLayout = categoriesLayout;
    this.langsLayout = langsLayout;
    this.providerTitle = providerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VFinNewsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VFinNewsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_fin_news_filters, parent, false);
    // With attachToParent set to true, parent must be non-null because addView is called on it
    // directly; the inflater call above never attaches, since it is passed false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VFinNewsFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in this order: categories, languages, provider title. When several views are
    // absent, the error names whichever comes first in that order.
    missingId: {
      id = R.id.categories_layout;
      LinearLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }

      id = R.id.langs_layout;
      LinearLayout langsLayout = ViewBindings.findChildViewById(rootView, id);
      if (langsLayout == null) {
        break missingId;
      }

      id = R.id.provider_title;
      TextView providerTitle = ViewBindings.findChildViewById(rootView, id);
      if (providerTitle == null) {
        break missingId;
      }

      return new VFinNewsFiltersBinding((LinearLayout) rootView, categoriesLayout, langsLayout,
          providerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
