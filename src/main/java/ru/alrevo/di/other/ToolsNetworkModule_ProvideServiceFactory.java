/*
 * Dagger factory that turns a Retrofit instance into the IToolsService returned by
 * ToolsNetworkModule.provideService. The Retrofit is fetched on every get() and passed to the
 * static helper, which other callers can also use directly.
 */
package ru.alrevo.di.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.common.toolsFragments.network.IToolsService;

public final class ToolsNetworkModule_ProvideServiceFactory implements Factory<IToolsService> {
    private final ToolsNetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ToolsNetworkModule_ProvideServiceFactory(ToolsNetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IToolsService get() {
        // No service is kept between calls; any reuse depends on the module method or the Retrofit
        // provider.
        return provideService(module, retrofitProvider.get());
    }

    public static ToolsNetworkModule_ProvideServiceFactory create(ToolsNetworkModule module,
                                                                  Provider<Retrofit> retrofitProvider) {
        return new ToolsNetworkModule_ProvideServiceFactory(module, retrofitProvider);
    }

    public static IToolsService provideService(ToolsNetworkModule instance, Retrofit retrofit) {
        // A null service from the module method raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideService(retrofit));
    }
}
