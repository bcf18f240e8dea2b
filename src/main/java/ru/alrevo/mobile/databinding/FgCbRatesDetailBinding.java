/*
 * Turns the fg_cb_rates_detail layout into typed view fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each of the eight required children by id and
 * constructs the binding only when all are found. Callers reach the RelativeLayout root through
 * getRoot and the children through the public final fields, which are set once in the constructor.
 * A missing child makes bind throw a NullPointerException naming that id, so a partly filled
 * binding is never returned.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.alrevo.mobile.R;

public final class FgCbRatesDetailBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to RelativeLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout cardToolbar;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView dynamics;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TabLayout tabsToolbar;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final ViewPager vpCbRatesDetail;

  private FgCbRatesDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout cardToolbar, @NonNull TextView current, @NonNull TextView dynamics,
      @NonNull ImageView imgFlag, @NonNull TabLayout tabsToolbar, @NonNull Toolbar tbMain,
      @NonNull ViewPager vpCbRatesDetail) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardToolbar = cardToolbar;
    this.current = current;
    this.dynamics = dynamics;
    this.imgFlag = imgFlag;
    this.tabsToolbar = tabsToolbar;
    this.tbMain = tbMain;
    this.vpCbRatesDetail = vpCbRatesDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgCbRatesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes get no container to resolve against, and
    // nothing is attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgCbRatesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is always false here and done by hand
    // below, so the inflater returns the layout's own root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.fg_cb_rates_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null, or this throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgCbRatesDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each search, so after a break it still holds the id that failed.
    // Checks run in field order: if card_toolbar and tb_main were both absent, the message would
    // name card_toolbar.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_toolbar;
      FrameLayout cardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardToolbar == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.dynamics;
      TextView dynamics = ViewBindings.findChildViewById(rootView, id);
      if (dynamics == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tabs_toolbar;
      TabLayout tabsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tabsToolbar == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.vp_cb_rates_detail;
      ViewPager vpCbRatesDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpCbRatesDetail == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. The cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new FgCbRatesDetailBinding((RelativeLayout) rootView, appBar, cardToolbar, current,
          dynamics, imgFlag, tabsToolbar, tbMain, vpCbRatesDetail);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
