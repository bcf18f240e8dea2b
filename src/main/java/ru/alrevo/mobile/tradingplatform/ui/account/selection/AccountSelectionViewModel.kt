/*
 * Loads trading accounts for the selection list and turns a tapped account id into authorization
 * prefs plus a navigation event. getAccounts caches the full unfiltered list in allAccounts on
 * every emission, and onAccountItemClicked looks the id up in that cache. So clicks do nothing
 * until the stream has emitted at least once.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import base.Event

import io.reactivex.Observable

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.ALLOWS_MT5_TRADING
import ru.alrevo.mobile.tradingplatform.ui.account.selection.mapper.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.account.selection.mediator.AccountSelectionMediator
import ru.alrevo.mobile.tradingplatform.ui.account.selection.view.AccountItemView
import ru.alrevo.money_transaction_form.repository.method.isBaliMethodType

class AccountSelectionViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val mediator: AccountSelectionMediator,
    private val featureToggles: FeatureToggles,
    private val tradingAccountPrefs: TradingAccountPrefs,
) : ViewModel() {

    val navigateToSwitchAccountEvent = MutableLiveData<Event<Unit>>()

    /**
     * Holds the unfiltered list, so ids of accounts hidden by the filter still resolve on click.
     */
    private var allAccounts = emptyList<Account>()

    fun onAccountItemClicked(accountId: String) {
        // An unknown id, or a click before the first emission, is ignored.
        val account = allAccounts.firstOrNull { it.id == accountId }
        if (account != null) {
            // Only Mt5 also switches the account type; other platforms keep the stored type and
            // only update the account number.
            if (account.platform == Account.Platform.Mt5) {
                tradingAccountPrefs.accountType = TradingAccountType.MT5
                tradingAccountPrefs.accountNumberForAuthorization = account.number
                navigateToSwitchAccountEvent.postValue(Event(Unit))
            } else {
                tradingAccountPrefs.accountNumberForAuthorization = account.number
                navigateToSwitchAccountEvent.postValue(Event(Unit))
            }
        }
    }

    internal fun getAccounts(): Observable<List<AccountItemView.Props>> {
        // Read once when the stream is built, so later changes of the active account do not update
        // the isActive flags.
        val activeAccountId = accountRepository.activeAccountSync()?.id

        // Mt4 is always requested; Mt5 is added only when the toggle returns true, so null or
        // false leaves it out.
        val platforms = mutableListOf<Account.Platform>(Account.Platform.Mt4)
        if (featureToggles.isFeatureEnabled(ALLOWS_MT5_TRADING) == true) {
            platforms.add(Account.Platform.Mt5)
        }
        return accountRepository.tradingAccounts(true, platforms)
            .map { accounts ->
                allAccounts = accounts
                // Accounts without a platform type or with a Bali method type are hidden
                accounts
                    .filter { it.platformType?.isBaliMethodType() == false }
                    .map { account -> account.toUiModel(account.id == activeAccountId) }
            }
    }
}
