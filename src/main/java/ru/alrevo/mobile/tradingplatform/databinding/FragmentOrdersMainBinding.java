/*
 * Binds the fragment_orders_main layout, whose root is a ConstraintLayout, to typed fields for the
 * orders screen. These cover an account button and ActiveAccountView, a header skeleton container,
 * a TabLayout with a ViewPager2, a title, and a plug image and text alongside a ConstraintLayout
 * Group. inflate creates the views and always hands the root to bind. bind finds the ten children
 * by id one after another and either constructs the binding or throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.components.ActiveAccountView;

public final class FragmentOrdersMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button accountStateButton;

  @NonNull
  public final ActiveAccountView activeAccount;

  /**
   * A Barrier is a ConstraintLayout helper that positions against the views it references and
   * draws nothing. It is still required, so a layout without barrierToolbarBottom fails bind even
   * though nothing visible is missing.
   */
  @NonNull
  public final Barrier barrierToolbarBottom;

  @NonNull
  public final FrameLayout headerSkeleton;

  @NonNull
  public final ImageView ivMt5Plug;

  /**
   * Setting this Group's visibility applies it to each view the layout lists in the Group.
   */
  @NonNull
  public final Group mt5PlugGroup;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMt5Plug;

  private FragmentOrdersMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button accountStateButton, @NonNull ActiveAccountView activeAccount,
      @NonNull Barrier barrierToolbarBottom, @NonNull FrameLayout headerSkeleton,
      @NonNull ImageView ivMt5Plug, @NonNull Group mt5PlugGroup, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabs, @NonNull TextView title, @NonNull TextView tvMt5Plug) {
    this.rootView = rootView;
    this.accountStateButton = accountStateButton;
    this.activeAccount = activeAccount;
    this.barrierToolbarBottom = barrierToolbarBottom;
    this.headerSkeleton = headerSkeleton;
    this.ivMt5Plug = ivMt5Plug;
    this.mt5PlugGroup = mt5PlugGroup;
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
  public static FragmentOrdersMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_main, parent, false);
    // attachToParent true requires a non-null parent; the earlier inflate call used parent only to
    // build layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersMainBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by its resource name.
    int id;
    // Ids are assigned just before each lookup so that on any break, id names the failed view. If
    // pager is found but tabs is missing, id is R.id.tabs and the message ends with id/tabs. Once
    // one check fails, views later in the sequence are never looked up.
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

      id = R.id.mt5PlugGroup;
      Group mt5PlugGroup = ViewBindings.findChildViewById(rootView, id);
      if (mt5PlugGroup == null) {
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

      // The cast throws ClassCastException if the inflated or passed root is any other kind of
      // ViewGroup.
      return new FragmentOrdersMainBinding((ConstraintLayout) rootView, accountStateButton,
          activeAccount, barrierToolbarBottom, headerSkeleton, ivMt5Plug, mt5PlugGroup, pager, tabs,
          title, tvMt5Plug);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
