/*
 * Fills the repository, sdk and featureToggles fields of an already constructed
 * TransitoryAccountsPresenterImpl instead of building one. injectMembers asks each provider once,
 * in that order, and hands the values to the static inject methods, which assign the fields
 * directly. Because those assignments come from this separate class, the fields must be at least
 * package-visible.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.transitory;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;

public final class TransitoryAccountsPresenterImpl_MembersInjector implements MembersInjector<TransitoryAccountsPresenterImpl> {
  private final Provider<IMainRepo> repositoryProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  public TransitoryAccountsPresenterImpl_MembersInjector(Provider<IMainRepo> repositoryProvider,
      Provider<AlrevoSdk> sdkProvider, Provider<FeatureToggles> featureTogglesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sdkProvider = sdkProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  public static MembersInjector<TransitoryAccountsPresenterImpl> create(
      Provider<IMainRepo> repositoryProvider, Provider<AlrevoSdk> sdkProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    return new TransitoryAccountsPresenterImpl_MembersInjector(repositoryProvider, sdkProvider, featureTogglesProvider);
  }

  /**
   * Must run after the presenter is created and before it reads any of the three fields, which
   * hold their defaults until then; calling it again overwrites them with newly resolved values.
   */
  @Override
  public void injectMembers(TransitoryAccountsPresenterImpl instance) {
    injectRepository(instance, repositoryProvider.get());
    injectSdk(instance, sdkProvider.get());
    injectFeatureToggles(instance, featureTogglesProvider.get());
  }

  /**
   * Each static setter can be used alone to set one field without any provider.
   */
  public static void injectRepository(TransitoryAccountsPresenterImpl instance,
      IMainRepo repository) {
    instance.repository = repository;
  }

  public static void injectSdk(TransitoryAccountsPresenterImpl instance, AlrevoSdk sdk) {
    instance.sdk = sdk;
  }

  public static void injectFeatureToggles(TransitoryAccountsPresenterImpl instance,
      FeatureToggles featureToggles) {
    instance.featureToggles = featureToggles;
  }
}
