/*
 * Declares how account funds are saved and how one funds record is observed by its id.
 */
package ru.alrevo.mobile.tradingplatform.storage.account

import com.gojuno.koptional.Optional
import io.reactivex.Observable
import ru.alrevo.mobile.tradingplatform.storage.entity.AccountFunds

interface AccountFundsPersistence {

    fun insertOrReplace(funds: AccountFunds)

    fun getById(id: String): Observable<Optional<AccountFunds>>
}
