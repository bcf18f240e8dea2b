/*
 * Binds the fragment_orders_mt5 layout to typed fields over a ConstraintLayout root. It covers the
 * same header controls, tabs, pager, title and plug image and text as FragmentOrdersMainBinding,
 * but has a nettingTradingDisabledPlug TextView in place of the Group. inflate creates the views
 * and always finishes in bind, which resolves all ten children by id in sequence. bind either
 * returns the binding or throws a NullPointerException naming the first missing id. Callers that
 * already hold an inflated root can call bind directly.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.components.ActiveAccountView;

public final class FragmentOrdersMt5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button accountStateButton;

  @NonNull
  public final ActiveAccountView activeAccount;

  @NonNull
  public final Barrier barrierToolbarBottom;

  @NonNull
  public final FrameLayout headerSkeleton;

  @NonNull
  public final ImageView ivMt5Plug;

  /**
   * Required in this layout in place of the main binding's mt5PlugGroup. Its absence makes bind
   * throw after ivMt5Plug has been found.
   */
  @NonNull
  public final TextView nettingTradingDisabledPlug;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMt5Plug;

  private FragmentOrdersMt5Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button accountStateButton, @NonNull ActiveAccountView activeAccount,
      @NonNull Barrier barrierToolbarBottom, @NonNull FrameLayout headerSkeleton,
      @NonNull ImageView ivMt5Plug, @NonNull TextView nettingTradingDisabledPlug,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabs, @NonNull TextView title,
      @NonNull TextView tvMt5Plug) {
    this.rootView = rootView;
    this.accountStateButton = accountStateButton;
    this.activeAccount = activeAccount;
    this.barrierToolbarBottom = barrierToolbarBottom;
    this.headerSkeleton = headerSkeleton;
    this.ivMt5Plug = ivMt5Plug;
    this.nettingTradingDisabledPlug = nettingTradingDisabledPlug;
    this.pager = pager;
    this.tabs = tabs;
    this.title = title;
    this.tvMt5Plug = tvMt5Plug;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersMt5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersMt5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent; attaching is left to the flag below. A true flag with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_orders_mt5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersMt5Binding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by its resource name.
    int id;
    // Every null lookup breaks to the shared throw with id still set to that view. For example, a
    // layout missing nettingTradingDisabledPlug stops after ivMt5Plug, so id is
    // R.id.nettingTradingDisabledPlug and the message ends with id/nettingTradingDisabledPlug. In
    // that case pager, tabs, title and tvMt5Plug are never looked up.
    missingId: {
      id = R.id.account_state_button;
      Button accountStateButton = ViewBindings.findChildViewById(rootView, id);
      if (accountStateButton == null) {
        break missingId;
      }

      id = R.id.active_account;
      ActiveAccountView activeAccount = ViewBindings.findChildViewById(rootView, id);
      if (activeAccount == null) {
        break missingId;
      }

      id = R.id.barrierToolbarBottom;
      Barrier barrierToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierToolbarBottom == null) {
        break missingId;
      }

      id = R.id.header_skeleton;
      FrameLayout headerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (headerSkeleton == null) {
        break missingId;
      }

      id = R.id.ivMt5Plug;
      ImageView ivMt5Plug = ViewBindings.findChildViewById(rootView, id);
      if (ivMt5Plug == null) {
        break missingId;
      }

      id = R.id.nettingTradingDisabledPlug;
      TextView nettingTradingDisabledPlug = ViewBindings.findChildViewById(rootView, id);
      if (nettingTradingDisabledPlug == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvMt5Plug;
      TextView tvMt5Plug = ViewBindings.findChildViewById(rootView, id);
      if (tvMt5Plug == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // ten lookups succeeded.
      return new FragmentOrdersMt5Binding((ConstraintLayout) rootView, accountStateButton,
          activeAccount, barrierToolbarBottom, headerSkeleton, ivMt5Plug, nettingTradingDisabledPlug,
          pager, tabs, title, tvMt5Plug);
    }
    // getResourceName gives a package:type/entry name, and throws Resources.NotFoundException
    // instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
