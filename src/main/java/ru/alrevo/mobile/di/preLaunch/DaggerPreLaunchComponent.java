/*
 * Assembles the pre-launch dependency graph, which exposes a single AppRemoteConfig. builder() and
 * create() both lead to Builder.build(), which supplies a default PreLaunchModule when none was
 * given and constructs the component implementation. That implementation wraps the module's
 * factory in DoubleCheck. The config is therefore created lazily on first request and then reused
 * for the life of that component.
 */
package ru.alrevo.mobile.di.preLaunch;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig;

public final class DaggerPreLaunchComponent {
  private DaggerPreLaunchComponent() {
  }

  public static PreLaunchComponent.Builder builder() {
    return new Builder();
  }

  public static PreLaunchComponent create() {
    return new Builder().build();
  }

  private static final class Builder implements PreLaunchComponent.Builder {
    private PreLaunchModule preLaunchModule;

    @Override
    public Builder preLaunchModule(PreLaunchModule preLaunchModule) {
      // Passing null throws at once instead of silently falling back to the default module in
      // build().
      this.preLaunchModule = Preconditions.checkNotNull(preLaunchModule);
      return this;
    }

    @Override
    public PreLaunchComponent build() {
      if (preLaunchModule == null) {
        this.preLaunchModule = new PreLaunchModule();
      }
      return new PreLaunchComponentImpl(preLaunchModule);
    }
  }

  private static final class PreLaunchComponentImpl implements PreLaunchComponent {
    private final PreLaunchComponentImpl preLaunchComponentImpl = this;

    private Provider<AppRemoteConfig> provideAppRemoteConfigProvider;

    private PreLaunchComponentImpl(PreLaunchModule preLaunchModuleParam) {

      initialize(preLaunchModuleParam);

    }

    private void initialize(final PreLaunchModule preLaunchModuleParam) {
      // DoubleCheck memoizes the first result, so only the first provideAppRemoteConfig call
      // reaches the module.
      this.provideAppRemoteConfigProvider = DoubleCheck.provider(PreLaunchModule_ProvideAppRemoteConfigFactory.create(preLaunchModuleParam));
    }

    @Override
    public AppRemoteConfig provideAppRemoteConfig() {
      return provideAppRemoteConfigProvider.get();
    }
  }
}
