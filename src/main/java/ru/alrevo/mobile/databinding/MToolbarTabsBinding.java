/*
 * Wraps the inflated m_toolbar_tabs layout in an object with typed fields; the layout's root is an
 * AppBarLayout holding a TabLayout and a Toolbar. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up each child by id and throws if one is absent. bind can
 * also be called directly on a view inflated elsewhere.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.alrevo.mobile.R;

public final class MToolbarTabsBinding implements ViewBinding {
  /**
   * The AppBarLayout at the top of the layout; appBar refers to this same object.
   */
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same instance as rootView, because bind casts the root itself rather than searching for a
   * child.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar tbMain;

  private MToolbarTabsBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TabLayout tabLayout, @NonNull Toolbar tbMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.tbMain = tbMain;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MToolbarTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MToolbarTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters. Attaching happens separately below, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.m_toolbar_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MToolbarTabsBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException here, before any lookup runs.
    AppBarLayout appBar = (AppBarLayout) rootView;
    int id;
    // id is set before each lookup so the code after the block can report which one came back
    // null; lookups run tab_layout, then tb_main.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      return new MToolbarTabsBinding((AppBarLayout) rootView, appBar, tabLayout, tbMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
