/*
 * Keeps the state of one money transfer in memory, with one BehaviorRelay per value, and calls
 * MoneyTransactionNetworkManager for each step of the flow. Every relay replays its latest value,
 * so a screen that subscribes gets the current state at once. The Sync getters read relay.value
 * and fall back to the start value. The network methods write their outcome into relays as results
 * arrive: validate stores the session id and the documents flag, calculateDetails the details,
 * createTransfer the transfer id and a TransferInfo built from the response, and finalizeTransfer
 * the final id and note. Several of them reset their relay on error, and clearCache puts all
 * eighteen relays back to their start values.
 */
package ru.alrevo.money_transaction_form.repository.transaction

import android.webkit.URLUtil
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject
import org.decimal4j.api.Decimal
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.money_transaction_form.error.AppError
import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkManager
import ru.alrevo.money_transaction_form.network.response.CreateTransferResponse
import ru.alrevo.money_transaction_form.network.response.ProtectionConfirmCodeResponse
import ru.alrevo.money_transaction_form.network.response.ProtectionInfoResponse
import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.repository.mapper.mapToProtectionModel
import ru.alrevo.money_transaction_form.repository.mapper.toStorageModel
import ru.alrevo.money_transaction_form.repository.method.entity.CurrencyCodeAndAlias
import ru.alrevo.money_transaction_form.repository.transaction.entity.CreateTransferDetails
import ru.alrevo.money_transaction_form.repository.transaction.entity.ProtectionInfoModel
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDestination
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDetails
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransferInfo
import ru.alrevo.money_transaction_form.ui.account.AccountType
import ru.alrevo.money_transaction_form.ui.confirmationcode.OptionType
import ru.alrevo.personal_account.common.network.AccountNetConfig

/**
 * Serializes the whole response with Gson. createTransfer passes the JSON on as redirectData.
 */
private fun CreateTransferResponse.toRedirectDataFormat(): String {
    return Gson().toJson(this).toString()
}

