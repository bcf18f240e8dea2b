/*
 * Drives the additional field list screen by combining the repository's fields with a map of
 * per-field error messages into sorted row props, and exposes navigation, loading, next-button and
 * error streams built on Rx relays. A click on an editable row clears errors and navigates to that
 * field's form. The next action checks required fields locally, then calls the remote validation.
 * On success it stores warnings and opens confirmation; otherwise it writes the returned messages
 * into the error map, which re-renders the rows through the running combineLatest. reloadFields
 * refetches the fields for the current parties and then restarts that rendering subscription.
 */
package ru.alrevo.money_transaction_form.ui.field.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import java.util.Locale
import javax.inject.Inject
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.money_transaction_form.error.AppError
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository
import ru.alrevo.money_transaction_form.repository.field.FieldValidationRepository
import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.repository.field.isFilled
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository
import ru.alrevo.money_transaction_form.ui.component.AccountHeaderView
import ru.alrevo.money_transaction_form.ui.error.UiError
import ru.alrevo.money_transaction_form.ui.field.main.mapper.toUiModel
import ru.alrevo.money_transaction_form.ui.field.main.view.AdditionalFieldView
import ru.alrevo.money_transaction_form.ui.mapper.toUiModel
import ru.alrevo.money_transaction_form.ui.sum.mapper.toUiModel
import ru.alrevo.money_transaction_form.ui.transaction.TransactionPartiesLiveSource
import timber.log.Timber

/**
 * A list passes when every row is read-only or has no error. For example, rows [editable, error
 * null] and [read-only, error "x"] pass, any editable row with an error fails, and an empty list
 * passes.
 */
private fun List<AdditionalFieldView.Props>.isValid() = all { it.isReadOnly || it.error == null }

