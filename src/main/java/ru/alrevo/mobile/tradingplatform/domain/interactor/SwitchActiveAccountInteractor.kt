/*
 * Declares an operation that switches accounts for an AccountSwitchOption and returns a
 * Completable.
 */
package ru.alrevo.mobile.tradingplatform.domain.interactor

import io.reactivex.Completable
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption

interface SwitchActiveAccountInteractor {
    fun execute(option: AccountSwitchOption): Completable
}
