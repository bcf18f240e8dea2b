/*
 * Supplies the account network config, bound as AccountNetConfig under the name provideAuthConfig,
 * built from the EnvironmentManager alone. In the component the mobstat config takes the same
 * single input, so both network configs follow the same environment manager instance.
 */
package ru.alrevo.mobile.di.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager;
import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class SdkModule_ProvideAuthConfigFactory implements Factory<AccountNetConfig> {
  private final SdkModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public SdkModule_ProvideAuthConfigFactory(SdkModule module,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public AccountNetConfig get() {
    // Each call resolves the environment manager afresh from its provider; any single-instance
    // behaviour comes from that provider's wrapper.
    return provideAuthConfig(module, environmentManagerProvider.get());
  }

  public static SdkModule_ProvideAuthConfigFactory create(SdkModule module,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new SdkModule_ProvideAuthConfigFactory(module, environmentManagerProvider);
  }

  public static AccountNetConfig provideAuthConfig(SdkModule instance,
      EnvironmentManager environmentManager) {
    // Turns a null config from the module into a NullPointerException at the point of provision.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthConfig(environmentManager));
  }
}
