/*
 * Forwards each leverage change reported by the trading event mediator to the account repository,
 * delivered on the Android main thread. It holds a single subscription, which dispose ends.
 */
package ru.alrevo.mobile.commons

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.mobile.content.pages.personalAccount.repository.tradingAccount.ITradingAccountRepo
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator

class LeverageSyncer(
        private val tradingEventMediator: TradingEventMediator,
        private val accountRepository: ITradingAccountRepo
) {

    /**
     * Starts out already disposed, so calling dispose before runSync has nothing live to end.
     */
    var subscription: Disposable = Disposables.disposed()

    fun runSync() {
        subscription = tradingEventMediator.leverageChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    accountRepository.leverageWasChanged(it.accountId, it.leverage)
                }, {


                })
    }

    fun dispose() {
        subscription.safeDispose()
    }
}
