/*
 * Creates the SelectAccountTypeViewModel by passing an IOpenAccountRepo, a RegFullRepository and
 * the FeatureToggles to PersonalAccModule.provideSelectAccountTypeViewModel. Each get() resolves
 * the three providers again and calls the module again, so this factory keeps no view model
 * between calls. The RegFullRepository argument has the type that
 * PersonalAccModule_ProvideRegFullRepositoryFactory produces.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.data.repository.regfull.RegFullRepository;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.SelectAccountTypeViewModel;
import ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount.IOpenAccountRepo;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;

public final class PersonalAccModule_ProvideSelectAccountTypeViewModelFactory implements Factory<SelectAccountTypeViewModel> {
  private final PersonalAccModule module;

  private final Provider<IOpenAccountRepo> repositoryProvider;

  private final Provider<RegFullRepository> regFullRepositoryProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  /**
   * The constructor only stores providers, so none of the three dependencies is created until
   * get() runs.
   */
  public PersonalAccModule_ProvideSelectAccountTypeViewModelFactory(PersonalAccModule module, Provider<IOpenAccountRepo> repositoryProvider, Provider<RegFullRepository> regFullRepositoryProvider, Provider<FeatureToggles> featureTogglesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.regFullRepositoryProvider = regFullRepositoryProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public SelectAccountTypeViewModel get() {
    // One call makes three Provider.get() calls, in the order open-account repo, RegFull
    // repository, feature toggles, followed by one module call; an exception from an earlier
    // provider skips the rest.
    return provideSelectAccountTypeViewModel(module, repositoryProvider.get(), regFullRepositoryProvider.get(), featureTogglesProvider.get());
  }

  /**
   * Providers are matched by position, so this order must match the constructor and the module
   * method.
   */
  public static PersonalAccModule_ProvideSelectAccountTypeViewModelFactory create(PersonalAccModule module, Provider<IOpenAccountRepo> repositoryProvider, Provider<RegFullRepository> regFullRepositoryProvider, Provider<FeatureToggles> featureTogglesProvider) {
    return new PersonalAccModule_ProvideSelectAccountTypeViewModelFactory(module, repositoryProvider, regFullRepositoryProvider, featureTogglesProvider);
  }

  public static SelectAccountTypeViewModel provideSelectAccountTypeViewModel(PersonalAccModule instance, IOpenAccountRepo repository, RegFullRepository regFullRepository, FeatureToggles featureToggles) {
    // A null view model from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectAccountTypeViewModel(repository, regFullRepository, featureToggles));
  }
}
