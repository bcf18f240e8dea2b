/*
 * Gives typed access to the fg_page_rates layout, which has a CoordinatorLayout root with a
 * LoadingLayout, a tabbed toolbar include and a view pager. The inflate overloads inflate the
 * layout and delegate to bind. bind resolves the three children by id, wraps the toolbar include
 * in its own binding and constructs the instance only if all three are found.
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
import ru.alrevo.mobile.commons.ui.LoadingLayout;
import ru.alrevo.mobile.commons.ui.vp.MViewPager;

public final class FgPageRatesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoadingLayout llRatesVp;

  @NonNull
  public final MToolbarTabsBinding toolbar;

  @NonNull
  public final MViewPager vpRates;

  private FgPageRatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingLayout llRatesVp, @NonNull MToolbarTabsBinding toolbar,
      @NonNull MViewPager vpRates) {
    this.rootView = rootView;
    this.llRatesVp = llRatesVp;
    this.toolbar = toolbar;
    this.vpRates = vpRates;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPageRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are dropped and the caller's container
    // decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPageRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, and attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.fg_page_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPageRatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in the order ll_rates_vp, toolbar, vp_rates, and the first id not found is
      // the one reported. If ll_rates_vp is absent, vp_rates is never looked up.
      id = R.id.ll_rates_vp;
      LoadingLayout llRatesVp = ViewBindings.findChildViewById(rootView, id);
      if (llRatesVp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included layout is bound only after its container view has been found, so its own
      // lookups start from that view.
      MToolbarTabsBinding binding_toolbar = MToolbarTabsBinding.bind(toolbar);

      id = R.id.vp_rates;
      MViewPager vpRates = ViewBindings.findChildViewById(rootView, id);
      if (vpRates == null) {
        break missingId;
      }

      // The rootView cast is the last step, so it is reached only when all three children exist.
      return new FgPageRatesBinding((CoordinatorLayout) rootView, llRatesVp, binding_toolbar,
          vpRates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
