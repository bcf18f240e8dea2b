/*
 * Drives a screen where the user picks an external payment method for the current transaction. Two
 * Rx chains feed one BehaviorRelay of content states. One reacts to the transactional account and
 * transaction type: it fetches method groups and emits Loading, then a built state, or an error
 * state. The other mirrors repository groups into the relay until a Ready state exists, and it
 * keeps the cache that filter clicks read. onViewCreated records the method passed in args,
 * onMethodClicked records the user's choice, and applySelection writes that choice into the
 * transaction repositories or opens a web view before requesting navigation back.
 */
package ru.alrevo.money_transaction_form.ui.method.external

import android.content.Context

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import java.net.UnknownHostException

import javax.inject.Inject

import ru.alrevo.BuildConfig
import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.money_transaction_form.analytics.MultiformEvent
import ru.alrevo.money_transaction_form.network.response.ExternalMethodResponse
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository
import ru.alrevo.money_transaction_form.repository.method.entity.ExternalMethodGroup
import ru.alrevo.money_transaction_form.repository.mapper.toTransactionDestination
import ru.alrevo.money_transaction_form.repository.mapper.toTransactionParty
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository
import ru.alrevo.money_transaction_form.ui.component.ChipButton
import ru.alrevo.money_transaction_form.ui.method.external.entity.MethodSelectionContentState
import ru.alrevo.money_transaction_form.ui.method.external.entity.MethodSelectionContentState.Empty
import ru.alrevo.money_transaction_form.ui.method.external.entity.MethodSelectionContentState.Ready
import ru.alrevo.money_transaction_form.ui.method.external.mapper.isMultiformEnabled
import ru.alrevo.money_transaction_form.ui.method.external.mapper.toFilterUiModel
import ru.alrevo.money_transaction_form.ui.method.external.mapper.toUiModel
import ru.alrevo.money_transaction_form.ui.method.view.MethodItemView
import ru.alrevo.payment.activity.webview.WebViewActivity
import ru.alrevo.payment.activity.webview.toWebViewType
import ru.alrevo.payment.model.IPayModelManager

import timber.log.Timber

/**
 * All collaborators are injected; both Rx subscriptions start in init, so states can be built
 * before onViewCreated has set any selection.
 */
