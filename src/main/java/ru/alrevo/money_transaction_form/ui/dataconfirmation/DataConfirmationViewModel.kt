/*
 * Drives the confirmation step of a money transfer. On confirm it posts protection info and then
 * either routes to the confirmation-code screen or creates the transfer, turning the returned
 * TransferInfo into a navigation direction or an error state. Screen state goes out through a
 * BehaviorRelay, and one-shot navigation and questionnaire events go out through PublishRelays. A
 * subscription started in init turns SHOW_QUESTIONNAIRE error codes into open-reg-full events.
 * dataConfirmationProps separately builds the read-only display model from details, fields,
 * warnings and synchronous repository reads, and onCleared disposes every held subscription.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections

import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.net.UnknownHostException

import javax.inject.Inject

import kotlin.Triple

import ru.alrevo.AppConfig
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository
import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.repository.field.mapper.toWarningInfoProps
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDetails
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransferInfo
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository
import ru.alrevo.money_transaction_form.ui.confirmationcode.ConfirmCodeError
import ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy.DataConfirmationProps
import ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy.DataConfirmationReadFieldView
import ru.alrevo.payment.model.network.ErrorCode

/**
 * Two parameters share the CurrentTransactionRepository type: transactionRepository serves the
 * confirm and transfer flow, and currentTransaction is read only by dataConfirmationProps.
 */
