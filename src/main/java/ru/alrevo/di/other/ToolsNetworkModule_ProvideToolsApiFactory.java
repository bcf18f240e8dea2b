/*
 * Dagger factory that turns a Retrofit instance into the ToolsApi returned by
 * ToolsNetworkModule.provideToolsApi. The Retrofit is fetched on every get() and passed to the
 * static helper, which other callers can also use directly.
 */
package ru.alrevo.di.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.data.remote.ToolsApi;

public final class ToolsNetworkModule_ProvideToolsApiFactory implements Factory<ToolsApi> {
    private final ToolsNetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ToolsNetworkModule_ProvideToolsApiFactory(ToolsNetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ToolsApi get() {
        // This class keeps no ToolsApi between calls, so each call goes back through the module.
        return provideToolsApi(module, retrofitProvider.get());
    }

    public static ToolsNetworkModule_ProvideToolsApiFactory create(ToolsNetworkModule module,
                                                                   Provider<Retrofit> retrofitProvider) {
        return new ToolsNetworkModule_ProvideToolsApiFactory(module, retrofitProvider);
    }

    public static ToolsApi provideToolsApi(ToolsNetworkModule instance, Retrofit retrofit) {
        // A null ToolsApi from the module method is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideToolsApi(retrofit));
    }
}