class ExternalMethodSelectionViewModel @Inject constructor(
    private val context: Context,
    private val accountsRepository: AccountsRepository,
    private val currentTransaction: CurrentTransactionRepository,
    private val transactionMethodRepository: TransactionMethodRepository,
    private val transactionPartyRepository: TransactionPartyRepository,
    private val payModelManager: IPayModelManager,
    private val fieldListRepository: FieldListRepository
) : ViewModel() {

    companion object {
        /**
         * Id of the synthetic chip that shows methods from every group; onFilterClicked treats any
         * other id as a group id.
         */
        private const val ALL_METHODS = "all_methods"
    }

    private var selectedMethodId: Long? = null
    /**
     * Kept apart from selectedMethodId so applySelection can tell whether the user actually
     * changed the method.
     */
    private var selectedMethodIdFromArgs: Long? = null
    private var selectedMethodType: String? = null
    private var selectedMethodTypeFromArgs: String? = null
    /**
     * BehaviorRelay replays the latest state to late subscribers, and the click handlers read its
     * current value synchronously.
     */
    private val contentStateRelay: BehaviorRelay<MethodSelectionContentState> = BehaviorRelay.create()
    /**
     * PublishRelay, so a navigation request is not replayed to a view that subscribes later.
     */
    private val navigateBackRequestRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Empty until the first group emission; onFilterClicked searches this list, not the relay
     * state.
     */
    private var cachedMethodGroup = emptyList<ExternalMethodGroup>()
    val navigateBackRequest: Observable<Unit> = navigateBackRequestRelay
    private var screenStateSubscription: Disposable? = null
    private var methodGroupsSubscription: Disposable? = null
    /**
     * Assigned only inside the screen-state chain's map, so reading it before the first built
     * state throws.
     */
    lateinit var lastContentState: MethodSelectionContentState
    init {
        setupMethodGroupsSubscription()
        setupScreenStateSubscription()
    }

    private fun setupMethodGroupsSubscription() {
        methodGroupsSubscription = Observable.combineLatest(
            transactionMethodRepository.externalGroups().filterSome(),
            transactionMethodRepository.hintInfo(),
            BiFunction { groups: List<ExternalMethodGroup>, hint: Optional<ExternalMethodResponse.HintInfo> ->
                Pair(groups, hint)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                val (groups, hint) = data
                // A null or non-Ready state (Loading, Empty, error) is replaced, but a Ready state
                // is kept so filter and selection changes the user made are not reset by later
                // repository emissions.
                if (contentStateRelay.value !is MethodSelectionContentState.Ready) {
                    contentStateRelay.accept(createContentState(groups, hint.toNullable()))
                }
                // The cache is refreshed on every emission, even when the displayed state is left
                // unchanged.
                cachedMethodGroup = groups
            }) { Timber.e(it, "method groups subscription error") }
    }

    private fun setupScreenStateSubscription() {
        // Each new account or type pair cancels the previous fetch through switchMap and starts
        // over with Loading.
        screenStateSubscription = Observable.combineLatest(
            accountsRepository.transactional(),
            currentTransaction.type().filterSome(),
            BiFunction { account: Optional<Account>, transactionType: Transaction ->
                Pair(account, transactionType)
            }
        )
            .switchMap { (account, transactionType) ->
                transactionMethodRepository.fetchExternalGroups(
                    accountNumber = account.toNullable()?.number ?: "",
                    transaction = transactionType,
                    accountType = account.toNullable()?.platformType,
                    skipCache = false
                )
                    .andThen(
                        Observable.combineLatest(
                            transactionMethodRepository.externalGroups().filterSome(),
                            transactionMethodRepository.hintInfo(),
                            BiFunction { groups: List<ExternalMethodGroup>, hint: Optional<ExternalMethodResponse.HintInfo> ->
                                Pair(groups, hint)
                            }
                        )
                    )
                    .map { (groups, hint) ->
                        createContentState(groups, hint.toNullable())
                            .also { lastContentState = it }
                    }
                    .startWith(MethodSelectionContentState.Loading)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                contentStateRelay.accept(it)
            }) {
                // An error ends this chain for good; only onReloadClicked builds a new one. A DNS
                // failure maps to NoConnectionError and anything else maps to Error.
                contentStateRelay.accept(
                    if (it is UnknownHostException) {
                        MethodSelectionContentState.NoConnectionError
                    } else MethodSelectionContentState.Error
                )
                Timber.e(it, "groups subscription error")
            }
    }

    internal fun createContentState(
        groups: List<ExternalMethodGroup>,
        hintInfo: ExternalMethodResponse.HintInfo?
    ): MethodSelectionContentState {
        // Counts methods across all groups, so two groups with zero methods each still yield
        // Empty.
        if (groups.flatMap { it.methods }.isEmpty()) {
            return Empty
        }
        val filters = ArrayList<ChipButton.Props>()
        val allString = context.getString(R.string.transaction_funding_all_methods)
        // The "all" chip always comes first, then one chip per group in repository order.
        filters.add(ChipButton.Props(id = ALL_METHODS, label = allString))
        filters.addAll(groups.map { it.toFilterUiModel() })
        val methods = getAllMethods(groups)
        // Every freshly built state starts on the "all" filter, whatever filter was chosen before.
        val selectedFilter = ALL_METHODS
        return Ready(filters, selectedFilter, methods, hintInfo)
    }

    /**
     * Flattens methods group by group, marking the one matching both the selected id and type.
     */
    private fun getAllMethods(groups: List<ExternalMethodGroup>): List<MethodItemView.Props> {
        return ArrayList<MethodItemView.Props>().apply {
            groups.forEach { group ->
                val methods = group.methods.map { it.toUiModel(selectedMethodId, selectedMethodType) }
                addAll(methods)
            }
        }
    }

    /**
     * The args values are overwritten on each call, but the current selection is seeded only while
     * null, so a choice made before the view is recreated survives.
     */
    fun onViewCreated(selectedMethodId: Long, selectedMethodType: String) {
        this.selectedMethodIdFromArgs = selectedMethodId
        this.selectedMethodTypeFromArgs = selectedMethodType
        if (this.selectedMethodId == null) {
            this.selectedMethodId = selectedMethodId
        }
        if (this.selectedMethodType == null) {
            this.selectedMethodType = selectedMethodType
        }
    }

    fun onFilterClicked(props: ChipButton.Props) {
        // Reads the relay synchronously; nothing changes unless the state is Ready.
        val state = contentStateRelay.value!!
        if (state is Ready) {
            val methods = mutableListOf<MethodItemView.Props>()
            if (props.id != ALL_METHODS) {
                val group = cachedMethodGroup.find { it.id == props.id }
                    ?: error("no group with id = ${props.id}")
                // Looks the group up in the cache; a chip id with no matching group throws.
                methods.addAll(group.methods.map { it.toUiModel(selectedMethodId) })
            } else {
                methods += getAllMethods(cachedMethodGroup)
            }
            // copy keeps the existing filters and hint, replacing only the filter id and the list.
            contentStateRelay.accept(state.copy(currentFilterId = props.id, methods = methods))
        }
    }

    fun onMethodClicked(props: MethodItemView.Props) {
        ATrack
            .track(
                TrackerEvent(MultiformEvent.CATEGORY, MultiformEvent.DEPOSIT_EXT_SYS_METHOD_CLICKED, EPriority.HIGH)
                    .withValues(MultiformEvent.METHOD, props.type)
            )
        // The choice is stored even when the state is not Ready, so applySelection still sees it.
        selectedMethodId = props.id
        val state = contentStateRelay.value ?: return
        if (state is Ready) {
            contentStateRelay.accept(
                state.copy(methods = state.methods.map { it.copy(isSelected = it.id == props.id) })
            )
        }
    }

    fun applySelection() {
        // A TRANSFER is switched to DEPOSIT before the type is read again below.
        if (currentTransaction.typeSync() == Transaction.TRANSFER) {
            currentTransaction.setType(Transaction.DEPOSIT)
        }
        selectedMethodId?.let { id ->
            if (id != selectedMethodIdFromArgs) {
                val method = transactionMethodRepository.methodByIdSync(id)
                    ?: error("no method with id=$id")
                // Read after the possible switch, so a former transfer is seen here as a deposit.
                val transactionType = currentTransaction.typeSync()
                // Falls back to the DEPOSIT web view when the type or its transfer type is null.
                val webViewType = transactionType?.transferType?.toWebViewType()
                    ?: WebViewActivity.WebViewType.DEPOSIT
                // Methods that can't use the native form are opened in a web view
                if (if (isFXTM(BuildConfig.FLAVOR)) !method.useNativeForm else !method.type.isMultiformEnabled(transactionType)){
                    // The URL path is put on the shared web view model before the web view is
                    // started.
                    payModelManager.webViewModel
                        .apply { webViewURLPath = method.webViewURLPath }
                    payModelManager.initAndStartWebView(
                        context = context,
                        type = webViewType)
                } else {
                    // A method with no currencies returns here, without writing anything and
                    // without navigating back.
                    val currency = method.currencies.firstOrNull() ?: return
                    // The first listed currency is used for the party, the transaction currency
                    // and the source.
                    transactionPartyRepository.setMethod(
                        method.toTransactionParty(currency.alias, currency.code))
                    currentTransaction.setSource(method.toTransactionDestination())
                    currentTransaction.setCurrency(currency)
                    currentTransaction.setIsTransactionInternal(false)
                    currentTransaction.setCommissionTitle(method.commissionTitle)
                    // Cleared after the new source is set so the next form step loads fields for
                    // the new method.
                    fieldListRepository.clearAll()
                }

                navigateBackRequestRelay.accept(Unit)
                return

            }
        }
        // Reached when nothing was selected or the selection is unchanged.
        navigateBackRequestRelay.accept(Unit)
    }

    fun onReloadClicked() {
        // Disposing first stops the old chain from pushing into the relay alongside the new one,
        // which starts again with Loading.
        screenStateSubscription?.dispose()
        setupScreenStateSubscription()
    }

    /**
     * Returned as an Observable so callers can only subscribe, not push states.
     */
    fun getContentState(): Observable<MethodSelectionContentState> {
        return contentStateRelay
    }

    override fun onCleared() {
        super.onCleared()
        // Both chains hold repository streams and must be released when the ViewModel is cleared.
        screenStateSubscription?.safeDispose()
        methodGroupsSubscription?.safeDispose()
    }
}
