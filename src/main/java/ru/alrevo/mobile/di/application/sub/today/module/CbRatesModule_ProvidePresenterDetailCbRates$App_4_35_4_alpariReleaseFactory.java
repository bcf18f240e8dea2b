/*
 * Provides a PresenterDetailCbRates with no injected inputs. The factory keeps only CbRatesModule
 * and delegates every get call to it.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.mobile.content.pages.today.cb_rates.detail.PresenterDetailCbRates;

public final class CbRatesModule_ProvidePresenterDetailCbRates$App_4_35_4_alpariReleaseFactory implements Factory<PresenterDetailCbRates> {
  private final CbRatesModule module;

  public CbRatesModule_ProvidePresenterDetailCbRates$App_4_35_4_alpariReleaseFactory(CbRatesModule module) {
    this.module = module;
  }

  @Override
  public PresenterDetailCbRates get() {
    // The module method runs on every call, so any reuse of the presenter must come from an outer
    // scope.
    return providePresenterDetailCbRates$App_4_35_4_alpariRelease(module);
  }

  public static CbRatesModule_ProvidePresenterDetailCbRates$App_4_35_4_alpariReleaseFactory create(CbRatesModule module) {
    return new CbRatesModule_ProvidePresenterDetailCbRates$App_4_35_4_alpariReleaseFactory(module);
  }

  /**
   * A null return from the module raises a NullPointerException through checkNotNullFromProvides.
   */
  public static PresenterDetailCbRates providePresenterDetailCbRates$App_4_35_4_alpariRelease(CbRatesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterDetailCbRates$App_4_35_4_alpariRelease());
  }
}
