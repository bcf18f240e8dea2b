/*
 * Hands out the pay model manager by passing a preference repository and the app config to
 * PayModule.provideModelManager, with both read from their providers on each get(). The static
 * helper does the same work for callers that already have the two values.
 */
package ru.alrevo.di.payment.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.payment.model.IPayModelManager;

public final class PayModule_ProvideModelManagerFactory implements Factory<IPayModelManager> {
  private final PayModule module;

  private final Provider<PreferenceRepository> prefProvider;

  private final Provider<AppConfig> appConfigProvider;

  public PayModule_ProvideModelManagerFactory(PayModule module,
      Provider<PreferenceRepository> prefProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IPayModelManager get() {
    return provideModelManager(module, prefProvider.get(), appConfigProvider.get());
  }

  public static PayModule_ProvideModelManagerFactory create(PayModule module,
      Provider<PreferenceRepository> prefProvider, Provider<AppConfig> appConfigProvider) {
    return new PayModule_ProvideModelManagerFactory(module, prefProvider, appConfigProvider);
  }

  public static IPayModelManager provideModelManager(PayModule instance,
      PreferenceRepository pref, AppConfig appConfig) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() does not return null.
    return Preconditions.checkNotNullFromProvides(instance.provideModelManager(pref, appConfig));
  }
}
