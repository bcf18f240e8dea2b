/*
 * Drives an account-picker screen inside a money transaction form: it loads the accounts the user
 * may pick, shows them as trading or transitory lists, and on confirmation checks that the
 * transaction's current source still works with the chosen account. Lists reach the UI through
 * contentStateRelay, while navigation, reopen and confirmation results go out as one-shot relay
 * events. selectedAccountNumber and selectedAccountTypeRelay are shared by every loader, and each
 * loader reads them when its result arrives, not when it was started. Loading starts in init,
 * before onViewCreated has supplied the argument account, so the selection mark depends on which
 * of the two happens first.
 */
package ru.alrevo.money_transaction_form.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import base.Event
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.net.UnknownHostException
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository
import ru.alrevo.money_transaction_form.repository.method.entity.InternalMethod
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDestination
import ru.alrevo.money_transaction_form.ui.account.epoxy.AccountItemView
import ru.alrevo.money_transaction_form.ui.sum.mapper.toTradingUiModel
import ru.alrevo.money_transaction_form.ui.sum.mapper.toTransitoryUiModel
import ru.alrevo.personal_account.common.state_observer.AuthState
import timber.log.Timber

class AccountSelectionViewModel @Inject constructor(
    private val accountsRepository: AccountsRepository,
    private val currentTransactionRepository: CurrentTransactionRepository,
    private val alrevoSdk: AlrevoSdk,
    private val transactionMethodRepository: TransactionMethodRepository
) : ViewModel() {

    /**
     * Account the user has highlighted; it is passed to the UI mappers to mark the selected row
     * and read by onDoneClick. It stays null until onViewCreated or a click sets it.
     */
    private var selectedAccountNumber: String? = null
    /**
     * Account number the screen was opened with; onDoneClick compares against it so that
     * confirming an unchanged choice just navigates back.
     */
    private var selectedAccountNumberFromArgs: String? = null

    /**
     * Holds every Rx subscription this ViewModel starts; all of them are disposed together in
     * onCleared.
     */
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Starts at Loading so a new subscriber gets a state at once. Its current value is also read
     * synchronously by onAccountClick and by the auth reaction.
     */
    private val contentStateRelay: BehaviorRelay<ContentState> =
        BehaviorRelay.createDefault(ContentState.Loading)
    val contentState: Observable<ContentState> = contentStateRelay

    /**
     * PublishRelay, so the event reaches only current subscribers and is not replayed later.
     */
    private val navigateBackRequestRelay: PublishRelay<Unit> = PublishRelay.create()
    val navigateBackRequest: Observable<Unit> = navigateBackRequestRelay

    /**
     * Fired after checkExternalMethod has cleared a source whose method the chosen account does
     * not offer.
     */
    private val reopenDestinationFromRelay: PublishRelay<Unit> = PublishRelay.create()
    val reopenDestinationFrom: Observable<Unit> = reopenDestinationFromRelay

    /**
     * Receives Loading from onDoneClick and then Success or Error from one of the method checks.
     */
    private val confirmationStateRelay: PublishRelay<ConfirmationState> = PublishRelay.create()
    val confirmationState: Observable<ConfirmationState> = confirmationStateRelay

    /**
     * Defaults to Trading. The loaders read it to pick which list to show, and onCleared saves it
     * to the transaction repository.
     */
    private val selectedAccountTypeRelay =
        BehaviorRelay.createDefault<AccountType>(AccountType.Trading)
    val selectedAccountType: Observable<AccountType> = selectedAccountTypeRelay

    private val _internalTransferAbilityLiveData = MutableLiveData<Event<Boolean>>()
    val internalTransferAbilityLiveData: LiveData<Event<Boolean>>
        get() = _internalTransferAbilityLiveData

    /**
     * The auth listener is attached before the first load so a later login can retry a failed
     * load.
     */
    init {
        setupAuthSubscription()
        loadAccounts()
    }

    /**
     * Subscriptions are disposed first, then the chosen tab is written back. The relay was created
     * with a default, so the Trading fallback applies only if it somehow holds no value.
     */
    override fun onCleared() {
        super.onCleared()
        subscriptions.dispose()
        currentTransactionRepository.setAccountType(selectedAccountTypeRelay.value ?: AccountType.Trading)
    }

    /**
     * The argument value is always stored, but it seeds the selection only if nothing is selected
     * yet. If the user already picked "B" and this is called again with "A", "B" stays selected.
     */
    fun onViewCreated(accountNumber: String?) {
        selectedAccountNumberFromArgs = accountNumber
        if (this.selectedAccountNumber == null) {
            this.selectedAccountNumber = accountNumber
        }
    }

    /**
     * Reads the config flag at call time; postValue means the call may come from any thread.
     */
    fun checkInternalTransferAbility(){
        _internalTransferAbilityLiveData.postValue(Event(AppConfig.isMultiformTransferEnabled))
    }

    fun getTypeTransaction(): Transaction? {
        return currentTransactionRepository.typeSync()
    }

    /**
     * skip(1) drops the first auth emission and take(1) keeps only the next distinct one, so this
     * reacts to at most one auth change in the ViewModel's lifetime. It reloads only if that state
     * is AUTHORIZED and the screen is currently showing the generic Error.
     */
    private fun setupAuthSubscription() {
        subscriptions.add(
            alrevoSdk.getAccountManager().authObserver
                .skip(1)
                .distinctUntilChanged()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state ->
                        if (state == AuthState.AUTHORIZED && contentStateRelay.value is ContentState.Error) {
                            onReloadClick()
                        }
                    },
                    {
                        Timber.e("auth state error subscription")
                    }
                )
        )
    }

    /**
     * The relay is updated before loading because the loaders read it to build EmptyList. Each
     * call adds another subscription, and earlier ones stay active and can still push into
     * contentStateRelay.
     */
    fun changeAccountsType(accountType: AccountType) {
        selectedAccountTypeRelay.accept(accountType)
        when (accountType) {
            AccountType.Trading -> {
                loadTradingAccounts()
            }
            AccountType.Transitory -> {
                loadTransitoryAccounts()
            }
        }
    }

    /**
     * Confirms the choice. With no selection, or the same account the screen opened with, it only
     * navigates back. Otherwise it stores the new transactional id before reading source, account
     * and type, so the id is already changed even when one of those is missing and the screen just
     * goes back.
     */
    fun onDoneClick() {
        val selectedAccountNumber = selectedAccountNumber

        if (selectedAccountNumber == null) {
            navigateBackRequestRelay.accept(Unit)
            return
        }

        if (selectedAccountNumber == this.selectedAccountNumberFromArgs) {
            navigateBackRequestRelay.accept(Unit)
            return
        }

        accountsRepository.setTransactionalId(selectedAccountNumber)

        val source = currentTransactionRepository.getSourceSync()
        val selectedAccount = accountsRepository.getAccountByNumberSync(selectedAccountNumber)
        val type = currentTransactionRepository.typeSync()

        if (source == null || selectedAccount == null || type == null) {
            navigateBackRequestRelay.accept(Unit)
            return
        }

        // Loading is emitted before the async check so the UI can block input until Success or
        // Error arrives.
        confirmationStateRelay.accept(ConfirmationState.Loading)
        // Only TRANSFER is checked against internal methods; every other transaction type is
        // checked against external groups.
        if (type == Transaction.TRANSFER) {
            checkInternalMethod(
                accountNumber = selectedAccountNumber,
                accountPlatformType = selectedAccount.platformType,
                source = source
            )
        } else {
            checkExternalMethod(
                accountNumber = selectedAccountNumber,
                accountPlatformType = selectedAccount.platformType,
                transactionType = type,
                source = source
            )
        }
    }

    /**
     * The fetch bypasses the cache, and andThen subscribes to the stored groups only after it
     * completes. filterSome skips empty emissions. Each later emission of externalGroups repeats
     * the check and emits Success again.
     */
    private fun checkExternalMethod(
        accountNumber: String,
        accountPlatformType: String?,
        transactionType: Transaction,
        source: TransactionDestination
    ) {
        subscriptions.add(
            transactionMethodRepository
                .fetchExternalGroups(
                    accountNumber = accountNumber,
                    transaction = transactionType,
                    accountType = accountPlatformType,
                    skipCache = true
                )
                .andThen(transactionMethodRepository.externalGroups())
                .filterSome()
                .map { groups ->
                    val destinationMethod = source.method
                    // Matches by method id across all groups. If the source has no method, its id
                    // is null and only a method with a null id would match. For example, groups
                    // [[m1, m2], [m3]] with source method m4 give no match, so the source is
                    // cleared.
                    if (!groups.any { group ->
                            group.methods.any { method ->
                                method.id == destinationMethod?.id
                            }
                        }) {
                        // The source is cleared before the reopen event so the reopened source
                        // picker starts empty. Success is still emitted afterwards.
                        currentTransactionRepository.setSource(null)
                        reopenDestinationFromRelay.accept(Unit)
                    }

                    ConfirmationState.Success
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state ->
                        confirmationStateRelay.accept(state)
                    },
                    { error ->
                        Timber.e(error, "external groups subscription error")
                        // On any failure the source is dropped too, because it could not be
                        // confirmed for the new account.
                        currentTransactionRepository.setSource(null)
                        confirmationStateRelay.accept(ConfirmationState.Error)
                    }
                )
        )
    }

    /**
     * Checks the source account against internal methods. Each emission from the fetch switches to
     * a new combineLatest of the trading and transitory lists, and combineLatest emits only after
     * both lists have produced a non-empty Optional. Unlike the external check, this never fires
     * the reopen event.
     */
    private fun checkInternalMethod(
        accountNumber: String,
        accountPlatformType: String?,
        source: TransactionDestination
    ) {
        subscriptions.add(
            transactionMethodRepository
                .fetchInternalMethods(
                    accountNumber = accountNumber,
                    transferType = Transaction.TRANSFER,
                    accountType = accountPlatformType,
                    isFrom = false
                )
                .switchMap {
                    val tradingAccounts = transactionMethodRepository
                        .getTradingAccounts()
                        .filterSome()

                    val transitoryAccounts = transactionMethodRepository
                        .getTransitoryAccounts()
                        .filterSome()

                    Observable.combineLatest(
                        tradingAccounts,
                        transitoryAccounts,
                        BiFunction<List<InternalMethod>, List<InternalMethod>, Pair<List<InternalMethod>, List<InternalMethod>>> { t1, t2 ->
                            return@BiFunction Pair(t1, t2)
                        }
                    )
                }
                .map { methods ->
                    if ((methods.first + methods.second).any { it.name == source.account?.number }.not()) {
                        currentTransactionRepository.setSource(null)
                    }

                    ConfirmationState.Success
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state ->
                        confirmationStateRelay.accept(state)
                    },
                    { error ->
                        Timber.e(error, "internal groups subscription error")
                        // Same as the external path: failure clears the source and reports Error.
                        currentTransactionRepository.setSource(null)
                        confirmationStateRelay.accept(ConfirmationState.Error)
                    }
                )
        )
    }

    /**
     * Initial load. It waits until a transaction type is present (filterSome). A missing
     * transactional account is sent as an empty account number with a null platform type.
     * switchMap drops an in-flight fetch whenever the account or the type changes.
     */
    private fun loadAccounts() {
        contentStateRelay.accept(ContentState.Loading)

        val accountObservable = accountsRepository.transactional()

        val typeObservable = currentTransactionRepository
            .type()
            .filterSome()

        subscriptions.add(
            Observable
                .combineLatest(
                    accountObservable,
                    typeObservable,
                    BiFunction<Optional<Account>, Transaction, Pair<Optional<Account>, Transaction>> { t1, t2 ->
                        return@BiFunction Pair(t1, t2)
                    }
                )
                .switchMap {
                    val selectedAccount = it.first.toNullable()
                    transactionMethodRepository
                        .fetchInternalMethods(
                            accountNumber = selectedAccount?.number.orEmpty(),
                            transferType = it.second,
                            accountType = selectedAccount?.platformType,
                            isFrom = false
                        )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { methods ->
                        accountsRepository.transactionalSync()
                        // If the Transitory tab is active, the fetched methods are ignored and the
                        // transitory list is loaded instead. Otherwise the methods become the
                        // trading list, or EmptyList when they are null or empty.
                        if (selectedAccountTypeRelay.value == AccountType.Transitory) {
                            loadTransitoryAccounts()
                        } else if (methods.isNullOrEmpty().not()) {
                            val accounts = methods.toTradingUiModel(selectedAccountNumber)

                            contentStateRelay.accept(ContentState.Content(accounts))
                        } else {
                            contentStateRelay.accept(ContentState.EmptyList(selectedAccountTypeRelay.value!!))
                        }
                    },
                    { error ->
                        contentStateRelay.accept(
                            if (error is UnknownHostException) ContentState.NoConnectionError
                            else ContentState.Error
                        )
                    }
                )
        )
    }

    /**
     * Reads the stored trading list without fetching. None and an empty list both give EmptyList
     * for the currently selected tab.
     */
    private fun loadTradingAccounts() {
        contentStateRelay.accept(ContentState.Loading)

        subscriptions.add(
            transactionMethodRepository
                .getTradingAccounts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { methods ->
                        if (methods.toNullable().isNullOrEmpty().not()) {

                            val accounts = methods
                                .toNullable()
                                .orEmpty()
                                .toTradingUiModel(selectedAccountNumber)

                            contentStateRelay.accept(ContentState.Content(accounts))
                        } else {
                            contentStateRelay.accept(ContentState.EmptyList(selectedAccountTypeRelay.value!!))
                        }
                    },
                    {
                        contentStateRelay.accept(ContentState.Error)
                    }
                )
        )
    }

    /**
     * Same as the trading loader, but it uses the transitory list and its UI mapper.
     */
    private fun loadTransitoryAccounts() {
        contentStateRelay.accept(ContentState.Loading)

        subscriptions.add(
            transactionMethodRepository
                .getTransitoryAccounts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { methods ->
                    if (methods.toNullable().isNullOrEmpty().not()) {

                        val accounts = methods
                            .toNullable()
                            .orEmpty()
                            .toTransitoryUiModel(selectedAccountNumber)

                        contentStateRelay.accept(ContentState.Content(accounts))
                    } else {
                        contentStateRelay.accept(ContentState.EmptyList(selectedAccountTypeRelay.value!!))
                    }
                },
                    {
                        contentStateRelay.accept(ContentState.Error)
                    }
                )
        )
    }

    /**
     * Repeats the initial pipeline. This path removes the account the transaction already uses
     * from the results, has no EmptyList branch, and maps every error to the generic Error. It
     * adds a new subscription while the one from init stays active, so both may emit into
     * contentStateRelay.
     */
    fun onReloadClick() {
        contentStateRelay.accept(ContentState.Loading)

        val accountObservable = accountsRepository.transactional()
        val typeObservable = currentTransactionRepository
            .type()
            .filterSome()
        subscriptions.add(
            Observable
                .combineLatest(
                    accountObservable,
                    typeObservable,
                    BiFunction<Optional<Account>, Transaction, Pair<Optional<Account>, Transaction>> { t1, t2 ->
                        return@BiFunction Pair(t1, t2)
                    }
                )
                .switchMap {
                    val selectedAccount = it.first.toNullable()
                    transactionMethodRepository
                        .fetchInternalMethods(
                            accountNumber = selectedAccount?.number.orEmpty(),
                            transferType = it.second,
                            accountType = selectedAccount?.platformType,
                            isFrom = false
                        )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { methods ->
                        val currentAccount = accountsRepository.transactionalSync()
                        // Example: current account "101" and methods named ["101", "102"] leave
                        // only "102" to show.
                        val filteredList = methods.filter { it.name != currentAccount?.number }
                        val accounts = filteredList.toTradingUiModel(selectedAccountNumber)
                        // The trading list is built before the tab is checked and is discarded if
                        // the Transitory tab is active.
                        if (selectedAccountTypeRelay.value == AccountType.Trading)
                            contentStateRelay.accept(ContentState.Content(accounts))
                        else {
                            loadTransitoryAccounts()
                        }
                    },
                    {
                        contentStateRelay.accept(ContentState.Error)
                    }
                )
        )
    }

    /**
     * Clicks count only while a list is shown. The selection is stored and the same state is
     * re-emitted with the new selected number so the UI can move the highlight. A Content holding
     * any other data type stores the number but emits nothing.
     */
    fun onAccountClick(account: AccountItemView.Props) {
        val contentState = contentStateRelay.value ?: return

        if (contentState is ContentState.Content) {
            selectedAccountNumber = account.number

            val data = contentState.content
            if (data is ContentData.TradingAccounts) {
                contentStateRelay.accept(
                    contentState.copy(
                        content = data.copy(selectedAccountNumber = account.number)
                    )
                )
            } else if (data is ContentData.TransitoryAccounts) {
                contentStateRelay.accept(
                    contentState.copy(
                        content = data.copy(selectedAccountNumber = account.number)
                    )
                )
            }
        }
    }
}
