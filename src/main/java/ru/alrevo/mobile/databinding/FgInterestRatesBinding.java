/*
 * Gives typed access to the views of the fg_interest_rates layout, which has a CoordinatorLayout
 * root holding a tabbed toolbar include and a view pager. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child by id and builds the
 * instance, and it also works on a view inflated elsewhere. All references are final and fixed at
 * construction.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.vp.MViewPager;

public final class FgInterestRatesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MToolbarTabsBinding toolbar;

  @NonNull
  public final MViewPager vpPercentRates;

  private FgInterestRatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MToolbarTabsBinding toolbar, @NonNull MViewPager vpPercentRates) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vpPercentRates = vpPercentRates;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgInterestRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_* attributes on the layout's root, so the
    // caller must supply layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgInterestRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. With
    // attachToRoot false the call returns the layout's own root, which bind needs, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.fg_interest_rates, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgInterestRatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it holds the first id not found. For
      // example, if toolbar exists but vp_percent_rates does not, the exception names
      // vp_percent_rates.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      MToolbarTabsBinding binding_toolbar = MToolbarTabsBinding.bind(toolbar);

      id = R.id.vp_percent_rates;
      MViewPager vpPercentRates = ViewBindings.findChildViewById(rootView, id);
      if (vpPercentRates == null) {
        break missingId;
      }

      return new FgInterestRatesBinding((CoordinatorLayout) rootView, binding_toolbar,
          vpPercentRates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
