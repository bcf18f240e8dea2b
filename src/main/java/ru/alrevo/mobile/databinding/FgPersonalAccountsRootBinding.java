/*
 * Gives typed access to the fg_personal_accounts_root layout, whose ConstraintLayout root holds an
 * AppBarLayout, a Toolbar, a TabLayout, a ViewPager and a FrameLayout container. inflate produces
 * the tree and passes its root to bind. bind resolves the five children by id in a fixed order and
 * constructs the instance only when all are found. All of the fields are plain views, with no
 * nested bindings.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.alrevo.mobile.R;

public final class FgPersonalAccountsRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here app_bar must be an AppBarLayout itself. In fg_password_reset the same id names an
   * included toolbar, and the typed lookup below enforces the class.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * The layout must declare this id as a FrameLayout.
   */
  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final TabLayout tabLayoutFull;

  @NonNull
  public final Toolbar tbMain;

  /**
   * This is the AndroidX ViewPager, unlike the MViewPager used by the rates layouts.
   */
  @NonNull
  public final ViewPager vpAccType;

  private FgPersonalAccountsRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout childFragmentContainer,
      @NonNull TabLayout tabLayoutFull, @NonNull Toolbar tbMain, @NonNull ViewPager vpAccType) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.childFragmentContainer = childFragmentContainer;
    this.tabLayoutFull = tabLayoutFull;
    this.tbMain = tbMain;
    this.vpAccType = vpAccType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPersonalAccountsRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped, so the caller must size the
    // returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPersonalAccountsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // requires.
    View root = inflater.inflate(R.layout.fg_personal_accounts_root, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPersonalAccountsRootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run as app_bar, child_fragment_container, tab_layout_full, tb_main,
      // vp_acc_type. If both tab_layout_full and vp_acc_type are absent, the exception names
      // tab_layout_full.
      id = R.id.app_bar;
      // The generic lookup casts on assignment, so a view under this id that is not an
      // AppBarLayout throws ClassCastException instead of reaching the missing-id path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.child_fragment_container;
      FrameLayout childFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout_full;
      TabLayout tabLayoutFull = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutFull == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.vp_acc_type;
      ViewPager vpAccType = ViewBindings.findChildViewById(rootView, id);
      if (vpAccType == null) {
        break missingId;
      }

      // The root cast comes only after all five children are found, so a wrong root type is
      // reported only when nothing is missing.
      return new FgPersonalAccountsRootBinding((ConstraintLayout) rootView, appBar,
          childFragmentContainer, tabLayoutFull, tbMain, vpAccType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