class AdditionalFieldListViewModel @Inject constructor(
        private val context: Context,
        private val accountsRepository: AccountsRepository,
        private val transactionRepository: CurrentTransactionRepository,
        private val additionalFieldListRepository: FieldListRepository,
        private val fieldValidationRepository: FieldValidationRepository,
        private val transactionPartyRepository: TransactionPartyRepository
) : ViewModel() {

    /**
     * Publish relays, like the common error relay below, deliver only to current subscribers, so a
     * navigation or error event is not replayed when the view resubscribes.
     */
    private val navDirectionsRelay = PublishRelay.create<NavDirections>()
    /**
     * Replays the last rendered rows to late subscribers and has no value until the repository
     * first emits.
     */
    private val fieldsRelay = BehaviorRelay.create<List<AdditionalFieldView.Props>>()
    /**
     * Maps field id to message; starting empty lets combineLatest render rows before any
     * validation has run.
     */
    private val validationErrorMessagesRelay = BehaviorRelay.createDefault<Map<String, String>>(emptyMap())
    private val showValidationLoadingRelay = BehaviorRelay.createDefault(false)
    /**
     * Starts enabled and is recomputed on every render from the rows' errors.
     */
    private val nextStepEnabledRelay = BehaviorRelay.createDefault(true)
    private val commonErrorRelay = PublishRelay.create<UiError>()

    private var fieldsSubscription: Disposable? = null
    private var fieldValidationSubscription: Disposable? = null
    private var fetchAdditionalFieldsSubscription: Disposable? = null

    /**
     * Holds the locale seen at the last getLocaleHasChanged call, first set when the view model is
     * built.
     */
    private var previousLocale = Locale.getDefault()

    private val transactionPartySource = TransactionPartiesLiveSource(transactionPartyRepository, transactionRepository)

    val navDirections: Observable<NavDirections> = navDirectionsRelay
    val fields: Observable<List<AdditionalFieldView.Props>> = fieldsRelay
    val showValidationLoading: Observable<Boolean> = showValidationLoadingRelay
    val nextStepEnabled: Observable<Boolean> = nextStepEnabledRelay
    val errors: Observable<UiError> = commonErrorRelay

    init {
        loadFields()
    }

    private fun loadFields() {
        // Disposes any earlier rendering subscription so that reloadFields can restart it without
        // two subscriptions pushing rows.
        fieldsSubscription?.dispose()
        fieldsSubscription = Observable.combineLatest(
                additionalFieldListRepository.fields(),
                validationErrorMessagesRelay,
                BiFunction<List<Field>, Map<String, String>, Pair<List<Field>, Map<String, String>>>(::Pair)
        )
                .subscribe({ (fieldsToFill, errors) ->
                    val fields = fieldsToFill.map { field ->
                        field.toUiModel(context, errors[field.id])
                    }
                        .toMutableList()
                    // Rows are published in ascending position order; the validity check does not
                    // depend on order.
                    fieldsRelay.accept(fields.sortedBy { item -> item.position })
                    nextStepEnabledRelay.accept(fields.isValid())
                }, {
                    Timber.e(it, "subscription error")
                })
    }

    /**
     * Refetches the fields for the current transaction parties, skipping the cache, and re-renders
     * them once the fetch emits.
     */
    fun reloadFields() {
        // switchMap drops a fetch still in flight when the parties source emits again.
        fetchAdditionalFieldsSubscription = transactionPartySource.get()
                .switchMap { transactionParties ->
                    val operation = transactionRepository.typeSync() ?: Transaction.DEPOSIT
                    // With no stored transaction type, DEPOSIT is assumed. The account type is
                    // sent as its enum ordinal, and the sender's payment group type takes
                    // precedence over its plain type.
                    return@switchMap additionalFieldListRepository.fetch(
                            transaction = operation,
                            type = transactionParties.from.paymentGroupType ?: transactionParties.from.type,
                            isTransit = transactionRepository.accountTypeSync().ordinal,
                            currency = transactionParties.from.currencyId,
                            skipCache = true
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // After the first successful result, rendering is restarted, loading is
                    // cleared and this subscription disposes itself, so later party changes
                    // trigger no further fetches.
                    loadFields()
                    showValidationLoadingRelay.accept(false)
                    fetchAdditionalFieldsSubscription?.safeDispose()
                }, { exc ->
                    commonErrorRelay.accept(AppError.ValidationFieldFailed(exc).toUiModel(context))
                    showValidationLoadingRelay.accept(false)
                    Timber.e(exc, "fetch additional fields subscription")
                })
    }

    /**
     * Read-only rows ignore clicks; an editable row clears all shown errors and then opens its
     * form with its id as the argument.
     */
    fun onFieldClicked(field: AdditionalFieldView.Props) {
        if (field.isReadOnly) {
            return
        }
        validationErrorMessagesRelay.accept(emptyMap())
        navDirectionsRelay.accept(AdditionalFieldListFragmentDirections.formFilling(field.id))
    }

    /**
     * Runs local checks first and reaches the remote validation only when every required field is
     * filled.
     */
    fun onNextClicked() {
        // validate client-side
        val requiredFields: List<Field> = additionalFieldListRepository.fieldsSync()
        // specify error message if field is required & empty
        val validationErrors: Map<String, String> = requiredFields
                .filter { field ->
                    field.isRequired && !field.isFilled()
                }
                .associate { field -> field.id to context.getString(R.string.additional_field_list_specify_info) }

        // Any required, unfilled field stops the flow here with the same prompt under each such
        // field. For example, two empty required fields give two map entries, and the re-render
        // disables the next button.
        if (validationErrors.isNotEmpty()) {
            validationErrorMessagesRelay.accept(validationErrors)
            return
        }
        // Clears earlier errors and stored warnings so that only the new validation result
        // applies.
        validationErrorMessagesRelay.accept(emptyMap())
        additionalFieldListRepository.setWarnings(emptyList())
        setupValidationSubscription()
    }

    /**
     * Shows loading, reads the current parties, fields, sums and transaction type synchronously,
     * then calls the validation.
     */
    private fun setupValidationSubscription() {
        showValidationLoadingRelay.accept(true)
        // A missing account or method throws IllegalStateException from error() here, before any
        // request is made.
        val receiver = transactionPartyRepository.getCurrentAccountSync() ?: error("account is null")
        val sender = transactionPartyRepository.getMethodSync() ?: error("method is null")
        val list = additionalFieldListRepository.allFieldsSync()
        val dstSum = transactionPartyRepository.getSrcSumSync()
        val srcSum = transactionPartyRepository.getDstSumSync()
        val transaction = transactionRepository.typeSync() ?: Transaction.DEPOSIT

        // For DEPOSIT the method is passed first and the account second; any other type swaps
        // them. For WITHDRAWAL the fifth argument is srcSum and the sixth is dstSum; any other
        // type swaps those too.
        fieldValidationSubscription = fieldValidationRepository.validate(
                if (Transaction.DEPOSIT == transaction) sender else receiver,
                if (Transaction.DEPOSIT != transaction) sender else receiver,
                list,
                transaction.transferType,
                if (Transaction.WITHDRAWAL == transaction) srcSum else dstSum,
                if (Transaction.WITHDRAWAL == transaction) dstSum else srcSum
        )
                .subscribe({ result ->
                    showValidationLoadingRelay.accept(false)
                    // With no errors, the returned warnings are stored for the next screen before
                    // the app navigates to data confirmation.
                    if (result.errors.isEmpty()) {
                        additionalFieldListRepository.setWarnings(result.warnings)
                        navDirectionsRelay.accept(AdditionalFieldListFragmentDirections.actionOpenDataConfirmation())
                    } else {
                        val specifyInfo = context.getString(R.string.additional_field_list_specify_info)
                        // Errors without a field id are dropped, a null message becomes the prompt
                        // text, and for a repeated id the later message wins.
                        val errorsMessage = result.errors
                                .filter { it.fieldId != null }
                                .associate { it.fieldId!! to (it.message ?: specifyInfo) }

                        validationErrorMessagesRelay.accept(errorsMessage)
                        if (errorsMessage.containsKey(CHECK_TRANSFER)) {
                            commonErrorRelay.accept(AppError.ValidationFieldFailed(null, errorsMessage[CHECK_TRANSFER]).toUiModel(context))
                        }
                    }
                }, { error ->
                    showValidationLoadingRelay.accept(false)
                    // A failed request is shown only as a common error, so the field error map
                    // stays empty as onNextClicked left it.
                    commonErrorRelay.accept(AppError.ValidationFieldFailed(error, error.message).toUiModel(context))
                })
    }

    /**
     * Emits a header model whenever the transactional account or the transaction type changes.
     * Empty optionals are skipped, so nothing is emitted until both are present.
     */
    fun getAccount(): Observable<AccountHeaderView.Props> =
            Observables.combineLatest(
                    accountsRepository.transactional().filterSome(),
                    transactionRepository.type().filterSome()
            ) { account, transactionType -> Pair(account, transactionType) }
                    .map { (account, transactionType) ->
                        account.toUiModel(transactionType.toStringUiModel(context), context)
                    }

    /**
     * The comparison runs when this method is called, not on subscription, and it updates
     * previousLocale, so only the first call after a locale change yields true.
     */
    fun getLocaleHasChanged(): Observable<Boolean> = if (previousLocale != Locale.getDefault()) {
        previousLocale = Locale.getDefault()
        Observable.just(true)
    } else Observable.just(false)

    /**
     * Disposes all three subscriptions and clears the validation errors held in the field
     * repository.
     */
    override fun onCleared() {
        super.onCleared()
        fieldsSubscription?.dispose()
        fieldValidationSubscription?.dispose()
        fetchAdditionalFieldsSubscription?.dispose()
        additionalFieldListRepository.clearValidationErrors()
    }

    companion object {
        /**
         * Validation error key whose message is also shown as a common error,
         * in addition to being shown under the field.
         */
        private const val CHECK_TRANSFER = "check_transfer"
    }
}
