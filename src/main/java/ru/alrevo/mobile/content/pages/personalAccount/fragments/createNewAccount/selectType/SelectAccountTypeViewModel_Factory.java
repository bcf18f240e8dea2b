/*
 * Supplies SelectAccountTypeViewModel instances from providers of the open-account repo, the
 * RegFullRepository and the feature toggles. get resolves them in that order and hands them to
 * newInstance, which always calls the constructor. Each get therefore returns a new view model,
 * while the dependencies it receives are whatever the providers return. create only wraps the
 * constructor.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.data.repository.regfull.RegFullRepository;
import ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount.IOpenAccountRepo;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;

public final class SelectAccountTypeViewModel_Factory implements Factory<SelectAccountTypeViewModel> {
  private final Provider<IOpenAccountRepo> repositoryProvider;

  private final Provider<RegFullRepository> regFullRepositoryProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  /**
   * Stores the three providers without resolving them, so constructing the factory creates no
   * repository.
   */
  public SelectAccountTypeViewModel_Factory(Provider<IOpenAccountRepo> repositoryProvider,
      Provider<RegFullRepository> regFullRepositoryProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.regFullRepositoryProvider = regFullRepositoryProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public SelectAccountTypeViewModel get() {
    return newInstance(repositoryProvider.get(), regFullRepositoryProvider.get(), featureTogglesProvider.get());
  }

  public static SelectAccountTypeViewModel_Factory create(
      Provider<IOpenAccountRepo> repositoryProvider,
      Provider<RegFullRepository> regFullRepositoryProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    return new SelectAccountTypeViewModel_Factory(repositoryProvider, regFullRepositoryProvider, featureTogglesProvider);
  }

  /**
   * Usable directly when the three dependencies already exist; the argument order is the
   * constructor's.
   */
  public static SelectAccountTypeViewModel newInstance(IOpenAccountRepo repository,
      RegFullRepository regFullRepository, FeatureToggles featureToggles) {
    return new SelectAccountTypeViewModel(repository, regFullRepository, featureToggles);
  }
}
