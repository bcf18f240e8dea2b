/*
 * Contract for the personal account main screen: it stores balance and transitory responses and
 * exposes them as streams of IViewModel wrappers, on top of ITradingVmManager.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.main

import io.reactivex.Observable
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.transitory.Transitory
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.IViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.ViewModelWrapper
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.BalanceVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.TransitoryVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.ITradingVmManager
import ru.alrevo.mobile.domain.model.account.AccountInfoResponse

interface IMainVmManager : ITradingVmManager {

    fun balanceVModel(): Observable<IViewModel<BalanceVModel>>

    fun transitoryVModel(): Observable<IViewModel<TransitoryVModel>>

    /**
     * Stores the response and also returns the wrapper built from it, so the caller gets the
     * result without subscribing.
     */
    fun saveBalanceResponse(response: AccountInfoResponse): ViewModelWrapper<BalanceVModel>

    fun saveTransitoryResponse(response: Transitory)

}
