/*
 * From construction until onCleared, listens to the injected SDK's auth state and, on the four
 * logout-like states, wipes both the stored trading account preferences and the cached accounts.
 * init reads the stored account type and posts a one-shot navigation event for either known type.
 * clearLastState empties that LiveData so an observer that attaches later finds nothing to act on.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel
import base.Event

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import ru.alrevo.AlrevoSdk
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.personal_account.common.state_observer.AuthState

/**
 * Placeholder view model: waits for init data and signals navigation to the trading screen,
 * clearing cached trading account data on logout.
 */
class TradingBlankViewModel @Inject constructor(
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val featureToggles: FeatureToggles,
    alrevoSdk: AlrevoSdk,
    private val accountRepository: AccountRepository
) : BaseViewModel() {

    /**
     * postValue is used in init, so the event can be posted from any thread.
     */
    val navigateToMT5TradingEvent = MutableLiveData<Event<Unit>>()

    private var authObserverDisposable : Disposable? =null

    init {
        authObserverDisposable = alrevoSdk.accountManager.authObserver
            .skip(1) // skip subscribe case, then handle logout
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                when (state) {
                    AuthState.LOGGED_OUT,
                    AuthState.CLEAR_AUTH,
                    AuthState.CANCELED,
                    AuthState.CLEAR_PREVIOUS_AUTH -> {
                        // Both stores are cleared together for each of these four states. Every
                        // other state is ignored.
                        tradingAccountPrefs.clearTradingAccountPrefs()
                        accountRepository.clearCachedAccounts()
                    }
                    else -> {
                    }
                }
            }
    }

    fun init() {
        val tradingType = tradingAccountPrefs.accountType
        when (tradingType) {
            // Both known account types post the same event. Any other value posts nothing, and the
            // screen stays where it is.
            TradingAccountType.MT4 -> navigateToMT5TradingEvent.postValue(Event(Unit))
            TradingAccountType.MT5 -> navigateToMT5TradingEvent.postValue(Event(Unit))
            else -> Unit
        }

    }

    fun clearLastState() {
        // Uses setValue, which LiveData allows only on the main thread.
        navigateToMT5TradingEvent.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // The auth subscription is held outside the base class, so it is released here.
        authObserverDisposable.safeDispose()
    }
}
