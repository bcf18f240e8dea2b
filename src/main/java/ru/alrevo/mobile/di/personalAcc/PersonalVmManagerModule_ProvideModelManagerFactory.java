/*
 * Produces an IPersonalAccViewModelManager from an IMainVmManager and a FeatureToggles instance,
 * which the module's provideModelManager combines. get() resolves both providers on every call and
 * routes through the static provideModelManager. The wiring is therefore identical whether a
 * caller goes through the provider or calls the static method with values already in hand.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.IPersonalAccViewModelManager;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.IMainVmManager;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;

public final class PersonalVmManagerModule_ProvideModelManagerFactory implements Factory<IPersonalAccViewModelManager> {
  private final PersonalVmManagerModule module;

  private final Provider<IMainVmManager> mainManagerProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  public PersonalVmManagerModule_ProvideModelManagerFactory(PersonalVmManagerModule module,
      Provider<IMainVmManager> mainManagerProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    this.module = module;
    this.mainManagerProvider = mainManagerProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public IPersonalAccViewModelManager get() {
    // The main manager is fetched before the toggles; if either provider throws, the module method
    // is never reached.
    return provideModelManager(module, mainManagerProvider.get(), featureTogglesProvider.get());
  }

  public static PersonalVmManagerModule_ProvideModelManagerFactory create(
      PersonalVmManagerModule module, Provider<IMainVmManager> mainManagerProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    return new PersonalVmManagerModule_ProvideModelManagerFactory(module, mainManagerProvider, featureTogglesProvider);
  }

  public static IPersonalAccViewModelManager provideModelManager(PersonalVmManagerModule instance,
      IMainVmManager mainManager, FeatureToggles featureToggles) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideModelManager(mainManager, featureToggles));
  }
}
