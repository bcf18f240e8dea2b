/*
 * Dagger factory that turns a Retrofit instance into the GeeTestNetworkService returned by
 * ToolsNetworkModule.provideGeeTestCaptchaService. The Retrofit is fetched on every get() and
 * handed to the static helper, which other callers can also use directly.
 */
package ru.alrevo.di.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.personal_account.components.geetest.GeeTestNetworkService;

public final class ToolsNetworkModule_ProvideGeeTestCaptchaServiceFactory implements Factory<GeeTestNetworkService> {
    private final ToolsNetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ToolsNetworkModule_ProvideGeeTestCaptchaServiceFactory(ToolsNetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GeeTestNetworkService get() {
        // Each call builds through the module again, and this class keeps no cache of the service.
        return provideGeeTestCaptchaService(module, retrofitProvider.get());
    }

    public static ToolsNetworkModule_ProvideGeeTestCaptchaServiceFactory create(ToolsNetworkModule module,
                                                                                Provider<Retrofit> retrofitProvider) {
        return new ToolsNetworkModule_ProvideGeeTestCaptchaServiceFactory(module, retrofitProvider);
    }

    public static GeeTestNetworkService provideGeeTestCaptchaService(ToolsNetworkModule instance, Retrofit retrofit) {
        // If the module method returns null, a NullPointerException is thrown here rather than a
        // null service being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideGeeTestCaptchaService(retrofit));
    }
}
