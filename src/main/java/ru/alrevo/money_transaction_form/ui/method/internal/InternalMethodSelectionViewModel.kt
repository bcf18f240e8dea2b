/*
 * Drives a screen where the user picks an internal account for a transfer and writes that choice
 * into the current transaction. Lists come from the repositories through Rx streams. Trading lists
 * go out through LiveData, and the transitory list, selected type and loading state go out through
 * BehaviorRelays. Clicks only record the chosen number in `selectedAccountNumber` and re-emit the
 * list marked with it. Nothing is written to the transaction or party repositories until
 * `applySelection`, which always ends by posting a navigate-back event. All Rx subscriptions are
 * collected in `subscriptions` and disposed in `onCleared`.
 */
package ru.alrevo.money_transaction_form.ui.method.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import base.Event
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository
import ru.alrevo.money_transaction_form.repository.method.entity.CurrencyCodeAndAlias
import ru.alrevo.money_transaction_form.repository.method.entity.InternalMethod
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository
import ru.alrevo.money_transaction_form.ui.account.AccountType
import ru.alrevo.money_transaction_form.ui.account.ContentData
import ru.alrevo.money_transaction_form.ui.account.epoxy.AccountItemView
import ru.alrevo.money_transaction_form.ui.sum.mapper.toTradingUiModel
import ru.alrevo.money_transaction_form.ui.sum.mapper.toTransactionDestination
import ru.alrevo.money_transaction_form.ui.sum.mapper.toTransactionParty
import ru.alrevo.money_transaction_form.ui.sum.mapper.toTransitoryUiModel

