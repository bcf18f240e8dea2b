/*
 * Drives the amount-entry step of a money transaction form. It combines the stored transaction
 * type, the parties from TransactionPartiesSource, the transactional account and the typed sum
 * into relay-backed observables that the screen subscribes to. The init block starts five
 * long-lived chains: default sum, warning validation, fee details, destinations and currencies.
 * Each chain keeps its Disposable in a field, and onCleared disposes them after resetting the
 * shared repositories. User input arrives through onSumInput, onDefaultSumClicked,
 * onCurrencySelected and onViewCreated, and leaves as navigation events built by the abstract
 * action methods; pressing next fetches additional fields and, when there are none, validates them
 * before navigating to confirmation.
 */
package ru.alrevo.money_transaction_form.ui.sum

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import base.Event
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.decimal4j.api.Decimal
import retrofit2.HttpException
import ru.alrevo.AppConfig
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.core.DecimalFactory
import ru.alrevo.core.format
import ru.alrevo.data.repository.regfull.RegFullRepository
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository
import ru.alrevo.money_transaction_form.repository.field.FieldValidationRepository
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository
import ru.alrevo.money_transaction_form.repository.method.entity.CurrencyCodeAndAlias
import ru.alrevo.money_transaction_form.repository.method.isCurrencyCent
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDestination
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDestination.Direction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDestination.State
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDetails
import ru.alrevo.money_transaction_form.repository.transaction.entity.isTransferOrDeposit
import ru.alrevo.money_transaction_form.repository.transaction.entity.isWithdrawal
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository
import ru.alrevo.money_transaction_form.ui.error.UiError
import ru.alrevo.money_transaction_form.ui.format.formatAsBalance
import ru.alrevo.money_transaction_form.ui.sum.entity.ScreenContentState
import ru.alrevo.money_transaction_form.ui.sum.entity.SumInputError
import ru.alrevo.money_transaction_form.ui.sum.entity.TransactionDetailsState
import ru.alrevo.money_transaction_form.ui.sum.mapper.toWarningLabel
import ru.alrevo.money_transaction_form.ui.sum.states.RegFullLoadState
import ru.alrevo.money_transaction_form.ui.sum.view.DefaultSumItem
import ru.alrevo.money_transaction_form.ui.sum.view.DestinationSelectorView.Props
import ru.alrevo.money_transaction_form.ui.sum.view.TransactionSumDetailsView
import ru.alrevo.money_transaction_form.ui.sum.view.isFilled
import ru.alrevo.money_transaction_form.ui.transaction.TransactionPartiesSource
import ru.alrevo.money_transaction_form.ui.transaction.entity.TransactionParties
import timber.log.Timber
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Subclasses choose the flow through isDepositFlow and supply the navigation targets and the
 * from/to destination props. When isDepositFlow is true and the type is TRANSFER, validation, fee
 * calculation and field validation below swap the from and to parties before calling the
 * repositories.
 */
