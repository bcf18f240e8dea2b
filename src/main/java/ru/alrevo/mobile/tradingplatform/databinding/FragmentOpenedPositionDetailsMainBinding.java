/*
 * Binds the opened position details screen: a LinearLayout root holding a ViewPager2, a TabLayout
 * and a Material toolbar. Both inflate overloads end in bind, which resolves the three children by
 * id. bind either returns a binding with all of them set or throws naming the first absent id. The
 * pager and tabs are exposed as separate final fields, next to the toolbar.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import ru.alrevo.mobile.tradingplatform.R;

public final class FragmentOpenedPositionDetailsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentOpenedPositionDetailsMainBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabs, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenedPositionDetailsMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attach set to false gives a standalone tree, which the caller must add to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenedPositionDetailsMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding the view below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_opened_position_details_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenedPositionDetailsMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run pager, then tabs, then toolbar. A layout missing only the tabs gets past the
    // pager check and reports the tabs id.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails with ClassCastException.
      return new FragmentOpenedPositionDetailsMainBinding((LinearLayout) rootView, pager, tabs,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