class InternalMethodSelectionViewModel @Inject constructor(
    private val accountsRepository: AccountsRepository,
    private val currentTransaction: CurrentTransactionRepository,
    private val transactionMethodRepository: TransactionMethodRepository,
    private val transactionPartyRepository: TransactionPartyRepository,
) : ViewModel() {

    /**
     * Account number the user has currently chosen. It is passed into every list mapping so the
     * matching item is rendered as selected.
     */
    private var selectedAccountNumber: String? = null
    /**
     * Number received through `onViewCreated`. `applySelection` compares against it to tell
     * whether the user actually changed anything.
     */
    private var selectedAccountNumberFromArgs: String? = null

    private var subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Starts as Trading, so `onAccountClick` and the Empty states have a type before
     * `changeAccountsType` is ever called.
     */
    private val selectedAccountTypeRelay: BehaviorRelay<AccountType> =
        BehaviorRelay.createDefault(AccountType.Trading)
    /**
     * Has no initial value, so `value` stays null until `loadTransitoryAccounts` delivers a
     * non-empty list. Until then `onAccountClick` on the Transitory tab returns early.
     */
    private val transitoryAccountsListRelay: BehaviorRelay<ContentData.TransitoryAccounts> =
        BehaviorRelay.create()
    /**
     * Starts as Loading. The loaders move it to Content, Empty or Error.
     */
    private val contentStateRelay: BehaviorRelay<ContentState> =
        BehaviorRelay.createDefault(ContentState.Loading)

    val selectedAccountType: Observable<AccountType> = selectedAccountTypeRelay
    val transitoryAccountsList: Observable<ContentData.TransitoryAccounts> =
        transitoryAccountsListRelay
    val contentState: Observable<ContentState> = contentStateRelay

    /**
     * Wrapped in `Event`, and posted with `postValue` by `applySelection`.
     */
    private val _navigateBackRequest = MutableLiveData<Event<Unit>>()
    val navigateBackRequest
        get() = _navigateBackRequest

    private val _tradingAccountsList = MutableLiveData<ContentData.TradingAccounts>()
    val tradingAccountsList: LiveData<ContentData.TradingAccounts>
        get() = _tradingAccountsList

    /**
     * Starts the trading-method stream at construction, before `onViewCreated` has supplied any
     * account number. Each result is mapped with whatever `selectedAccountNumber` holds when it
     * arrives.
     */
    init {
        loadMethods()
    }

    fun onViewCreated(accountNumber: String?) {
        selectedAccountNumberFromArgs = accountNumber
        // The elvis keeps an existing choice. With args "A1" after the user already clicked "A2",
        // the selection stays "A2" while the args field becomes "A1".
        selectedAccountNumber = selectedAccountNumber ?: accountNumber
    }

    val typeTransaction: Transaction get() = Transaction.TRANSFER

    /**
     * The number is recorded even if the list for the current type is not loaded yet. The list is
     * then copied with the clicked number as its first constructor argument, and the re-emission
     * marks the new item in the UI.
     */
    fun onAccountClick(account: AccountItemView.Props) {
        val selectedType = selectedAccountTypeRelay.value ?: return
        selectedAccountNumber = account.number
        when (selectedType) {
            AccountType.Trading -> {
                val tradingAccounts = _tradingAccountsList.value ?: return
                _tradingAccountsList.value = tradingAccounts.copy(account.number)
            }
            AccountType.Transitory -> {
                val transitoryAccounts = transitoryAccountsListRelay.value ?: return
                transitoryAccountsListRelay.accept(transitoryAccounts.copy(account.number))
            }
            else -> {
                //nothing
            }
        }
    }

    /**
     * If the choice equals the args number, both null included, the screen closes without touching
     * any repository.
     */
    fun applySelection() {
        if (selectedAccountNumber == selectedAccountNumberFromArgs) {
            _navigateBackRequest.postValue(Event(Unit))
            return
        }
        // Runs only when an account is chosen and the synchronous lookup finds it. Otherwise
        // nothing is written, but the back event below is still posted.
        selectedAccountNumber?.let { accountNumber ->
            transactionMethodRepository.getAccountByNumberSync(accountNumber)?.let { account ->
                transactionPartyRepository.setMethod(account.toTransactionParty())
                // The currency is built from the account's currency alias and id, with the
                // remaining three arguments null.
                currentTransaction.setCurrency(
                        CurrencyCodeAndAlias.fromAlias(account.currency, account.currencyId, null, null, null))
                // The chosen account is converted with `toTransactionDestination` but stored as
                // the transaction source.
                currentTransaction.setSource(account.toTransactionDestination())
                currentTransaction.setType(Transaction.TRANSFER)
                currentTransaction.setIsTransactionInternal(true)
            }
        }
        _navigateBackRequest.postValue(Event(Unit))
    }

    override fun onCleared() {
        super.onCleared()

        subscriptions.dispose()
    }

    /**
     * `combineLatest` re-runs the fetch whenever the transactional account or a non-empty
     * transaction type emits. `filterSome` means nothing loads until a type exists. `switchMap`
     * drops an in-flight fetch when a newer pair arrives, so only the latest result reaches the
     * UI.
     */
    private fun loadMethods() = subscriptions.add(
        Observable.combineLatest(
            accountsRepository.transactional(),
            currentTransaction.type().filterSome(),
            BiFunction { account: Optional<Account>, type: Transaction -> account to type }
        ).switchMap { (account, type) ->
            val number = (account.toNullable())?.number
            // With no transactional account, an empty number and a null platform type are passed,
            // and the last argument is fixed to false.
            transactionMethodRepository.fetchInternalMethods(
                number.orEmpty(),
                type,
                account.toNullable()?.platformType,
                false
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ internalTradingMethods ->
                contentStateRelay.accept(ContentState.Content)
                // Read synchronously at result time to remove the method whose name equals the
                // account already in use. With account "100", a method named "100" is not offered.
                val account = accountsRepository.transactionalSync()
                _tradingAccountsList.value = internalTradingMethods
                    .filterNot { it.name == account?.number }
                    .toTradingUiModel(selectedAccountNumber)
            }, {
                contentStateRelay.accept(ContentState.Error)
            })
    )

    /**
     * Called only from `changeAccountsType`. It shows Loading first, then replaces the trading
     * list from `getTradingAccounts`.
     */
    private fun loadTradingAccounts() {
        contentStateRelay.accept(ContentState.Loading)
        subscriptions.add(
            transactionMethodRepository.getTradingAccounts().observeOn(AndroidSchedulers.mainThread()).subscribe(
                { optionalAccounts ->
                    val tradingAccounts = optionalAccounts.toNullable()
                    // A null or empty result shows Empty for the currently selected type, and the
                    // old trading list is left as it was.
                    if (tradingAccounts.isNullOrEmpty()) {
                        contentStateRelay.accept(ContentState.Empty(selectedAccountTypeRelay.value!!))
                    } else {
                        val account = accountsRepository.transactionalSync()
                        _tradingAccountsList.value = tradingAccounts
                            .filterNot { it.name == account?.number }
                            .toTradingUiModel(selectedAccountNumber)
                        contentStateRelay.accept(ContentState.Content)
                    }
                },
                {
                    contentStateRelay.accept(ContentState.Error)
                }
            )
        )
    }

    /**
     * Mirrors `loadTradingAccounts`, but publishes through `transitoryAccountsListRelay`.
     */
    private fun loadTransitoryAccounts() {
        contentStateRelay.accept(ContentState.Loading)
        subscriptions.add(
            transactionMethodRepository.getTransitoryAccounts().observeOn(AndroidSchedulers.mainThread()).subscribe(
                { optionalAccounts ->
                    val accounts = optionalAccounts.toNullable()
                    if (accounts.isNullOrEmpty()) {
                        contentStateRelay.accept(ContentState.Empty(selectedAccountTypeRelay.value!!))
                        // Returns early so an empty result never pushes an empty list or a Content
                        // state.
                        return@subscribe
                    }

                    val account = accountsRepository.transactionalSync()
                    transitoryAccountsListRelay.accept(accounts
                        .filterNot { it.name == account?.number }
                        .toTransitoryUiModel(selectedAccountNumber))
                    contentStateRelay.accept(ContentState.Content)
                },
                {
                    contentStateRelay.accept(ContentState.Error)
                }
            )
        )
    }

    /**
     * Re-subscribes to the same account/type fetch used at construction and adds the new
     * subscription next to the existing ones.
     */
    fun onReloadClick() {
        contentStateRelay.accept(ContentState.Loading)
        subscriptions.add(
            Observable.combineLatest(
                accountsRepository.transactional(),
                currentTransaction.type().filterSome(),
                BiFunction { account: Optional<Account>, type: Transaction -> account to type }
            ).switchMap { (account, type) ->
                transactionMethodRepository.fetchInternalMethods(
                    account.toNullable()?.number.orEmpty(),
                    type,
                    account.toNullable()?.platformType,
                    false
                )
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ internalTradingMethods ->
                    val account = accountsRepository.transactionalSync()
                    val list = internalTradingMethods
                        .filterNot { it.name == account?.number }
                    // Only the Trading tab uses the fetched methods. Any other type starts a
                    // separate transitory load, which sets its own Loading and Content states.
                    if (selectedAccountTypeRelay.value == AccountType.Trading) {
                        _tradingAccountsList.value = list.toTradingUiModel(selectedAccountNumber)
                    } else {
                        loadTransitoryAccounts()
                    }
                    contentStateRelay.accept(ContentState.Content)
                }, {
                    contentStateRelay.accept(ContentState.Error)
                })
        )
    }

    /**
     * The relay is updated before loading, so the Empty state built inside the loaders carries the
     * new type.
     */
    fun changeAccountsType(accountType: AccountType) = with(selectedAccountTypeRelay) {
        accept(accountType)
        when (accountType) {
            AccountType.Trading -> loadTradingAccounts()
            AccountType.Transitory -> loadTransitoryAccounts()
            else -> {
                //nothing
            }
        }
    }
}
