/*
 * Opens a default demo account in a coroutine and publishes it through LiveData. It also records
 * which account number should be used for authorization and, in the MT5 case, the extra feed
 * instrument ids.
 */
package ru.alrevo.mobile.content.a_main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.alrevo.mobile.commons.model.Account
import ru.alrevo.mobile.domain.usecase.account.OpenAccountUseCase
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs

class MainActivityViewModel @Inject constructor(
    private val openAccountUseCase: OpenAccountUseCase,
    private val tradingAccountPrefs: TradingAccountPrefs
) : ViewModel() {

    private val _defaultDemoAccountLiveData = MutableLiveData<Account>()
    val defaultDemoAccountLiveData: LiveData<Account> = _defaultDemoAccountLiveData

    fun openDefaultDemoAccount() {
        viewModelScope.launch {
            // runCatching swallows any failure from the use case, so observers receive neither a
            // value nor an error.
            runCatching {
                _defaultDemoAccountLiveData.postValue(openAccountUseCase.openDefaultDemoAccount())
            }
        }
    }

    fun switchToMt4Account(accountNumber: String?) {
        accountNumber?.let {
            tradingAccountPrefs.accountNumberForAuthorization = it
        }
    }

    fun switchToMt5Account(feedInstrumentIds: Set<String>, accountNumber: String?) {
        // A null account number leaves the prefs untouched, including the instrument ids.
        accountNumber?.let {
            tradingAccountPrefs.accountNumberForAuthorization = it
            tradingAccountPrefs.additionalInstrumentIds = feedInstrumentIds
        }
    }
}
