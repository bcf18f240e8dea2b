/*
 * Builds a PresenterVpItemRates through RatesModule from the rates repository, a RateCategoryIds
 * value and an IntermediaryDataProvider. The IntermediaryDataProvider is the type produced by the
 * RepositoryModule data provider factory in this package. The factory stores the module and three
 * providers. Each get resolves them in order and hands them to the static provide method, which
 * calls the module and refuses null.
 */
package ru.alrevo.mobile.di.application.sub.rates.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.IntermediaryDataProvider;
import ru.alrevo.mobile.content.pages.rates.commons.repository.RateCategoryIds;
import ru.alrevo.mobile.content.pages.rates.commons.repository.RatesRepository;
import ru.alrevo.mobile.content.pages.rates.vp.item.PresenterVpItemRates;

public final class RatesModule_ProvidePresenterVpItemRates$App_4_35_4_alpariReleaseFactory implements Factory<PresenterVpItemRates> {
  private final RatesModule module;

  private final Provider<RatesRepository> ratesRepositoryProvider;

  /**
   * The RateCategoryIds binding is resolved on each get, so each presenter receives whatever its
   * provider yields at that moment.
   */
  private final Provider<RateCategoryIds> categoryIdsProvider;

  private final Provider<IntermediaryDataProvider> dataProviderProvider;

  public RatesModule_ProvidePresenterVpItemRates$App_4_35_4_alpariReleaseFactory(RatesModule module, Provider<RatesRepository> ratesRepositoryProvider, Provider<RateCategoryIds> categoryIdsProvider, Provider<IntermediaryDataProvider> dataProviderProvider) {
    this.module = module;
    this.ratesRepositoryProvider = ratesRepositoryProvider;
    this.categoryIdsProvider = categoryIdsProvider;
    this.dataProviderProvider = dataProviderProvider;
  }

  /**
   * Evaluation order is repository, category ids, then data provider; a failure in one provider
   * prevents the later providers from being called.
   */
  @Override
  public PresenterVpItemRates get() {
    return providePresenterVpItemRates$App_4_35_4_alpariRelease(module, ratesRepositoryProvider.get(), categoryIdsProvider.get(), dataProviderProvider.get());
  }

  public static RatesModule_ProvidePresenterVpItemRates$App_4_35_4_alpariReleaseFactory create(RatesModule module, Provider<RatesRepository> ratesRepositoryProvider, Provider<RateCategoryIds> categoryIdsProvider, Provider<IntermediaryDataProvider> dataProviderProvider) {
    return new RatesModule_ProvidePresenterVpItemRates$App_4_35_4_alpariReleaseFactory(module, ratesRepositoryProvider, categoryIdsProvider, dataProviderProvider);
  }

  /**
   * Throws NullPointerException if the module returns no presenter; this is the single place where
   * the module method is called.
   */
  public static PresenterVpItemRates providePresenterVpItemRates$App_4_35_4_alpariRelease(RatesModule instance, RatesRepository ratesRepository, RateCategoryIds categoryIds, IntermediaryDataProvider dataProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterVpItemRates$App_4_35_4_alpariRelease(ratesRepository, categoryIds, dataProvider));
  }
}
