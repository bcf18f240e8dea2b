/*
 * Backs a leverage picker for one account whose id arrives through accountIdReceived.
 * getLeverageList maps that id to list items, fetching accounts first if needed. A click stores
 * the leverage and requests confirmation, either through the SDK auth flow or through
 * openConfirmation. A successful result updates the repository and notifies the mediator.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.leverage

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.LeverageData
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.ui.account.leverage.mapper.toLeverageUiModel
import ru.alrevo.mobile.tradingplatform.ui.account.leverage.mapper.toStringCode
import ru.alrevo.mobile.tradingplatform.ui.account.leverage.view.LeverageItemView
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import ru.alrevo.new_compose_screens.authorization.presentation.Screen
import ru.alrevo.new_compose_screens.authorization.presentation.receive_code.ChangeLeverageData

class LeverageSelectViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val resourceReader: ResourceReader,
    private val tradingEventMediator: TradingEventMediator,
    private val alrevoSdk: AlrevoSdk
) : ViewModel() {

    /**
     * Set by onLeverageClicked and read by onConfirmationResultReceived, so the confirmed value is
     * the last one clicked.
     */
    private var cachedSelectedLeverage: Int? = null

    /**
     * Starts as None so getLeverageList emits nothing until an id arrives; as a BehaviorRelay it
     * replays the latest id to new subscribers.
     */
    private val accountIdRelay = BehaviorRelay.createDefault<Optional<String>>(None)

    /**
     * Throws IllegalStateException while no id has been received yet.
     */
    private fun getAccountIdSync(): String = checkNotNull(accountIdRelay.value?.toNullable()) { "no account id" }

    fun accountIdReceived(id: String) {
        accountIdRelay.accept(id.toOptional())
    }

    private val openConfirmationRelay = PublishRelay.create<LeverageData>()

    val openConfirmation: Observable<LeverageData> = openConfirmationRelay

    fun onLeverageClicked(leverage: Int) {
        cachedSelectedLeverage = leverage
        val account = checkNotNull(accountRepository.accountByIdSync(getAccountIdSync())) {
            "no account with id = ${getAccountIdSync()}"
        }
        val data = ChangeLeverageData(leverage, account.id, account.platform.toStringCode())
        if (alrevoSdk.accountManager.isFtNewAccountScreensEnabled) {
            // The route is the receive-code screen route plus the URL-encoded JSON of data; the
            // flow's boolean result goes straight to onConfirmationResultReceived.
            alrevoSdk.accountManager.showAuthFlow("${Screen.ReceiveCodeOnChangeLeverage.route}/${Uri.encode(Gson().toJson(data))}") {
                onConfirmationResultReceived(it)
            }
        } else {
            // PublishRelay keeps no value, so this request is lost if nobody observes
            // openConfirmation at this moment.
            openConfirmationRelay.accept(LeverageData(leverage, account.id, account.platform.toStringCode()))
        }
    }

    /**
     * A failed result does nothing; on success onLeverageClicked must already have set
     * cachedSelectedLeverage, otherwise the !! throws.
     */
    fun onConfirmationResultReceived(isSuccess: Boolean) {
        if (isSuccess) {
            accountRepository.changeLeverage(getAccountIdSync(), cachedSelectedLeverage!!)
            tradingEventMediator.notifyLeverageChanged(getAccountIdSync(), cachedSelectedLeverage!!)
        }
    }

    fun getLeverageList(): Observable<List<LeverageItemView.Props>> {
        // switchMap drops the previous account's stream when a new id arrives; andThen subscribes
        // to the account stream only after the fetch completes.
        val accountStateObs = accountIdRelay.filterSome().switchMap { id ->
            // Accounts are force-fetched only when the account is not cached yet
            accountRepository.fetchTradingAccounts(skipCache = accountRepository.accountByIdSync(id) == null).andThen(
                accountRepository.accountById(id).filterSome()
            )
        }

        return accountStateObs
            .map { account ->
                account.availableLeverages
                    .map { it.toInt() }
                    .map {
                        // Example: available leverages [100, 500] with a current leverage of 500
                        // give two items, and only 500 is selected; a null current leverage
                        // selects none.
                        it.toLeverageUiModel(
                            resourceReader = resourceReader,
                            isSelected = account.leverage?.toInt() == it
                        )
                    }
            }
    }
}
