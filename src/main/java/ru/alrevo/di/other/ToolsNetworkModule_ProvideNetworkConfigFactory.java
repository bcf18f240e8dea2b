/*
 * NetworkConfig is one of the inputs that the Retrofit factory in this package takes, so what the
 * module derives here shapes the Retrofit that factory builds. The factory stores only the module
 * and the SDK provider.
 */
package ru.alrevo.di.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.network.NetworkConfig;

/**
 * Supplies NetworkConfig that the module derives from AlrevoSdk, resolving the SDK on every get()
 * call.
 */
public final class ToolsNetworkModule_ProvideNetworkConfigFactory implements Factory<NetworkConfig> {
    private final ToolsNetworkModule module;

    private final Provider<AlrevoSdk> sdkProvider;

    public ToolsNetworkModule_ProvideNetworkConfigFactory(ToolsNetworkModule module, Provider<AlrevoSdk> sdkProvider) {
        this.module = module;
        this.sdkProvider = sdkProvider;
    }

    @Override
    public NetworkConfig get() {
        // Because the SDK is looked up at call time, the config reflects the SDK instance the
        // provider returns at that moment, not one captured at construction.
        return provideNetworkConfig(module, sdkProvider.get());
    }

    public static ToolsNetworkModule_ProvideNetworkConfigFactory create(ToolsNetworkModule module,
                                                                        Provider<AlrevoSdk> sdkProvider) {
        return new ToolsNetworkModule_ProvideNetworkConfigFactory(module, sdkProvider);
    }

    public static NetworkConfig provideNetworkConfig(ToolsNetworkModule instance, AlrevoSdk sdk) {
        // A null NetworkConfig from the module method fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkConfig(sdk));
    }
}
