/*
 * Dagger factory that yields the ErrorHandler built by ToolsNetworkModule.provideAuthChecker from
 * a Context and an AccountManager. On every get() both are fetched from their providers, context
 * first, and passed to the static helper, which other callers can also use directly. The factory
 * keeps only the module and the two providers it was created with.
 */
package ru.alrevo.di.other;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class ToolsNetworkModule_ProvideAuthCheckerFactory implements Factory<ErrorHandler> {
    private final ToolsNetworkModule module;

    private final Provider<Context> appContextProvider;

    private final Provider<AccountManager> accManagerProvider;

    public ToolsNetworkModule_ProvideAuthCheckerFactory(ToolsNetworkModule module, Provider<Context> appContextProvider, Provider<AccountManager> accManagerProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
        this.accManagerProvider = accManagerProvider;
    }

    @Override
    public ErrorHandler get() {
        // Nothing is memoized, so two calls can produce two distinct handlers unless the module
        // method reuses one.
        return provideAuthChecker(module, appContextProvider.get(), accManagerProvider.get());
    }

    public static ToolsNetworkModule_ProvideAuthCheckerFactory create(ToolsNetworkModule module,
                                                                      Provider<Context> appContextProvider, Provider<AccountManager> accManagerProvider) {
        return new ToolsNetworkModule_ProvideAuthCheckerFactory(module, appContextProvider, accManagerProvider);
    }

    public static ErrorHandler provideAuthChecker(ToolsNetworkModule instance, Context appContext, AccountManager accManager) {
        // A null from the module method becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthChecker(appContext, accManager));
    }
}
