/*
 * Builds PresenterSectionRateApp instances from RateAppModule and a RateAppHelper. That helper
 * type is produced by the RateAppModule factory whose provide method is named
 * provideRateAppReminder. The helper is read from its provider inside get(), and the module's
 * result is null-checked.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.RateAppHelper;
import ru.alrevo.mobile.content.pages.today.sections.rate_app.PresenterSectionRateApp;

public final class RateAppModule_ProvidePresenterRateApp$App_4_35_4_alpariReleaseFactory implements Factory<PresenterSectionRateApp> {
  private final RateAppModule module;

  /**
   * The RateAppHelper is fetched per call, so whether presenters share one helper depends on the
   * provider's scope.
   */
  private final Provider<RateAppHelper> rateAppHelperProvider;

  public RateAppModule_ProvidePresenterRateApp$App_4_35_4_alpariReleaseFactory(RateAppModule module, Provider<RateAppHelper> rateAppHelperProvider) {
    this.module = module;
    this.rateAppHelperProvider = rateAppHelperProvider;
  }

  @Override
  public PresenterSectionRateApp get() {
    return providePresenterRateApp$App_4_35_4_alpariRelease(module, rateAppHelperProvider.get());
  }

  public static RateAppModule_ProvidePresenterRateApp$App_4_35_4_alpariReleaseFactory create(RateAppModule module, Provider<RateAppHelper> rateAppHelperProvider) {
    return new RateAppModule_ProvidePresenterRateApp$App_4_35_4_alpariReleaseFactory(module, rateAppHelperProvider);
  }

  public static PresenterSectionRateApp providePresenterRateApp$App_4_35_4_alpariRelease(RateAppModule instance, RateAppHelper rateAppHelper) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterRateApp$App_4_35_4_alpariRelease(rateAppHelper));
  }
}
