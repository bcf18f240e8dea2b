/*
 * Caches the latest balance and transitory responses and turns them into ViewModelWrapper objects
 * for the personal account main screen. Balance data is pulled: balanceVModel emits one wrapper
 * built from the response cached at the moment it is called. Transitory data is pushed through a
 * BehaviorSubject, so subscribers get the last wrapper and every later one. Both paths give a
 * wrapper with hasData false before any save call and after clear. Trading calls are forwarded to
 * the injected trading manager.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.main

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.transitory.Transitory
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.IViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.ViewModelWrapper
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.BalanceVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.TransitoryVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.ITradingVmManager
import ru.alrevo.mobile.domain.model.account.AccountInfoResponse

class PersonalMainVmManagerImpl(
    private val tradingManager: ITradingVmManager
) : IMainVmManager, ITradingVmManager by tradingManager {

    private var mBalanceResponse: AccountInfoResponse? = null
    private var mTransitoryResponse: Transitory? = null

    /**
     * Serialized so onNext calls from different threads reach subscribers one at a time; the
     * BehaviorSubject replays the latest wrapper to each new subscriber.
     */
    private val mTransitorySubject: Subject<IViewModel<TransitoryVModel>> = BehaviorSubject.create<IViewModel<TransitoryVModel>>().toSerialized()

    init {
        // Seeds the subject so the first subscriber immediately receives an empty wrapper.
        mTransitorySubject.onNext(getEmptyVModelWrapper())
    }


    /**
     * Drops the cached responses and resets the transitory subject to an empty wrapper.
     */
    override fun clear() {
        // Overriding clear replaces the delegated call, so the trading manager has to be cleared
        // explicitly here.
        tradingManager.clear()

        mBalanceResponse = null
        mTransitoryResponse = null
        mTransitorySubject.onNext(getEmptyVModelWrapper())
    }

    override fun balanceVModel(): Observable<IViewModel<BalanceVModel>> {
        // The wrapper is built once, at call time; saves made afterwards are not seen by this
        // Observable.
        return Observable.just(createBalanceVModel(mBalanceResponse))
    }

    override fun transitoryVModel(): Observable<IViewModel<TransitoryVModel>> {
        // hide() keeps callers from casting the stream back to a Subject and emitting into it.
        return mTransitorySubject.hide()
    }

    override fun saveBalanceResponse(response: AccountInfoResponse): ViewModelWrapper<BalanceVModel> {
        mBalanceResponse = response
        return createBalanceVModel(mBalanceResponse)
    }

    override fun saveTransitoryResponse(response: Transitory) {
        mTransitoryResponse = response
        createTransitoryVModel(mTransitoryResponse)
    }

    private fun createTransitoryVModel(response: Transitory?) {
        val data = response?.data
        // Throws IllegalStateException when the response has no data; the response is already
        // stored by then and the subject keeps its previous wrapper.
        checkNotNull(data) { "Data must be not null" }
        val wrapper = ViewModelWrapper(TransitoryVModel(data), true)
        mTransitorySubject.onNext(wrapper)
    }

    private fun createBalanceVModel(response: AccountInfoResponse?): ViewModelWrapper<BalanceVModel> {
        response?.let {
            val accountInfo = response.accountInfo
            accountInfo?.let {
                val vModel = BalanceVModel(
                    accountInfo.clientId,
                    accountInfo.firstName,
                    accountInfo.lastName,
                    accountInfo.status,
                    accountInfo.email,
                    accountInfo.phoneNumber,
                    accountInfo.balance,
                    accountInfo.bonusBalance?.toDouble(),
                    accountInfo.isRAFAvailable,
                    tin = accountInfo.tin,
                    isTinRequired = accountInfo.isTinRequired,
                    tinCountry = accountInfo.tinCountry,
                    verificationStatus = accountInfo.verificationStatus
                )
                return ViewModelWrapper(vModel, true)
            }
        }
        // Reached when either the response or its accountInfo is null.
        return getEmptyVModelWrapper()
    }

    // Wrapper without data; the null value is never read while hasData is false
    @Suppress("UNCHECKED_CAST")
    private fun <T> getEmptyVModelWrapper(): ViewModelWrapper<T> {
        return ViewModelWrapper(null as T, false)
    }
}