internal class CurrentTransactionRepositoryImpl @Inject constructor(
    private val networkManager: MoneyTransactionNetworkManager,
    private val accountNetConfig: AccountNetConfig,
) : CurrentTransactionRepository {

    /**
     * Trading is the start value here, in clearCache and as the fallback of accountTypeSync.
     */
    private val accountTypeRelay = BehaviorRelay.createDefault<AccountType>(AccountType.Trading)
    /**
     * Has no default, so type() emits nothing and typeSync returns null until setType or
     * clearCache runs.
     */
    private val transactionRelay = BehaviorRelay.create<Optional<Transaction>>()
    private val isDepositFlowRelay = BehaviorRelay.createDefault(false)
    private val warningRelay = BehaviorRelay.createDefault<Optional<String>>(None)
    private val currentCurrency = BehaviorRelay.createDefault<Optional<CurrencyCodeAndAlias>>(None)
    private val calculatedDetailsRelay =
        BehaviorRelay.createDefault<Optional<TransactionDetails>>(None)
    private val transferInfoRelay = BehaviorRelay.createDefault<Optional<TransferInfo>>(None)
    private val finalizeTransferIdRelay = BehaviorRelay.createDefault<Optional<String>>(None)
    private val isTransactionInternal = BehaviorRelay.createDefault(false)
    private val sessionIdRelay = BehaviorRelay.createDefault("")
    private val transferIdRelay = BehaviorRelay.createDefault("")
    /**
     * transferNote() filters out None, so its subscribers wait until finalizeTransfer stores a
     * non-null note.
     */
    private val transferNoteRelay = BehaviorRelay.createDefault<Optional<String>>(None)
    private val transferTypeRelay = BehaviorRelay.createDefault("")
    private val transferAliasRelay = BehaviorRelay.createDefault("")
    private val needDocsRelay = BehaviorRelay.createDefault(false)
    private val transactionSource =
        BehaviorRelay.createDefault<Optional<TransactionDestination>>(None)
    private val protectionInfoRelay =
        BehaviorRelay.createDefault<Optional<ProtectionInfoModel>>(None)
    private val commissionTitleRelay = BehaviorRelay.createDefault("")

    override fun setAccountType(accountType: AccountType) = accountTypeRelay.accept(accountType)
    override fun accountType(): Observable<AccountType> = accountTypeRelay
    override fun accountTypeSync(): AccountType = accountTypeRelay.value ?: AccountType.Trading // Default Account type
    /**
     * A null type is stored as None. type() emits that None, and typeSync turns it back into null.
     */
    override fun setType(type: Transaction?) = transactionRelay.accept(type.toOptional())

    /**
     * Stores the server info text, or None when it is null. On any failure the warning is cleared,
     * and the error still reaches the subscriber.
     */
    override fun fetchWarning(
        source: TransactionParty,
        destination: TransactionParty,
        transaction: Transaction,
    ): Completable = networkManager.getImportantInfo(source, destination, transaction.transferType)
        .flatMapCompletable {
            Completable.fromAction { warningRelay.accept(it.info.toOptional()) }
        }.doOnError { warningRelay.accept(None) }

    override fun type(): Observable<Optional<Transaction>> = transactionRelay
    override fun typeSync(): Transaction? = transactionRelay.value?.toNullable()
    override fun isDepositFlow(): Boolean = isDepositFlowRelay.value ?: false

    override fun setDepositFlow(isDeposit: Boolean) = isDepositFlowRelay.accept(isDeposit)

    override fun calculateDetails(
        source: TransactionParty,
        destination: TransactionParty,
        transaction: Transaction,
        sumFrom: Decimal<*>?,
        sumTo: Decimal<*>?,
    ): Observable<TransactionDetails> =
        networkManager.calculateDetails(source, destination, transaction, sumFrom, sumTo)
            .flatMap {
                // Stores the mapped details, then returns the relay without None. The relay
                // replays, so the Observable emits the value just stored and then every later
                // recalculation. It does not complete after the single network result.
                calculatedDetailsRelay.accept(it.toStorageModel().toOptional())
                details().filterSome()
            }

    override fun details(): Observable<Optional<TransactionDetails>> = calculatedDetailsRelay
    override fun warning(): Observable<Optional<String>> = warningRelay
    override fun sessionId(): Observable<String> = sessionIdRelay
    override fun sessionIdSync(): String = sessionIdRelay.value ?: ""
    override fun transferId(): Observable<String> = transferIdRelay
    override fun transferNote(): Observable<String> = transferNoteRelay.filterSome()
    override fun transferIdSync(): String = transferIdRelay.value ?: ""
    override fun setTransferType(type: String) {
        transferTypeRelay.accept(type)
    }

    override fun getTransferTypeSync(): String = transferTypeRelay.value ?: ""
    override fun setTransferAlias(alias: String) {
        transferAliasRelay.accept(alias)
    }

    override fun getTransferAliasSync(): String = transferAliasRelay.value ?: ""
    override fun setIsTransactionInternal(isInternal: Boolean) =
        isTransactionInternal.accept(isInternal)

    override fun isTransactionInternal(): Observable<Boolean> = isTransactionInternal
    override fun isTransactionInternalSync(): Boolean = isTransactionInternal.value ?: false
    override fun setCurrency(value: CurrencyCodeAndAlias) = currentCurrency.accept(value.toOptional())
    override fun currency(): Observable<Optional<CurrencyCodeAndAlias>> = currentCurrency
    override fun currencySync(): CurrencyCodeAndAlias? = currentCurrency.value?.toNullable()

    /**
     * Sends the current deposit flag with the request. Any other code errors with
     * ValidateTransactionFailed carrying the server message, and leaves the session id and
     * documents flag unchanged.
     */
    override fun validate(
        source: TransactionParty,
        destination: TransactionParty,
        transaction: Transaction,
    ): Completable = networkManager.validateTransaction(
        source,
        destination,
        transaction.transferType,
        isDepositFlow()
    ).flatMapCompletable { response ->
        // 1 - validated, 2 - validated but documents are required
        when (response.code) {
            // A missing session id is stored as an empty string.
            1 -> {
                sessionIdRelay.accept(response.sessionId ?: "")
                Completable.complete()
            }
            // Also raises the documents flag. Nothing in this class lowers it again except
            // clearCache.
            2 -> {
                sessionIdRelay.accept(response.sessionId ?: "")
                needDocsRelay.accept(true)
                Completable.complete()
            }
            else ->
                Completable.error(AppError.ValidateTransactionFailed(Throwable(response.message)))
        }
    }

    override fun createTransfer(
        source: TransactionParty?,
        method: TransactionParty?,
        transaction: Transaction?,
        session: String?,
        fields: List<Field>?,
        details: TransactionDetails?,
        srcAmount: Decimal<*>?,
        dstAmount: Decimal<*>?,
        code: String?,
    ): Observable<TransferInfo> = when (transaction) {
        // A withdrawal sends the method as the source and swaps the amounts. For example,
        // srcAmount 100 and dstAmount 95 go out as source amount 95 and destination amount 100.
        Transaction.WITHDRAWAL -> CreateTransferDetails(
            src = method,
            dst = source,
            srcAmount = dstAmount,
            dstAmount = srcAmount
        )
        // A transfer also sends the method as the source but keeps the amounts in place. Every
        // other type, and a null transaction, keeps both the parties and the amounts.
        Transaction.TRANSFER -> CreateTransferDetails(
            src = method,
            dst = source,
            srcAmount = srcAmount,
            dstAmount = dstAmount
        )
        else -> CreateTransferDetails(
            src = source,
            dst = method,
            srcAmount = srcAmount,
            dstAmount = dstAmount
        )
    }.let {
        // Only the parties and amounts come from the mapping above. The transaction, session,
        // details, fields and code are passed as given.
        networkManager.createTransfer(
            it.src,
            it.dst,
            transaction,
            session,
            details,
            fields,
            it.srcAmount,
            it.dstAmount,
            code
        ).flatMap { response ->
            transferIdRelay.accept(response.transferId ?: "")
            // needRedirect takes the server flag when present. Otherwise it is true for every type
            // except TRANSFER, a null transaction included. redirectUrl is completed by
            // getRedirectUrl, while initialRedirectUrl keeps the raw server value.
            transferInfoRelay.accept(
                TransferInfo(
                    success = response.success,
                    needRedirect = response.isRedirect ?: (Transaction.TRANSFER != transaction),
                    redirectMethod = response.redirectMethod,
                    redirectUrl = getRedirectUrl(response),
                    initialRedirectUrl = response.redirectUrl,
                    getCodeUrl = response.info?.code?.deliveryPath,
                    transferId = response.transferId,
                    error = response.error,
                    fields = response.fields,
                    sourceQrCode = response.transferDetails?.sourceQrCode,
                    invoicePath = response.invoiceDetails?.path,
                    redirectData = response.toRedirectDataFormat(),
                    status = response.status
                ).toOptional()
            )
            // As in calculateDetails, this returns the replaying relay without None, so it emits
            // the info just stored and stays open. An error clears the stored info but not the
            // transfer id.
            getTransferInfo().filterSome()
        }.doOnError { transferInfoRelay.accept(None) }
    }

    override fun finalizeTransfer(
        transferID: String,
        transferType: String,
        transferAlias: String,
    ): Completable = networkManager.finalizeTransfer(transferID, transferType, transferAlias)
        .flatMapCompletable {
            // A null id or note is stored as None. transferNote() then emits nothing for it.
            Completable.fromAction {
                finalizeTransferIdRelay.accept(it.data?.transferId.toOptional())
                transferNoteRelay.accept(it.data?.transferNote.toOptional())
            }
        }
        .doOnError {
            finalizeTransferIdRelay.accept(None)
            transferNoteRelay.accept(None)
        }

    override fun getTransferInfo(): Observable<Optional<TransferInfo>> = transferInfoRelay

    override fun getProtectionConfirmCode(
        codeSendType: OptionType,
        captcha: String?,
        codePath: String,
    ): Observable<ProtectionConfirmCodeResponse> {
        // The send type is lower-cased with Locale.ROOT, so the value sent does not depend on the
        // device language.
        return networkManager.getProtectionConfirmCode(
            codePath,
            codeSendType.type.lowercase(Locale.ROOT),
            captcha
        )
    }

    override fun getProtectionInfo(infoPath: String): Observable<ProtectionInfoResponse> {
        return networkManager.getProtectionInfo(createProtectionInfoUrl(infoPath))
    }

    /**
     * Falls back to DEPOSIT when no type is set. Stores each mapped model in protectionInfoRelay
     * before emitting it.
     */
    override fun postProtectionInfo(): Observable<ProtectionInfoModel> =
        networkManager.postProtectionInfo(typeSync() ?: Transaction.DEPOSIT)
            .map { it.mapToProtectionModel().also { protectionInfoRelay.accept(it.toOptional()) } }

    override fun protectionInfoSync(): ProtectionInfoModel? = protectionInfoRelay.value?.toNullable()
    override fun protectionInfo(): Observable<Optional<ProtectionInfoModel>> = protectionInfoRelay
    private fun createProtectionConfirmCodeUrl(): String {
        val baseUrl = accountNetConfig.url
        return baseUrl.protocol + "://" + baseUrl.authority + transferInfoRelay.value?.toNullable()?.getCodeUrl
    }

    private fun createProtectionInfoUrl(infoPath: String): String {
        val baseUrl = accountNetConfig.url
        // Only protocol and host (with its port) are taken from the base URL, so infoPath must be an absolute path
        // starting with "/".
        return baseUrl.protocol + "://" + baseUrl.authority + infoPath
    }

    override fun needLoadDocs(): Observable<Boolean> {
        return needDocsRelay
    }

    override fun getAuthToken(): Observable<String> {
        return networkManager.getAuthToken()
    }

    /**
     * An absolute URL passes through unchanged. A relative path gets the locale base URL from
     * WebViewUrlHelper in front, with a flag telling it whether the path already starts with the
     * device language. For example, with language "en", "/en/pay" gives the flag false and "/pay"
     * gives true.
     */
    private fun getRedirectUrl(response: CreateTransferResponse): String? {
        return response.redirectUrl?.let { redirectUrl ->
            if (!URLUtil.isValidUrl(redirectUrl)) {
                val language = Locale.getDefault().language
                val languageInPath = redirectUrl.startsWith("/$language")
                WebViewUrlHelper.getUrlByLocale(language, !languageInPath) + redirectUrl
            } else {
                redirectUrl
            }
        }
    }

    override fun setSource(source: TransactionDestination?) =
        transactionSource.accept(source.toOptional())

    override fun getSource(): Observable<Optional<TransactionDestination>> = transactionSource

    override fun getSourceSync(): TransactionDestination? = transactionSource.value?.toNullable()
    /**
     * A null title is ignored, so the previous title stays. An empty string is stored and reads
     * back as null through getCommissionTitleSync.
     */
    override fun setCommissionTitle(commissionTitle: String?) {
        commissionTitle?.let {
            commissionTitleRelay.accept(it)
        }
    }

    override fun getCommissionTitleSync(): String? = commissionTitleRelay.value?.takeIf { it.isNotEmpty() }

    /**
     * Each relay gets the same value it was created with. transactionRelay, which was created
     * empty, gets None, so type() emits None afterwards instead of nothing.
     */
    override fun clearCache() {
        accountTypeRelay.accept(AccountType.Trading)
        transactionRelay.accept(None)
        isDepositFlowRelay.accept(false)
        warningRelay.accept(None)
        currentCurrency.accept(None)
        calculatedDetailsRelay.accept(None)
        transferInfoRelay.accept(None)
        finalizeTransferIdRelay.accept(None)
        isTransactionInternal.accept(false)
        sessionIdRelay.accept("")
        transferIdRelay.accept("")
        transferNoteRelay.accept(None)
        transferTypeRelay.accept("")
        transferAliasRelay.accept("")
        needDocsRelay.accept(false)
        transactionSource.accept(None)
        protectionInfoRelay.accept(None)
        commissionTitleRelay.accept("")
    }
}
