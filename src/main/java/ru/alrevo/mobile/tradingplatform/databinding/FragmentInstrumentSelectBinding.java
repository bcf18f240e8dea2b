/*
 * Binds the instrument selection screen, rooted in a ConstraintLayout, exposing an apply button, a
 * selection count label, a toolbar, a progress bar and a tab strip over a ViewPager2. inflate
 * always goes through bind, so every instance holds all six views. bind can also be called on a
 * view tree inflated elsewhere, as long as that tree has every required id. The fields are final
 * and public, so callers read them directly after binding.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.alrevo.mobile.tradingplatform.R;

public final class FragmentInstrumentSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button instrumentApplySelection;

  @NonNull
  public final TextView instrumentSelectCount;

  @NonNull
  public final Toolbar instrumentSelectToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentInstrumentSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button instrumentApplySelection, @NonNull TextView instrumentSelectCount,
      @NonNull Toolbar instrumentSelectToolbar, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.instrumentApplySelection = instrumentApplySelection;
    this.instrumentSelectCount = instrumentSelectCount;
    this.instrumentSelectToolbar = instrumentSelectToolbar;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstrumentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstrumentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the parent's layout params while putting
    // off attachment. With attachToParent set to true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_instrument_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstrumentSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in field order, from the apply button to the pager. The first null leaves
    // the block with id still set to that lookup, so a layout missing both the count label and the
    // tab layout reports only the count label.
    missingId: {
      id = R.id.instrument_apply_selection;
      Button instrumentApplySelection = ViewBindings.findChildViewById(rootView, id);
      if (instrumentApplySelection == null) {
        break missingId;
      }

      id = R.id.instrument_select_count;
      TextView instrumentSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (instrumentSelectCount == null) {
        break missingId;
      }

      id = R.id.instrument_select_toolbar;
      // Declared as the framework android.widget.Toolbar, so the layout must use that class at
      // this id. An AppCompat or Material toolbar would fail the cast on assignment with
      // ClassCastException.
      Toolbar instrumentSelectToolbar = ViewBindings.findChildViewById(rootView, id);
      if (instrumentSelectToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; any other root type fails this cast.
      return new FragmentInstrumentSelectBinding((ConstraintLayout) rootView,
          instrumentApplySelection, instrumentSelectCount, instrumentSelectToolbar, progressBar,
          tabLayout, viewPager);
    }
    // Reached only after a break; converts the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
