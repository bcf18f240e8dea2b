/*
 * Produces a RateAppHelper from RateAppModule and an Android Context. The provide method is named
 * provideRateAppReminder, but its product is the RateAppHelper that the rate-app section presenter
 * factory consumes. The context is read from its provider when get() runs.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;
import ru.alrevo.mobile.commons.RateAppHelper;

public final class RateAppModule_ProvideRateAppReminder$App_4_35_4_alpariReleaseFactory implements Factory<RateAppHelper> {
  private final RateAppModule module;

  /**
   * The Context comes from a provider, so the helper is not built until something requests one.
   */
  private final Provider<Context> contextProvider;

  public RateAppModule_ProvideRateAppReminder$App_4_35_4_alpariReleaseFactory(RateAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RateAppHelper get() {
    return provideRateAppReminder$App_4_35_4_alpariRelease(module, contextProvider.get());
  }

  public static RateAppModule_ProvideRateAppReminder$App_4_35_4_alpariReleaseFactory create(RateAppModule module, Provider<Context> contextProvider) {
    return new RateAppModule_ProvideRateAppReminder$App_4_35_4_alpariReleaseFactory(module, contextProvider);
  }

  public static RateAppHelper provideRateAppReminder$App_4_35_4_alpariRelease(RateAppModule instance, Context context) {
    // Any null returned by the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRateAppReminder$App_4_35_4_alpariRelease(context));
  }
}
