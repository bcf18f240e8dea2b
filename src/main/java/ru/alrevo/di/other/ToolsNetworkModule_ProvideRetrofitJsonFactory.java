/*
 * Dagger factory that assembles a Retrofit from an OkHttpClient, a NetworkConfig and a Gson
 * through ToolsNetworkModule.provideRetrofitJson. Retrofit is the input type of the service, tools
 * API, client-details and captcha factories in this package, so a change to how it is built here
 * reaches every network interface built from it. The three providers are stored at construction
 * and asked in turn on each get().
 */
package ru.alrevo.di.other;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.common.network.NetworkConfig;

public final class ToolsNetworkModule_ProvideRetrofitJsonFactory implements Factory<Retrofit> {
    private final ToolsNetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<NetworkConfig> netConfigProvider;
    private final Provider<Gson> gsonProvider;

    public ToolsNetworkModule_ProvideRetrofitJsonFactory(ToolsNetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<NetworkConfig> netConfigProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.netConfigProvider = netConfigProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Providers are resolved in the order client, config, Gson. Each call builds again through
        // the module, and this class keeps no Retrofit between calls.
        return provideRetrofitJson(module, okHttpClientProvider.get(), netConfigProvider.get(), gsonProvider.get());
    }

    public static ToolsNetworkModule_ProvideRetrofitJsonFactory create(ToolsNetworkModule module,
                                                                       Provider<OkHttpClient> okHttpClientProvider, Provider<NetworkConfig> netConfigProvider, Provider<Gson> gsonProvider) {
        return new ToolsNetworkModule_ProvideRetrofitJsonFactory(module, okHttpClientProvider, netConfigProvider, gsonProvider);
    }

    public static Retrofit provideRetrofitJson(ToolsNetworkModule instance, OkHttpClient okHttpClient, NetworkConfig netConfig, Gson gs) {
        // checkNotNullFromProvides turns a null Retrofit from the module method into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitJson(okHttpClient, netConfig, gs));
    }
}
