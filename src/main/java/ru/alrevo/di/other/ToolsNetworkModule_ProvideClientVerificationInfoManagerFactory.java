/*
 * Dagger factory that turns a Retrofit instance into the ClientDetailsApi returned by
 * ToolsNetworkModule.provideClientVerificationInfoManager. On each get() the Retrofit is requested
 * again and handed to the static helper, which other callers can also use directly.
 */
package ru.alrevo.di.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.data.remote.ClientDetailsApi;

public final class ToolsNetworkModule_ProvideClientVerificationInfoManagerFactory implements Factory<ClientDetailsApi> {
    private final ToolsNetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ToolsNetworkModule_ProvideClientVerificationInfoManagerFactory(ToolsNetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ClientDetailsApi get() {
        // This class keeps no built API object, so repeated calls depend on the module method for
        // any reuse.
        return provideClientVerificationInfoManager(module, retrofitProvider.get());
    }

    public static ToolsNetworkModule_ProvideClientVerificationInfoManagerFactory create(ToolsNetworkModule module,
            Provider<Retrofit> retrofitProvider) {
  return new ToolsNetworkModule_ProvideClientVerificationInfoManagerFactory(module, retrofitProvider);
    }

  public static ClientDetailsApi provideClientVerificationInfoManager(ToolsNetworkModule instance, Retrofit retrofit) {
        // A null result from the module method is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideClientVerificationInfoManager(retrofit));
    }
}
