/*
 * Wraps the inflated indicator-list layout, whose root is a DrawerLayout, and exposes sixteen of
 * its child views as typed final fields. Callers either call inflate, which inflates the layout
 * resource and hands the result to bind, or call bind directly on a view tree they already hold.
 * bind looks up every child by resource ID in a fixed order and fails on the first one it cannot
 * find. Only after all lookups succeed does it build the instance through the private constructor,
 * so an instance never holds a null field. getRoot returns the same DrawerLayout that bind
 * received.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.ADXConfigurationView;
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.AwesomeOscillatorConfigView;
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.BollingerBandsConfigurationView;
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.FibExpansionConfigView;
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.FibRetracementConfigView;
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.IchimokuConfigurationView;
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.MovingAverageConfigurationView;
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.ParabolicSARConfigurationView;
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.RSIConfigurationView;

/**
 * Every public field is final and assigned once in the constructor, so each reference stays tied
 * to the view tree passed to bind for as long as the instance lives.
 */
public final class FragmentTechAnalysisIndicatorListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ADXConfigurationView adxConfigView;

  @NonNull
  public final AwesomeOscillatorConfigView awesomeOscillatorConfigForm;

  @NonNull
  public final BollingerBandsConfigurationView bollingerBandsConfigForm;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final NestedScrollView configDrawerScrollView;

  @NonNull
  public final FibExpansionConfigView fibExpansionConfigForm;

  @NonNull
  public final FibRetracementConfigView fibRetracementConfigForm;

  @NonNull
  public final IchimokuConfigurationView ichimokuConfigForm;

  @NonNull
  public final EpoxyRecyclerView indicatorList;

  @NonNull
  public final MovingAverageConfigurationView movingAverageConfigForm;

  @NonNull
  public final ParabolicSARConfigurationView parabolicSarConfigForm;

  @NonNull
  public final RSIConfigurationView rsiConfigView;

  @NonNull
  public final ImageView titleHelpIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentTechAnalysisIndicatorListBinding(@NonNull DrawerLayout rootView,
      @NonNull ADXConfigurationView adxConfigView,
      @NonNull AwesomeOscillatorConfigView awesomeOscillatorConfigForm,
      @NonNull BollingerBandsConfigurationView bollingerBandsConfigForm,
      @NonNull Button buttonApply, @NonNull Button buttonDelete, @NonNull Button buttonReset,
      @NonNull NestedScrollView configDrawerScrollView,
      @NonNull FibExpansionConfigView fibExpansionConfigForm,
      @NonNull FibRetracementConfigView fibRetracementConfigForm,
      @NonNull IchimokuConfigurationView ichimokuConfigForm,
      @NonNull EpoxyRecyclerView indicatorList,
      @NonNull MovingAverageConfigurationView movingAverageConfigForm,
      @NonNull ParabolicSARConfigurationView parabolicSarConfigForm,
      @NonNull RSIConfigurationView rsiConfigView, @NonNull ImageView titleHelpIcon,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adxConfigView = adxConfigView;
    this.awesomeOscillatorConfigForm = awesomeOscillatorConfigForm;
    this.bollingerBandsConfigForm = bollingerBandsConfigForm;
    this.buttonApply = buttonApply;
    this.buttonDelete = buttonDelete;
    this.buttonReset = buttonReset;
    this.configDrawerScrollView = configDrawerScrollView;
    this.fibExpansionConfigForm = fibExpansionConfigForm;
    this.fibRetracementConfigForm = fibRetracementConfigForm;
    this.ichimokuConfigForm = ichimokuConfigForm;
    this.indicatorList = indicatorList;
    this.movingAverageConfigForm = movingAverageConfigForm;
    this.parabolicSarConfigForm = parabolicSarConfigForm;
    this.rsiConfigView = rsiConfigView;
    this.titleHelpIcon = titleHelpIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached view; it is equivalent to inflate(inflater, null, false),
   * so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentTechAnalysisIndicatorListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentTechAnalysisIndicatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params for the root.
    // Attaching is done separately below so that bind always receives the layout's own root, not
    // the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_tech_analysis_indicator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any child is missing, even when the root has already been added to parent
    // above.
    return bind(root);
  }

  @NonNull
  public static FragmentTechAnalysisIndicatorListBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break out of the block, it still holds the ID
    // that failed.
    int id;
    // Labeled block used as a jump target: each break skips the constructor call and falls through
    // to the error path below. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.adx_config_view;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup. The result is cast to the declared type, so a view of another
      // class under this ID throws ClassCastException instead of giving null.
      ADXConfigurationView adxConfigView = ViewBindings.findChildViewById(rootView, id);
      if (adxConfigView == null) {
        break missingId;
      }

      id = R.id.awesome_oscillator_config_form;
      AwesomeOscillatorConfigView awesomeOscillatorConfigForm = ViewBindings.findChildViewById(rootView, id);
      if (awesomeOscillatorConfigForm == null) {
        break missingId;
      }

      id = R.id.bollinger_bands_config_form;
      BollingerBandsConfigurationView bollingerBandsConfigForm = ViewBindings.findChildViewById(rootView, id);
      if (bollingerBandsConfigForm == null) {
        break missingId;
      }

      id = R.id.button_apply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_delete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_reset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.config_drawer_scroll_view;
      NestedScrollView configDrawerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (configDrawerScrollView == null) {
        break missingId;
      }

      id = R.id.fib_expansion_config_form;
      FibExpansionConfigView fibExpansionConfigForm = ViewBindings.findChildViewById(rootView, id);
      if (fibExpansionConfigForm == null) {
        break missingId;
      }

      id = R.id.fib_retracement_config_form;
      FibRetracementConfigView fibRetracementConfigForm = ViewBindings.findChildViewById(rootView, id);
      if (fibRetracementConfigForm == null) {
        break missingId;
      }

      id = R.id.ichimoku_config_form;
      IchimokuConfigurationView ichimokuConfigForm = ViewBindings.findChildViewById(rootView, id);
      if (ichimokuConfigForm == null) {
        break missingId;
      }

      id = R.id.indicator_list;
      EpoxyRecyclerView indicatorList = ViewBindings.findChildViewById(rootView, id);
      if (indicatorList == null) {
        break missingId;
      }

      id = R.id.moving_average_config_form;
      MovingAverageConfigurationView movingAverageConfigForm = ViewBindings.findChildViewById(rootView, id);
      if (movingAverageConfigForm == null) {
        break missingId;
      }

      id = R.id.parabolic_sar_config_form;
      ParabolicSARConfigurationView parabolicSarConfigForm = ViewBindings.findChildViewById(rootView, id);
      if (parabolicSarConfigForm == null) {
        break missingId;
      }

      id = R.id.rsi_config_view;
      RSIConfigurationView rsiConfigView = ViewBindings.findChildViewById(rootView, id);
      if (rsiConfigView == null) {
        break missingId;
      }

      id = R.id.title_help_icon;
      ImageView titleHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleHelpIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a DrawerLayout; otherwise this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentTechAnalysisIndicatorListBinding((DrawerLayout) rootView, adxConfigView,
          awesomeOscillatorConfigForm, bollingerBandsConfigForm, buttonApply, buttonDelete,
          buttonReset, configDrawerScrollView, fibExpansionConfigForm, fibRetracementConfigForm,
          ichimokuConfigForm, indicatorList, movingAverageConfigForm, parabolicSarConfigForm,
          rsiConfigView, titleHelpIcon, toolbar);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/button_apply when
    // the apply button is the missing one, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, because the search stops there; other
    // missing views stay unreported until that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
