/*
 * Loads the account types a user can open and checks whether a full registration questionnaire is
 * needed before opening one. fetchAccountTypes calls openNewAccount first, then zips the real and
 * demo name lists into one Ready state. Each list is grouped by accountTypeList, and Loading,
 * Ready or Error is pushed through a relay that the screen reads as contentLoadState.
 * onViewCreated and onErrorActionClicked both restart that fetch, and onCleared cancels it. The
 * questionnaire check runs as a coroutine and posts one-shot Event values to regFullLiveData.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import base.Event

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.alrevo.common.injection.safeDispose
import ru.alrevo.data.repository.regfull.RegFullRepository
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.entity.AccountTypeListData
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.entity.ContentLoadState
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.entity.RegFullLoadState
import ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount.IOpenAccountRepo
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.OpenAccNameListItem
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles

private const val ALLOWS_MT5_TRADING = "ft_allows_mt5_trading"

class SelectAccountTypeViewModel @Inject constructor(
    private val repository: IOpenAccountRepo,
    private val regFullRepository: RegFullRepository,
    private val featureToggles: FeatureToggles
) : ViewModel() {

    /**
     * The relay replays its latest value, starting with Loading, so a late subscriber still sees
     * the current state; a failure is sent as an Error value rather than as a stream error.
     */
    private val contentLoadStateRelay = BehaviorRelay.createDefault<ContentLoadState>(ContentLoadState.Loading)
    /**
     * Starts already disposed, so the first fetch has no live subscription to cancel.
     */
    private var fetchDisposable: Disposable = Disposables.disposed()

    internal val regFullLiveData: MutableLiveData<Event<RegFullLoadState>> = MutableLiveData()
    internal val contentLoadState: Observable<ContentLoadState> = contentLoadStateRelay

    override fun onCleared() {
        super.onCleared()
        fetchDisposable.safeDispose()
    }

    fun onViewCreated() {
        fetchAccountTypes()
    }

    private fun fetchAccountTypes() {
        // Drops any fetch still in flight, so a retry is not overwritten by an older response.
        fetchDisposable.safeDispose()
        contentLoadStateRelay.accept(ContentLoadState.Loading)

        // Each emission of openNewAccount fetches both name lists; zip pairs the first real list
        // with the first demo list.
        fetchDisposable = repository.openNewAccount()
            .flatMap {
                Observable.zip(
                    repository.getNamesList(AccountType.REAL),
                    repository.getNamesList(AccountType.DEMO),
                    { real, demo ->
                        ContentLoadState.Ready(
                            accountTypeList(real),
                            accountTypeList(demo)
                        )
                    }
                )
            }
            .subscribe(
                { contentLoadStateRelay.accept(it) },
                { contentLoadStateRelay.accept(ContentLoadState.Error(it)) }
            )
    }

    /**
     * Each item goes into exactly one list. For example, A (in-app, Mt5), B (not in-app, Mt4) and
     * C (not in-app, Mt5) give merged [A, B] and other [C]; order within each group is kept.
     */
    @VisibleForTesting
    fun accountTypeList(accountTypes: List<OpenAccNameListItem>): AccountTypeListData {
        // In-app tradable types first, followed by the remaining MT4 types
        val main = accountTypes
            .filter { it.isTradingInAppEnable }
        val addition = accountTypes
            .filter { !it.isTradingInAppEnable && it.platform == OpenAccNameListItem.Platform.Mt4 }
        val merged = main + addition
        val other = accountTypes
            .filter { !it.isTradingInAppEnable && it.platform != OpenAccNameListItem.Platform.Mt4 }
        // Only a true result enables MT5 trading.
        val isMt5TradingAllowed = featureToggles.isFeatureEnabled(ALLOWS_MT5_TRADING) == true
        return AccountTypeListData(merged, other, isMt5TradingAllowed)
    }

    fun onErrorActionClicked() {
        fetchAccountTypes()
    }

    fun checkIfRegFullQuestionnaireRequired(accountName: String) {
        // Loading is posted at once, before the coroutine starts; setValue must run on the main
        // thread, which viewModelScope's dispatcher provides for the later updates too.
        regFullLiveData.value = Event(RegFullLoadState.Loading)
        viewModelScope.launch {
            try {
                val res = regFullRepository.isQuestionnaireRequired()
                regFullLiveData.value = Event(RegFullLoadState.Ready(res, accountName))
            } catch (e: Throwable) {
                regFullLiveData.value = Event(RegFullLoadState.Error)
            }
        }
    }
}
