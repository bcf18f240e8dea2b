/*
 * Produces a NetworkConfig from an AlrevoSdk through DocumentsModule.provideNetworkConfig. get
 * resolves the sdk provider on each call and delegates to the static method, which throws when the
 * module returns null.
 */
package ru.alrevo.di.documents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.network.NetworkConfig;

public final class DocumentsModule_ProvideNetworkConfigFactory implements Factory<NetworkConfig> {
  private final DocumentsModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public DocumentsModule_ProvideNetworkConfigFactory(DocumentsModule module,
      Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public NetworkConfig get() {
    // Nothing is kept between calls, so each get builds a config from the current sdk provider
    // result.
    return provideNetworkConfig(module, sdkProvider.get());
  }

  public static DocumentsModule_ProvideNetworkConfigFactory create(DocumentsModule module,
      Provider<AlrevoSdk> sdkProvider) {
    return new DocumentsModule_ProvideNetworkConfigFactory(module, sdkProvider);
  }

  public static NetworkConfig provideNetworkConfig(DocumentsModule instance, AlrevoSdk sdk) {
    // checkNotNullFromProvides makes a null config fail here with NullPointerException rather than
    // later in the code that uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConfig(sdk));
  }
}