abstract class SumInputViewModel(
    private val context: Context,
    private val accountsRepository: AccountsRepository,
    private val transactionRepository: CurrentTransactionRepository,
    private val transactionPartyRepository: TransactionPartyRepository,
    private val additionalFieldListRepository: FieldListRepository,
    private val transactionMethodRepository: TransactionMethodRepository,
    private val fieldValidationRepository: FieldValidationRepository,
    private val regFullRepository: RegFullRepository,
) : ViewModel() {

    /**
     * Each chain started here stores its Disposable in one of these fields so onCleared can
     * dispose it. onNextClicked and validationSubscription also replace their own entry when they
     * are called again.
     */
    private var defaultSumSubscription: Disposable? = null
    private var transactionDetailsSubscription: Disposable? = null
    private var validateAndWarningStateSubscription: Disposable? = null
    private var fetchAdditionalFieldsSubscription: Disposable? = null
    private var transactionDestinationsSubscription: Disposable? = null
    private var transactionCurrenciesSubscription: Disposable? = null
    private var currenciesLimitationsSubscription: Disposable? = null
    private var fieldValidationSubscription: Disposable? = null
    private var internalAccountSubscription: Disposable? = null

    /**
     * Starts at Loading, so the screen shows progress until the warning chain or
     * checkAccountOnZeroBalance emits. As a BehaviorRelay it replays the latest state to a view
     * that subscribes late, for example after rotation.
     */
    private val screenContentStateRelay = BehaviorRelay.createDefault<ScreenContentState>(ScreenContentState.Loading)
    val screenContentState: Observable<ScreenContentState> get() = screenContentStateRelay

    /**
     * True while the next-button work (field fetch and, possibly, validation) runs. The
     * non-empty-fields path, both validation outcomes and the fetch error path set it back to
     * false.
     */
    private val showFetchFieldsLoadingRelay = BehaviorRelay.createDefault(false)
    val showFetchFieldsLoading: Observable<Boolean> get() = showFetchFieldsLoadingRelay

    /**
     * Holds the latest fee and amount details state. validationSubscription reads its current
     * value so it can put that value back after emitting a validation error.
     */
    private val transactionDetailsStateRelay = BehaviorRelay.create<TransactionDetailsState>()
    val transactionDetailsState: Observable<TransactionDetailsState> get() = transactionDetailsStateRelay

    /**
     * Replays the method party that onCurrencySelected rebuilt with the chosen currency's code,
     * alias and limits.
     */
    private val currentLimitationsRelay = BehaviorRelay.create<TransactionParty>()
    val currencyLimitations: Observable<TransactionParty> get() = currentLimitationsRelay

    /**
     * A PublishRelay, so a message reaches only the subscribers present when it is emitted and is
     * not replayed to a view that subscribes later.
     */
    private val errorMessageRelay = PublishRelay.create<String>()
    val errorMessage: Observable<String> get() = errorMessageRelay

    /**
     * Fed both by the destination sum stored in the repository at start and by taps on the default
     * sum chips.
     */
    private val defaultSumRelay = BehaviorRelay.create<Decimal<*>>()
    val defaultSum: Observable<Decimal<*>> get() = defaultSumRelay

    /**
     * Starts at EMPTY_SUM. onSumInput sets LOW_SUM or NONE, and the limits chain can later
     * override it with LOW_SUM or MAX_SUM.
     */
    private val sumInputErrorRelay = BehaviorRelay.createDefault(SumInputError.EMPTY_SUM)
    val sumInputError: Observable<SumInputError> get() = sumInputErrorRelay

    /**
     * Latest parsed sum, None for blank, non-numeric or zero input. It feeds the debounced details
     * chain and the next-button flow.
     */
    private val sumInputRelay = BehaviorRelay.createDefault<Optional<Decimal<*>>>(None)

    /**
     * One-shot navigation events; like errorMessage, they are not replayed to later subscribers.
     */
    private val navDirectionsRelay = PublishRelay.create<NavDirections>()
    val navDirections: Observable<NavDirections> get() = navDirectionsRelay

    /**
     * Filled or WaitingForFilling, set by the destinations chain, onViewCreated and
     * checkAccountOnZeroBalance.
     */
    private val transactionDestinationsStateRelay = BehaviorRelay.create<State>()
    val transactionDestinationsState: Observable<State> get() = transactionDestinationsStateRelay

    private val transactionFromDestinationRelay = BehaviorRelay.create<Props>()
    val transactionFromDestination: Observable<Props> get() = transactionFromDestinationRelay

    private val transactionToDestinationRelay = BehaviorRelay.create<Props>()
    val transactionToDestination: Observable<Props> get() = transactionToDestinationRelay

    /**
     * Pairs the source method's currencies with the index of the selected one. The index is -1
     * when the selected code is not in the list; an empty list with index 0 is pushed while
     * destinations still wait for filling.
     */
    private val transactionCurrenciesRelay = BehaviorRelay.create<Pair<List<CurrencyCodeAndAlias>, Int>>()
    val transactionCurrencies: Observable<Pair<List<CurrencyCodeAndAlias>, Int>> get() = transactionCurrenciesRelay

    /**
     * Shared source of from/to parties; its emissions drive the warning chain, the details chain
     * and onNextClicked.
     */
    private val transactionPartySource = TransactionPartiesSource(transactionPartyRepository, transactionRepository)

    /**
     * Each state is wrapped in Event, and the LiveData is exposed through getRegFullLiveData.
     */
    private val regFullLiveData = MutableLiveData<Event<RegFullLoadState>>()

    /**
     * Each read of this property builds a new combined stream. It emits only once a transactional
     * account exists and uses the from party's alias, falling back to the account's currency when
     * the alias is null.
     */
    val currencyCode: Observable<String>
        get() = Observable.combineLatest(
            accountsRepository.transactional().filterSome(),
            transactionPartySource.get(),
            BiFunction { account: Account, parties: TransactionParties -> account to parties }
        ).map { (account, parties) -> parties.from.alias ?: account.currency }

    /**
     * Built once at construction; Observable.just hands the same fixed list to every subscriber.
     */
    val defaultSumList: Observable<List<DefaultSumItem.Props>> = Observable.just(createDefaultPropsItems())

    /**
     * filterSome holds back emissions until a transaction type has been stored.
     */
    val warningLabel: Observable<String> = transactionRepository.type()
        .filterSome()
        .map { it.toWarningLabel(context) }

    val transactionType: Observable<Transaction> = transactionRepository.type()
        .filterSome()

    /**
     * Controls the party swap for TRANSFER in the validation, calculation and field-validation
     * paths.
     */
    abstract fun isDepositFlow(): Boolean
    abstract fun getDestinationDirection(direction: Direction, props: Props?): NavDirections
    abstract fun getFromDestinationUiModel(
        transactionType: Transaction,
        transactionalAccount: Account?,
        transactionSource: TransactionDestination?
    ): Props

    abstract fun getToDestinationUiModel(
        transactionType: Transaction,
        transactionalAccount: Account?,
        transactionSource: TransactionDestination?
    ): Props

    abstract fun actionOpenWarningMessage(warning: String): NavDirections
    abstract fun actionOpenAdditionalFieldList(): NavDirections
    abstract fun actionOpenDataConfirmation(): NavDirections

    /**
     * Runs after all property initializers above, so every relay exists before the chains
     * subscribe. The warning, details and destinations chains emit nothing until the repository
     * holds a transaction type, which onViewCreated can set later.
     */
    init {
        setupDefaultSumSubscription()
        validateAndFetchWarning()
        setupTransactionDetailsSubscription()
        setupTransactionDestinationsSubscription()
        setupCurrenciesSubscription()
    }

    /**
     * Pushes the chip's value to defaultSum for the view to show; it does not touch sumInputRelay
     * itself.
     */
    fun onDefaultSumClicked(props: DefaultSumItem.Props) {
        defaultSumRelay.accept(props.value)
    }

    /**
     * Restores a destination sum saved in the repository (onWarningClicked and onNextClicked save
     * it), so the amount can be pre-filled when the screen comes back; None values are skipped.
     */
    private fun setupDefaultSumSubscription() {
        defaultSumSubscription = transactionPartyRepository
            .getDstSum()
            .filterSome()
            .subscribe { defaultSumRelay.accept(it) }
    }

    /**
     * Re-runs for every new parties/type pair, and switchMap drops the in-flight work of the
     * previous pair. Each run sets the flow kind in the repository, validates, fetches the warning
     * and then switches to the repository's warning stream, in that order through andThen.
     */
    private fun validateAndFetchWarning() {
        // Each success goes through WarningStateMapper (a warning makes the screen Ready with it, none makes it Error,
        // which shows the content without the warning). An error moves the screen to NoConnectionError
        // (for UnknownHostException) or Error. An error ends this chain, so no later party or type
        // change is validated again by this view model.
        validateAndWarningStateSubscription = Observable.combineLatest(
            transactionPartySource.get(),
            transactionRepository.type().filterSome(),
            BiFunction { parties: TransactionParties, type: Transaction -> parties to type }
        ).switchMap { (transactionParties, txType) ->
            transactionRepository.setDepositFlow(isDepositFlow())
            // The warning parties follow a fixed per-type mapping that reverses from/to for every
            // TRANSFER. validate below swaps them only when isDepositFlow is true, so a
            // non-deposit-flow TRANSFER validates from→to but fetches the warning for to→from.
            val source = getSourceForWarning(transactionParties, txType)
            val destination = getDestinationForWarning(transactionParties, txType)
            transactionRepository.validate(
                source = if (isDepositFlow() && txType == Transaction.TRANSFER) transactionParties.to else transactionParties.from,
                destination = if (isDepositFlow() && txType == Transaction.TRANSFER) transactionParties.from else transactionParties.to,
                transaction = txType
            ).andThen(
                transactionRepository.fetchWarning(
                    source = source,
                    destination = destination,
                    transaction = txType
                )
            ).andThen(transactionRepository.warning())
        }.map<ScreenContentState>(WarningStateMapper)
            .startWith(ScreenContentState.Loading)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Delivered on the main thread because of observeOn above.
                screenContentStateRelay.accept(it)
            }, {
                screenContentStateRelay.accept(
                    if (it is UnknownHostException) {
                        ScreenContentState.NoConnectionError
                    } else {
                        ScreenContentState.Error
                    }
                )
            })
    }

    /**
     * Debounce means quick typing leads to one calculation 300 ms after the last input.
     * combineLatest then recomputes on any change of sum, parties or type, and switchMap cancels a
     * calculation that is still running.
     */
    private fun setupTransactionDetailsSubscription() {
        transactionDetailsSubscription = Observable.combineLatest(
            sumInputRelay
                .debounce(300, TimeUnit.MILLISECONDS),
            transactionPartySource.get(),
            transactionRepository.type().filterSome(),
            Function3 { sum: Optional<Decimal<*>>, parties: TransactionParties, type: Transaction ->
                Triple(sum, parties, type)
            }
        ).switchMap { (sourceSum, transactionParties, txType) ->
            val from: TransactionParty
            val to: TransactionParty

            // Same swap as in validation: in the deposit flow a TRANSFER is calculated from the to
            // party towards the from party.
            if (isDepositFlow() && txType == Transaction.TRANSFER) {
                from = transactionParties.to
                to = transactionParties.from
            } else {
                from = transactionParties.from
                to = transactionParties.to
            }

            // A None sum skips the calculation and emits the placeholder props from
            // getEmptyDetailsValueSync right away.
            sourceSum.toNullable()?.let { sum ->
                val srcSum = if (txType.isWithdrawal()) sum else null
                val dstSum = if (txType.isTransferOrDeposit()) sum else null

                // Emits Loading first, then Ready with props from
                // createTransactionSumDetailsViewProps. A failed calculation becomes an Error item
                // and does not end the outer chain, so the next sum still triggers a calculation.
                transactionRepository.calculateDetails(
                    source = from,
                    destination = to,
                    transaction = txType,
                    sumFrom = srcSum,
                    sumTo = dstSum
                )
                    .map<TransactionDetailsState> { TransactionDetailsState.Ready(createTransactionSumDetailsViewProps(it)) }
                    .startWith(TransactionDetailsState.Loading)
                    .onErrorReturnItem(TransactionDetailsState.Error())
            } ?: Observable.just<TransactionDetailsState>(TransactionDetailsState.Ready(getEmptyDetailsValueSync()))
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The latest state is also what validationSubscription snapshots and restores.
                transactionDetailsStateRelay.accept(it)
            }, {
                //Error on calculation sum of fee
            })
    }

    /**
     * Rebuilds both destination props whenever the source, transactional account or type changes.
     * A missing source or account is passed to the subclass builders as null.
     */
    private fun setupTransactionDestinationsSubscription() {
        transactionDestinationsSubscription = Observable.combineLatest(
            transactionRepository.getSource(),
            accountsRepository.transactional(),
            transactionRepository.type().filterSome(),
            Function3 { source: Optional<TransactionDestination>, account: Optional<Account>, type: Transaction ->
                Triple(source, account, type)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (source, tAccount, type) ->
                val fromModel = getFromDestinationUiModel(type, tAccount.toNullable(), source.toNullable())
                val toModel = getToDestinationUiModel(type, tAccount.toNullable(), source.toNullable())
                transactionFromDestinationRelay.accept(fromModel)
                transactionToDestinationRelay.accept(toModel)

                // State is published only once a source or an account is known. With neither, the
                // state set by onViewCreated or checkAccountOnZeroBalance stays in place.
                if (source.toNullable() != null || tAccount.toNullable() != null) {
                    transactionDestinationsStateRelay.accept(
                        if (fromModel.isFilled() && toModel.isFilled()) {
                            TransactionDestination.State.Filled
                        } else {
                            TransactionDestination.State.WaitingForFilling
                        }
                    )

                    // Reads back the value just accepted. While filling is incomplete, the
                    // currency picker is reset to an empty list with index 0.
                    if (transactionDestinationsStateRelay.value == TransactionDestination.State.WaitingForFilling) {
                        transactionCurrenciesRelay.accept(emptyList<CurrencyCodeAndAlias>() to 0)
                    }
                }
            }) {
                //Error occurred while setupping destinations
            }
    }

    /**
     * Emits only when both a source destination and a selected currency exist; a source without a
     * method yields an empty list.
     */
    private fun setupCurrenciesSubscription() {
        transactionCurrenciesSubscription = Observable.combineLatest(
            transactionRepository.getSource().filterSome(),
            transactionRepository.currency().filterSome(),
            BiFunction { source: TransactionDestination, alias: CurrencyCodeAndAlias -> source to alias }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (source, alias) ->
                val currencies: List<CurrencyCodeAndAlias> = source.method?.currencies ?: emptyList()
                // indexOfFirst gives -1 when the selected code is absent from the method's
                // currencies.
                val selectedItem = currencies.indexOfFirst {
                    it.code == alias.code
                }
                transactionCurrenciesRelay.accept(currencies to selectedItem)
            }) {
                //Error on while setupping currencies - nothing to show
            }
        // Checks the repository's calculated amount against the selected currency's limits. This
        // chain only raises LOW_SUM or MAX_SUM and never resets to NONE; that reset happens only
        // in onSumInput.
        currenciesLimitationsSubscription = Observable.combineLatest(
            transactionRepository.currency().filterSome(),
            transactionRepository.details().filterSome(),
            BiFunction { alias: CurrencyCodeAndAlias, details: TransactionDetails -> alias to details }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (alias, rate) ->
                val sum = when (transactionRepository.typeSync() ?: error("no type of transaction")) {
                    // Deposits and transfers compare the source amount, withdrawals the
                    // destination amount, which matches the choice in
                    // createTransactionSumDetailsViewProps.
                    Transaction.DEPOSIT,
                    Transaction.TRANSFER -> rate.srcAmount
                    Transaction.WITHDRAWAL -> rate.dstAmount
                }
                sum?.doubleValue()?.let { s ->
                    val min = alias.minAmount?.toDouble() ?: 0.0
                    val max = alias.maxAmount?.toDouble()
                    when {
                        s < min -> sumInputErrorRelay.accept(SumInputError.LOW_SUM)
                        max != null && s > max -> sumInputErrorRelay.accept(SumInputError.MAX_SUM)
                    }
                }
            }
    }

    /**
     * Parses the raw text as a double. Null, blank, non-numeric or zero input, for example "abc"
     * or "0", sets LOW_SUM and None; anything else sets NONE and a Decimal built by DecimalFactory
     * with scale 2.
     */
    fun onSumInput(value: String?) {
        val double = value?.toDoubleOrNull()
        val sum: Optional<Decimal<*>> = if (value.isNullOrBlank() || double == null || double == 0.0) {
            sumInputErrorRelay.accept(SumInputError.LOW_SUM)
            None
        } else {
            sumInputErrorRelay.accept(SumInputError.NONE)
            Some(DecimalFactory.valueOf(double, 2))
        }
        // Emits only on change, so the same value entered again does not restart the debounced
        // calculation. Some is compared by its wrapped value.
        if (sumInputRelay.value != sum) {
            sumInputRelay.accept(sum)
        }
    }

    /**
     * Drops the additional fields collected for this form when the user leaves backwards.
     */
    fun onBackClicked() {
        additionalFieldListRepository.clearAll()
    }

    /**
     * Saves the current sum as the destination sum before navigating, so
     * setupDefaultSumSubscription can offer it again. A null warning is sent on as an empty
     * message.
     */
    fun onWarningClicked(warning: String?) {
        transactionPartyRepository.setDstSum(sumInputRelay.value?.toNullable())
        navDirectionsRelay.accept(actionOpenWarningMessage(warning ?: ""))
    }

    /**
     * Any earlier fetch chain is disposed first, and the subscriber disposes this one after its
     * first result, so later party or sum changes do not fetch again. The chain waits for a
     * non-empty sum and stores it as the destination sum before fetching.
     */
    fun onNextClicked() {
        showFetchFieldsLoadingRelay.accept(true)
        fetchAdditionalFieldsSubscription?.safeDispose()
        fetchAdditionalFieldsSubscription = Observable.combineLatest(
            transactionPartySource.get(),
            sumInputRelay.filterSome(),
            BiFunction { parties: TransactionParties, sum: Decimal<*> -> parties to sum }
        ).switchMap { (transaction, sourceSum) ->
            transactionPartyRepository.setDstSum(sourceSum)

            // Without a stored type the fetch uses DEPOSIT. For deposits the fields belong to the
            // from party, otherwise to the to party.
            val type = transactionRepository.typeSync() ?: Transaction.DEPOSIT
            val destination: TransactionParty = if (type == Transaction.DEPOSIT) {
                transaction.from
            } else {
                transaction.to
            }

            // The party's payment group type is preferred over its type, isTransit receives the
            // ordinal of the account type, and skipCache asks for fresh data on every press.
            return@switchMap additionalFieldListRepository.fetch(
                transaction = type,
                type = destination.paymentGroupType ?: destination.type,
                isTransit = transactionRepository.accountTypeSync().ordinal,
                currency = destination.currencyId,
                skipCache = true
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fields ->
                if (fields.isNotEmpty()) {
                    // Extra fields exist, so the user fills them in before validation.
                    navDirectionsRelay.accept(actionOpenAdditionalFieldList())
                    showFetchFieldsLoadingRelay.accept(false)
                } else {
                    // With no extra fields, validation runs directly, and the loading flag stays
                    // on until it finishes.
                    validationSubscription()
                }

                // Stops listening after one result so the combineLatest sources cannot trigger
                // another fetch.
                fetchAdditionalFieldsSubscription?.safeDispose()
            }) {
                // Network and HTTP failures show a generic server-error string; other errors show
                // their own localized message.
                errorMessageRelay.accept(
                    if (it is IOException || it is HttpException) {
                        context.getString(R.string.alrevo_sdk_server_error_descr)
                    } else {
                        it.localizedMessage
                    }
                )
                showFetchFieldsLoadingRelay.accept(false)
                Timber.e(it, "fetch additional fields subscription")
            }
    }

    /**
     * Reads the party synchronously from the repository: the current account for deposits and
     * deposit-flow transfers, the method otherwise. error() throws IllegalStateException when that
     * party is missing.
     */
    private fun getDestination(type: Transaction): TransactionParty {
        return when {
            type == Transaction.TRANSFER && isDepositFlow() -> {
                transactionPartyRepository.getCurrentAccountSync()
                    ?: error("account is null")
            }
            type == Transaction.DEPOSIT -> {
                transactionPartyRepository.getCurrentAccountSync()
                    ?: error("account is null")
            }
            else -> {
                transactionPartyRepository.getMethodSync()
                    ?: error("method is null")
            }
        }
    }

    /**
     * The mirror of getDestination: the method is the source for deposits and deposit-flow
     * transfers, the current account otherwise; a missing party also throws.
     */
    private fun getSource(type: Transaction): TransactionParty {
        return when {
            type == Transaction.TRANSFER && isDepositFlow() -> {
                transactionPartyRepository.getMethodSync()
                    ?: error("method is null")
            }
            type == Transaction.DEPOSIT -> {
                transactionPartyRepository.getMethodSync()
                    ?: error("method is null")
            }
            else -> {
                transactionPartyRepository.getCurrentAccountSync()
                    ?: error("account is null")
            }
        }
    }

    /**
     * Snapshots the details state, both stored sums, the type and the field values before the
     * call, so changes made while validation runs are not part of this request. Any earlier
     * validation chain is disposed first.
     */
    private fun validationSubscription() {
        fieldValidationSubscription?.dispose()
        val sumSubscription = transactionDetailsStateRelay.value
        val srcSum = transactionPartyRepository.getSrcSumSync()
        val dstSum = transactionPartyRepository.getDstSumSync()
        val type = transactionRepository.typeSync() ?: Transaction.DEPOSIT
        val fields = additionalFieldListRepository.allFieldsSync()
        fieldValidationSubscription = fieldValidationRepository.validate(
            source = getSource(type),
            destination = getDestination(type),
            fields = fields,
            transferType = type.transferType,
            srcAmount = if (Transaction.WITHDRAWAL == type) {
                dstSum
            } else {
                srcSum
            },
            dstAmount = if (Transaction.WITHDRAWAL == type) {
                srcSum
            } else {
                dstSum
            }
        )
            .subscribe({ validationResult ->
                if (validationResult.errors.isEmpty()) {
                    // Warnings are kept with the fields so the confirmation screen can show them.
                    additionalFieldListRepository.setWarnings(validationResult.warnings)
                    navDirectionsRelay.accept(actionOpenDataConfirmation())
                } else {
                    // Only the first error is shown, with a generic prompt when that error has no
                    // message.
                    val error = UiError(
                        context.getString(R.string.error_title),
                        validationResult.errors.firstOrNull()?.message
                            ?: context.getString(R.string.additional_field_list_specify_info),
                        null
                    )
                    // Subscribers see Error followed by the state snapshotted at the start, so the
                    // details panel gets back its last content after the error is reported.
                    transactionDetailsStateRelay.accept(
                        TransactionDetailsState.Error(error)
                    )
                    sumSubscription?.let {
                        transactionDetailsStateRelay.accept(it)
                    }
                }
                showFetchFieldsLoadingRelay.accept(false)
            }, {
                // Same message mapping as the fetch error in onNextClicked.
                errorMessageRelay.accept(
                    if (it is IOException || it is HttpException) {
                        context.getString(R.string.alrevo_sdk_server_error_descr)
                    } else {
                        it.localizedMessage
                    }
                )
                showFetchFieldsLoadingRelay.accept(false)
            })
    }

    /**
     * Called for each successful calculation. Besides building props, it stores the chosen amount
     * as the source sum in the repository, which validationSubscription later reads.
     */
    fun createTransactionSumDetailsViewProps(details: TransactionDetails): TransactionSumDetailsView.Props {
        val txType = transactionRepository.typeSync() ?: error("no type of transaction")
        // Transfers use the transactional account's currency (empty when there is none); other
        // types use the selected currency alias and throw when none is selected.
        val currency = if (Transaction.TRANSFER == txType) {
            (accountsRepository.transactionalSync())?.currency ?: ""
        } else {
            transactionRepository.currencySync()?.alias ?: error("no selected currency")
        }

        val sum = when (txType) {
            Transaction.DEPOSIT,
            Transaction.TRANSFER -> details.srcAmount
            Transaction.WITHDRAWAL -> details.dstAmount
        }
        transactionPartyRepository.setSrcSum(sum)
        // A null or empty commission shows "0%", and a missing rate or amount shows a dash.
        return TransactionSumDetailsView.Props(
            commissionLabel = transactionRepository.getCommissionTitleSync(),
            commission = details.commission.let { if (it.isNullOrEmpty()) "0%" else it },
            conversionRateLabel = createConversionRateLabel(),
            conversionRate = details.convertRateAmount?.format() ?: "-",
            amountLabel = createAmountLabel(),
            amountValue = sum?.formatAsBalance(
                currency = currency,
                context = context
            ) ?: "-",
            currencyCode = currency
        )
    }

    /**
     * Placeholder props for when no sum has been entered; currencyCode keeps the Props default.
     */
    fun getEmptyDetailsValueSync(): TransactionSumDetailsView.Props {
        val emptyLabel = "-"
        return TransactionSumDetailsView.Props(
            commissionLabel = transactionRepository.getCommissionTitleSync(),
            commission = "0%",
            conversionRateLabel = createConversionRateLabel(),
            conversionRate = emptyLabel,
            amountLabel = createAmountLabel(),
            amountValue = emptyLabel
        )
    }

    /**
     * The argument order flips by type. For TRANSFER the selected currency comes first and the
     * account currency second; otherwise the reverse. For example, a USD account with EUR selected
     * gives (EUR, USD) for a transfer and (USD, EUR) for a deposit, and missing values become
     * empty strings.
     */
    private fun createConversionRateLabel(): String {
        val from = accountsRepository.transactionalSync()?.currency ?: ""
        val currency = transactionRepository.currencySync()?.alias ?: ""
        return context.getString(
            R.string.sum_input_conversion_reate,
            if (transactionRepository.typeSync() == Transaction.TRANSFER) {
                currency
            } else {
                from
            },
            if (transactionRepository.typeSync() == Transaction.TRANSFER) {
                from
            } else {
                currency
            }
        )
    }

    /**
     * The TRANSFER label takes the account number from the latest from-destination props, which is
     * null until the destinations chain has emitted.
     */
    private fun createAmountLabel(): String {
        val txType = transactionRepository.typeSync() ?: error("no type of transaction")
        val methodName = transactionPartyRepository.getMethodSync()?.name ?: ""
        return when (txType) {
            Transaction.DEPOSIT -> context.getString(
                R.string.sum_input_debited_from,
                methodName
            )
            Transaction.TRANSFER -> context.getString(
                R.string.sum_input_debited_from,
                transactionFromDestinationRelay.value?.account?.number
            )
            Transaction.WITHDRAWAL -> context.getString(
                R.string.sum_input_transfer_to_payment_system,
                methodName
            )
        }
    }

    /**
     * Stores the type only if none is set yet, so a type already in the repository takes
     * precedence over the argument. The account check runs only while no transactional account is
     * set: it tries the given account first, then AppConfig's active account, and otherwise leaves
     * the destinations waiting for the user.
     */
    fun onViewCreated(transactionType: Transaction, account: Account?) {
        transactionRepository.typeSync() ?: transactionRepository.setType(transactionType)

        if (accountsRepository.transactionalSync() == null) {
            if (account != null) {
                checkAccountOnZeroBalance(transactionType, account)
            } else {
                AppConfig.realActiveAccount?.let {
                    checkAccountOnZeroBalance(transactionType, it)
                } ?: run {
                    transactionDestinationsStateRelay.accept(TransactionDestination.State.WaitingForFilling)
                }
            }
        }
    }

    private fun checkAccountOnZeroBalance(
        transactionType: Transaction,
        account: Account
    ) {
        // cent account and internal transfer case, we must set transaction destination initially
        if (account.currency.isCurrencyCent() && transactionType == Transaction.TRANSFER) {
            //Wait until user will choose destination
            return transactionDestinationsStateRelay.accept(TransactionDestination.State.WaitingForFilling)
        }
        // Loading is shown while the internal methods are fetched.
        screenContentStateRelay.accept(ScreenContentState.Loading)
        // The fetch runs on the io scheduler and its result is handled on the main thread.
        internalAccountSubscription =
            transactionMethodRepository.fetchInternalMethods(
                accountNumber = account.number,
                transferType = transactionType,
                accountType = account.platformType,
                isFrom = false
            ).take(1) // the methods of this fetch only: later fetches (the pickers') must not reset the account
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { methods ->
                        // A zero-balance account is never made transactional for transfers or withdrawals.
                        if (account.balance.isZero() && (transactionType == Transaction.TRANSFER || transactionType == Transaction.WITHDRAWAL)) {
                            transactionDestinationsStateRelay.accept(TransactionDestination.State.WaitingForFilling)
                        } else {
                            accountsRepository.setTransactional(account)
                        }
                        // without internal methods the destination has to be chosen by the user
                        if (methods.isEmpty() && transactionType == Transaction.TRANSFER) {
                            transactionDestinationsStateRelay.accept(TransactionDestination.State.WaitingForFilling)
                        }
                    },
                    {
                        // Failure is only logged; the destination state and transactional account
                        // are left unchanged.
                        Timber.e(it)
                    }
                )
    }

    /**
     * The subclass maps the tapped side and its current props to a navigation target.
     */
    fun onDestinationClicked(direction: Direction, props: Props?) {
        navDirectionsRelay.accept(
            getDestinationDirection(direction, props)
        )
    }

    /**
     * Selecting the current index again does nothing, and an index outside the list is ignored
     * through getOrNull.
     */
    fun onCurrencySelected(index: Int) {
        val selectedCurrencyIndex = transactionCurrenciesRelay.value?.second

        if ((selectedCurrencyIndex != null) && index == selectedCurrencyIndex) return

        val selectedCurrencyOrNull = (transactionCurrenciesRelay.value?.first ?: emptyList())
            .getOrNull(index)

        selectedCurrencyOrNull?.let { alias ->
            transactionRepository.setCurrency(alias)

            // The stored method party is copied with the new currency's alias as its type, its
            // code as the currency id and its limits, then stored and pushed to
            // currencyLimitations. Without a stored method, only the repository currency changes.
            transactionPartyRepository.getMethodSync()?.let { details ->
                details.copy(
                    type = alias.alias,
                    currencyId = alias.code,
                    minAmount = alias.minAmount,
                    maxAmount = alias.maxAmount
                ).let {
                    transactionPartyRepository.setMethod(it)
                    currentLimitationsRelay.accept(it)
                }
            }
        }
    }

    /**
     * Six fixed chips with ids "1" to "6" and values 100 to 10000 at scale 2; the labels come from
     * string resources.
     */
    private fun createDefaultPropsItems(): List<DefaultSumItem.Props> {
        return listOf(
            DefaultSumItem.Props(
                "1",
                context.getString(R.string.sum_input_transfer_default_value_100),
                DecimalFactory.valueOf(100, 2)
            ),
            DefaultSumItem.Props(
                "2",
                context.getString(R.string.sum_input_transfer_default_value_500),
                DecimalFactory.valueOf(500, 2)
            ),
            DefaultSumItem.Props(
                "3",
                context.getString(R.string.sum_input_transfer_default_value_1000),
                DecimalFactory.valueOf(1000, 2)
            ),
            DefaultSumItem.Props(
                "4",
                context.getString(R.string.sum_input_transfer_default_value_3000),
                DecimalFactory.valueOf(3000, 2)
            ),
            DefaultSumItem.Props(
                "5",
                context.getString(R.string.sum_input_transfer_default_value_5000),
                DecimalFactory.valueOf(5000, 2)
            ),
            DefaultSumItem.Props(
                "6",
                context.getString(R.string.sum_input_transfer_default_value_10000),
                DecimalFactory.valueOf(10000, 2)
            )
        )
    }

    /**
     * Resets the shared repositories so the next form starts empty: both sums, the fields, the
     * type, the transactional account id, the method cache, the source and the method.
     */
    private fun clearCache() {
        transactionPartyRepository.setDstSum(null)
        transactionPartyRepository.setSrcSum(null)
        additionalFieldListRepository.clearAll()
        transactionRepository.setType(null)
        accountsRepository.setTransactionalId("")
        transactionMethodRepository.clearCache()
        transactionRepository.setSource(null)
        transactionPartyRepository.setMethod(null)
    }

    /**
     * DEPOSIT and WITHDRAWAL keep from→to for the warning, while TRANSFER reverses it to to→from.
     */
    private fun getSourceForWarning(transactionParties: TransactionParties, type: Transaction): TransactionParty {
        return when (type) {
            Transaction.DEPOSIT -> transactionParties.from
            Transaction.TRANSFER -> transactionParties.to
            Transaction.WITHDRAWAL -> transactionParties.from
        }
    }

    /**
     * Always the opposite party to getSourceForWarning for the same type.
     */
    private fun getDestinationForWarning(transactionParties: TransactionParties, type: Transaction): TransactionParty {
        return when (type) {
            Transaction.DEPOSIT -> transactionParties.to
            Transaction.TRANSFER -> transactionParties.from
            Transaction.WITHDRAWAL -> transactionParties.to
        }
    }

    /**
     * Resets the shared repository state first, then disposes each stored chain.
     */
    override fun onCleared() {
        super.onCleared()
        clearCache()
        defaultSumSubscription?.safeDispose()
        transactionDetailsSubscription?.safeDispose()
        validateAndWarningStateSubscription?.safeDispose()
        fetchAdditionalFieldsSubscription?.safeDispose()
        transactionDestinationsSubscription?.safeDispose()
        transactionCurrenciesSubscription?.safeDispose()
        currenciesLimitationsSubscription?.safeDispose()
        fieldValidationSubscription?.safeDispose()
        internalAccountSubscription?.safeDispose()
    }

    /**
     * Exposes the mutable LiveData itself, not a read-only view of it.
     */
    fun getRegFullLiveData(): MutableLiveData<Event<RegFullLoadState>> = regFullLiveData

    /**
     * Posts Loading at once, then asks the repository inside viewModelScope, so the request is
     * cancelled together with the view model. That scope runs on the main dispatcher, which
     * setting LiveData.value requires, and the catch turns every Throwable into Error.
     */
    fun checkIfRegFullRequired() {
        regFullLiveData.value = Event(RegFullLoadState.Loading)
        viewModelScope.launch {
            try {
                val isRequired = regFullRepository.isQuestionnaireRequired()
                regFullLiveData.value = Event(RegFullLoadState.Ready(isQuestionnaireRequired = isRequired))
            } catch (e: Throwable) {
                regFullLiveData.value = Event(RegFullLoadState.Error)
            }
        }
    }
}
