/*
 * Dagger factory that builds MainActivityViewModel from an account-opening use case and the
 * trading account preferences. get resolves both providers on each call and passes the results to
 * newInstance, so every call yields a new view model. create wraps the two providers, and
 * newInstance can be called directly when both dependencies are already at hand.
 */
package ru.alrevo.mobile.content.a_main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.domain.usecase.account.OpenAccountUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
    private final Provider<OpenAccountUseCase> openAccountUseCaseProvider;

    private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

    public MainActivityViewModel_Factory(
            Provider<OpenAccountUseCase> openAccountUseCaseProvider,
            Provider<TradingAccountPrefs> tradingAccountPrefsProvider) {
        this.openAccountUseCaseProvider = openAccountUseCaseProvider;
        this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    }

    @Override
    public MainActivityViewModel get() {
        // Provider results are passed in the order of the view model's constructor: the use case
        // first, then the preferences.
        return newInstance(openAccountUseCaseProvider.get(), tradingAccountPrefsProvider.get());
    }

    public static MainActivityViewModel_Factory create(
            Provider<OpenAccountUseCase> openAccountUseCaseProvider,
            Provider<TradingAccountPrefs> tradingAccountPrefsProvider) {
        return new MainActivityViewModel_Factory(openAccountUseCaseProvider, tradingAccountPrefsProvider);
    }

    public static MainActivityViewModel newInstance(OpenAccountUseCase openAccountUseCase,
                                                    TradingAccountPrefs tradingAccountPrefs) {
        return new MainActivityViewModel(openAccountUseCase, tradingAccountPrefs);
    }
}
