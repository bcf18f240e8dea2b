/*
 * Supplies a PresenterVpRates from RatesModule, given only the rates repository. The repository
 * provider is read when get runs, and the static provide method forwards it to the module and
 * checks the result for null. The other two rates presenter factories also depend on
 * RatesRepository.
 */
package ru.alrevo.mobile.di.application.sub.rates.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.rates.commons.repository.RatesRepository;
import ru.alrevo.mobile.content.pages.rates.vp.PresenterVpRates;

public final class RatesModule_ProvidePresenterVpRates$App_4_35_4_alpariReleaseFactory implements Factory<PresenterVpRates> {
  private final RatesModule module;

  private final Provider<RatesRepository> repositoryProvider;

  public RatesModule_ProvidePresenterVpRates$App_4_35_4_alpariReleaseFactory(RatesModule module, Provider<RatesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is resolved per call, and the module is asked for a presenter each time; this
   * class keeps no presenter between calls.
   */
  @Override
  public PresenterVpRates get() {
    return providePresenterVpRates$App_4_35_4_alpariRelease(module, repositoryProvider.get());
  }

  public static RatesModule_ProvidePresenterVpRates$App_4_35_4_alpariReleaseFactory create(RatesModule module, Provider<RatesRepository> repositoryProvider) {
    return new RatesModule_ProvidePresenterVpRates$App_4_35_4_alpariReleaseFactory(module, repositoryProvider);
  }

  /**
   * A null presenter from the module raises NullPointerException here.
   */
  public static PresenterVpRates providePresenterVpRates$App_4_35_4_alpariRelease(RatesModule instance, RatesRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterVpRates$App_4_35_4_alpariRelease(repository));
  }
}