class DataConfirmationViewModel @Inject constructor(
    private val context: Context,
    private val accountsRepository: AccountsRepository,
    private val currentTransaction: CurrentTransactionRepository,
    private val transactionRepository: CurrentTransactionRepository,
    private val additionalFieldListRepository: FieldListRepository,
    private val transactionPartyRepository: TransactionPartyRepository,
    private val errorHandler: ErrorHandler,
    private val appConfig: AppConfig
) : ViewModel() {

    /**
     * These hold running chains so onCleared can dispose them; createTransfer also disposes its
     * previous chain before starting another.
     */
    private var createTransferSubscription: Disposable? = null
    private var finalizeTransferSubscription: Disposable? = null
    private var protectionInfoSubscription: Disposable? = null
    private var regFullDisposable: Disposable? = null

    /**
     * A PublishRelay delivers only to current subscribers, so a navigation event emitted while the
     * fragment is not subscribed is lost rather than replayed.
     */
    private val navDirectionsRelay: PublishRelay<NavDirections> = PublishRelay.create()
    /**
     * No initial value is set, so a subscriber sees nothing until the first Loading, Content or
     * error state is accepted; after that the latest state is replayed to each new subscriber.
     */
    private val stateRelay: BehaviorRelay<DataConfirmationState> = BehaviorRelay.create()
    private val openRegFullEventRelay: PublishRelay<Unit> = PublishRelay.create()

    val openRegFullEvent: Observable<Unit> = openRegFullEventRelay
    val navDirections: Observable<NavDirections> = navDirectionsRelay
    val state: Observable<DataConfirmationState> = stateRelay

    init {
        setRegFullRequiredSubscription()
    }

    /**
     * Runs for the whole life of the view model, since it starts in init and is disposed only in
     * onCleared, so a questionnaire error from any request raises the event.
     */
    private fun setRegFullRequiredSubscription() {
        regFullDisposable = errorHandler.getErrorObservable()
            .filter { it == ErrorCode.SHOW_QUESTIONNAIRE }
            .subscribe { openRegFullEventRelay.accept(Unit) }
    }

    /**
     * Loading is emitted before the request. A non-null code in the response means a confirmation
     * code is required, so the screen navigates there instead of creating the transfer right away.
     */
    fun onConfirmClick() {
        stateRelay.accept(DataConfirmationState.Loading)
        protectionInfoSubscription = transactionRepository.postProtectionInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it.code != null) {
                        stateRelay.accept(DataConfirmationState.Content)
                        navDirectionsRelay.accept(DataConfirmationFragmentDirections.actionOpenConfirmationCode())
                        // Requires typeSync to hold a type with a non-null transferType; the !!
                        // throws otherwise.
                        transactionRepository.setTransferType(transactionRepository.typeSync()?.transferType!!)
                    } else {
                        createTransfer()
                    }
                },
                {
                    // UnknownHostException, the usual failure when the host cannot be resolved
                    // without a network, is shown as NoConnectionError; every other failure is
                    // shown as the generic Error.
                    stateRelay.accept(if (it is UnknownHostException) DataConfirmationState.NoConnectionError else DataConfirmationState.Error)
                }
            )
    }

    /**
     * combineLatest waits until the account, the method and the details streams each hold a
     * present value, and it fires again whenever any of them changes. Each firing sets Loading and
     * issues another createTransfer request through flatMap.
     */
    private fun createTransfer() {
        createTransferSubscription.safeDispose()
        createTransferSubscription =
            Observable.combineLatest(
                transactionPartyRepository.getCurrentAccount().filterSome(),
                transactionPartyRepository.getMethod().filterSome(),
                transactionRepository.details().filterSome()
            ) { firstParty: TransactionParty, secondParty: TransactionParty, details: TransactionDetails -> Triple(firstParty, secondParty, details) }
                .doOnNext { stateRelay.accept(DataConfirmationState.Loading) }
                .flatMap { (firstParty: TransactionParty, secondParty: TransactionParty, details: TransactionDetails) ->
                    val isReplenishmentFlow = transactionRepository.isDepositFlow()
                    // Party roles are swapped by flow: in the deposit flow with type TRANSFER the
                    // current account is the source and the method is the method; in every other
                    // case the method becomes the source and the account becomes the method.
                    val type = transactionRepository.typeSync()
                    transactionRepository.setTransferType(transactionRepository.typeSync()?.transferType!!)
                    // Stores the alias of the party from getMethod, whichever role it takes in the
                    // request below.
                    transactionRepository.setTransferAlias(secondParty.alias)
                    // Session, fields and amounts are read synchronously at the moment of each
                    // emission, not taken from the combined streams.
                    transactionRepository.createTransfer(
                        source = if (isReplenishmentFlow && type == Transaction.TRANSFER) firstParty else secondParty,
                        method = if (isReplenishmentFlow && type == Transaction.TRANSFER) secondParty else firstParty,
                        transaction = type,
                        session = transactionRepository.sessionIdSync(),
                        fields = additionalFieldListRepository.allFieldsSync(),
                        details = details,
                        srcAmount = transactionPartyRepository.getSrcSumSync(),
                        dstAmount = transactionPartyRepository.getDstSumSync()
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { info ->
                        if (info.error.isNullOrEmpty()) {
                            // Success is routed in priority order: type TRANSFER always completes;
                            // otherwise a QR code or invoice opens bank transfer details;
                            // otherwise a status that is non-empty and not "fail" is checked
                            // further; anything else is an error.
                            stateRelay.accept(DataConfirmationState.Content)
                            val redirectUrl = info.redirectUrl
                            if (Transaction.TRANSFER == transactionRepository.typeSync()) {
                                navDirectionsRelay.accept(DataConfirmationFragmentDirections.actionOpenTransactionCompleted())
                            } else if (isQrCodeOrInvoiceAvailable(info)) {
                                // The invoice URL is the locale-specific base from
                                // WebViewUrlHelper.getMyUrl followed directly by invoicePath.
                                val invoiceRedirectUrl = WebViewUrlHelper.getMyUrl(appConfig.localeApp) + info.invoicePath
                                val transferDetails = TransferDetails(
                                    sourceQrCode = info.sourceQrCode,
                                    invoicePath = invoiceRedirectUrl
                                )
                                navDirectionsRelay.accept(DataConfirmationFragmentDirections.actionOpenBankTransferDetails(transferDetails))
                            } else if (!info.status.isNullOrEmpty() && info.status != "fail") {

                                if (!redirectUrl.isNullOrEmpty()) {
                                    // Any URL containing "http" anywhere passes this test, so an
                                    // https URL already matches the first check.
                                    if (redirectUrl.contains("http") || redirectUrl.contains("https")) {
                                        // needRedirect is nullable, and both null and false lead
                                        // to the completed screen.
                                        if (info.needRedirect == true) {
                                            navDirectionsRelay.accept(
                                                DataConfirmationFragmentDirections.actionOpenPaymentRedirect(
                                                    info
                                                )
                                            )
                                        } else {
                                            navDirectionsRelay.accept(DataConfirmationFragmentDirections.actionOpenTransactionCompleted())
                                        }
                                    }else{
                                        navDirectionsRelay.accept(DataConfirmationFragmentDirections.actionOpenTransactionCompleted())
                                    }
                                } else if (!info.transferId.isNullOrEmpty()) {
                                    // Without a redirect URL, a non-empty transferId alone is
                                    // enough to treat the transfer as completed; with neither, the
                                    // state becomes Error.
                                    navDirectionsRelay.accept(DataConfirmationFragmentDirections.actionOpenTransactionCompleted())
                                } else {
                                    stateRelay.accept(DataConfirmationState.Error)
                                }
                            } else {
                                stateRelay.accept(DataConfirmationState.Error)
                            }
                        } else if (info.error.equals(
                                ConfirmCodeError.CODE_NOT_SENT.value,
                                ignoreCase = true
                            ) ||
                            info.error.equals(ConfirmCodeError.WRONG_CODE.value, ignoreCase = true)
                        ) {
                            // Both CODE_NOT_SENT and WRONG_CODE errors, compared ignoring case,
                            // send the user to code entry, and the screen leaves Loading for
                            // Content; any other non-empty error becomes Error.
                            navDirectionsRelay.accept(DataConfirmationFragmentDirections.actionOpenConfirmationCode())
                            stateRelay.accept(DataConfirmationState.Content)
                        } else {
                            stateRelay.accept(DataConfirmationState.Error)
                        }
                    },
                    {
                        it.message
                        stateRelay.accept(
                            if (it is UnknownHostException) DataConfirmationState.NoConnectionError else DataConfirmationState.Error
                        )
                    })
    }

    // A non-web initial redirect together with a QR code or an invoice means bank transfer details are shown
    private fun isQrCodeOrInvoiceAvailable(info: TransferInfo): Boolean {
        return info.initialRedirectUrl != null && !info.initialRedirectUrl.startsWith("http") && !info.sourceQrCode.isNullOrEmpty() ||
                info.initialRedirectUrl != null && !info.initialRedirectUrl.startsWith("http") && !info.invoicePath.isNullOrEmpty()
    }

    /**
     * Disposes every held chain, including the error-handler subscription from init, so no
     * callback touches the relays after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        createTransferSubscription.safeDispose()
        finalizeTransferSubscription.safeDispose()
        protectionInfoSubscription.safeDispose()

        regFullDisposable.safeDispose()
    }

    /**
     * Each access to this getter builds a new chain. Details stay Optional here, so the props
     * still render with null amounts when details are absent. Only changes to details, fields or
     * warnings re-emit, because the account, method and type values are read synchronously inside
     * map.
     */
    val dataConfirmationProps: Observable<DataConfirmationProps>
        get() = Observable
            .combineLatest(
                transactionRepository.details(),
                additionalFieldListRepository.fields(),
                additionalFieldListRepository.warnings()
            ) { optionalDetails: Optional<TransactionDetails>, fields: List<Field>, warnings: List<String> ->
                Triple(optionalDetails, fields, warnings)
            }
            .map { (optionalDetails: Optional<TransactionDetails>, fields: List<Field>, warnings: List<String>) ->
                val transactionDetails = optionalDetails.toNullable()
                // The currency label is the alias of whatever currencySync returns, or an empty
                // string when it is null.
                val account = currentTransaction.currencySync()
                val currency = account?.alias ?: ""
                val accountFrom = transactionPartyRepository.getCurrentAccountSync()
                val method = transactionPartyRepository.getMethodSync()
                val transactionType = currentTransaction.typeSync()
                val isReplenishmentFlow = currentTransaction.isDepositFlow()
                // For display only the deposit flow decides the order, with no TRANSFER type check
                // as in createTransfer; in the deposit flow the account is shown first and the
                // method second.
                val firstPartyToTransfer = if (isReplenishmentFlow) accountFrom else method
                val secondPartyToTransfer = if (isReplenishmentFlow) method else accountFrom

                val amountFrom = transactionDetails?.srcAmount
                val amountTo = transactionDetails?.dstAmount
                // fromCurrency falls back to an empty string when no current account is set.
                val fromCurrency = accountFrom?.currency ?: ""

                DataConfirmationProps(
                    firstPartyToTransfer,
                    secondPartyToTransfer,
                    amountFrom,
                    amountTo,
                    currency,
                    fromCurrency,
                    fields.toDataConfirmationProps(),
                    transactionType,
                    warnings.toWarningInfoProps(),
                    operationLabel = transactionType?.toStringUiModel(context) ?: ""
                )
            }

    /**
     * Only Text fields with a non-empty description become read rows, and all other field kinds
     * are dropped. For example, a Text field described "Note", a Text field with a null
     * description and one non-Text field produce a single row.
     */
    private fun List<Field>.toDataConfirmationProps() =
        mapNotNull {
            when (it) {
                is Field.Text -> if (!it.description.isNullOrEmpty()) DataConfirmationReadFieldView.Props(
                    it.description!!
                ) else null
                else -> null
            }
        }
}
