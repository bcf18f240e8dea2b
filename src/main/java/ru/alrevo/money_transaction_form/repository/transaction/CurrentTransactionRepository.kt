/*
 * Declares the store for the one money transfer being filled in. Each piece of state can be
 * observed as an Observable, read at once through a Sync getter, and changed through a setter. The
 * network steps (validate, calculateDetails, fetchWarning, createTransfer, finalizeTransfer,
 * postProtectionInfo) return their result and also write it into that state. Readers of details(),
 * warning(), sessionId(), transferId() or getTransferInfo() therefore see the outcome later.
 * clearCache returns all of it to start values for the next transfer.
 */
package ru.alrevo.money_transaction_form.repository.transaction

import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

import org.decimal4j.api.Decimal

import ru.alrevo.money_transaction_form.network.response.ProtectionConfirmCodeResponse
import ru.alrevo.money_transaction_form.network.response.ProtectionInfoResponse
import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.repository.method.entity.CurrencyCodeAndAlias
import ru.alrevo.money_transaction_form.repository.transaction.entity.ProtectionInfoModel
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDestination
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDetails
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransferInfo
import ru.alrevo.money_transaction_form.ui.account.AccountType
import ru.alrevo.money_transaction_form.ui.confirmationcode.OptionType

interface CurrentTransactionRepository {

    /**
     * Emits the last calculated details or None. calculateDetails fills it and clearCache empties
     * it.
     */
    fun details(): Observable<Optional<TransactionDetails>>

    /**
     * Emits nothing until setType or clearCache has run, because the implementation's relay has no
     * start value.
     */
    fun type(): Observable<Optional<Transaction>>

    fun currency(): Observable<Optional<CurrencyCodeAndAlias>>

    fun isTransactionInternal(): Observable<Boolean>

    fun isTransactionInternalSync(): Boolean

    fun accountType(): Observable<AccountType>

    fun warning(): Observable<Optional<String>>

    fun protectionInfo(): Observable<Optional<ProtectionInfoModel>>

    fun transferId(): Observable<String>

    fun transferNote(): Observable<String>

    fun sessionId(): Observable<String>

    /**
     * Turns true when validation answers that documents are required. Only clearCache turns it
     * back to false.
     */
    fun needLoadDocs(): Observable<Boolean>

    fun getAuthToken(): Observable<String>

    fun setType(type: Transaction?)

    /**
     * Returns null when the stored title is empty. setCommissionTitle ignores null, so only
     * clearCache can empty a title once set.
     */
    fun getCommissionTitleSync(): String?

    fun setCommissionTitle(commissionTitle: String?)

    /**
     * On success stores the server session id, which sessionIdSync then returns for
     * createTransfer's session argument. Response codes other than the two accepted ones end in an
     * error.
     */
    fun validate(source: TransactionParty, destination: TransactionParty, transaction: Transaction): Completable

    fun calculateDetails(
            source: TransactionParty,
            destination: TransactionParty,
            transaction: Transaction,
            sumFrom: Decimal<*>? = null,
            sumTo: Decimal<*>? = null
    ): Observable<TransactionDetails>

    /**
     * Only srcAmount and dstAmount have no default. Because they follow defaulted parameters,
     * callers must pass them by name to skip the others. Withdrawals and transfers swap the
     * parties (and withdrawals the amounts) before the request.
     */
    fun createTransfer(
        source: TransactionParty? = null,
        method: TransactionParty? = null,
        transaction: Transaction? = null,
        session: String? = null,
        fields: List<Field>? = null,
        details: TransactionDetails? = null,
        srcAmount: Decimal<*>?,
        dstAmount: Decimal<*>?,
        code: String? = null): Observable<TransferInfo>

    /**
     * Stores the final transfer id and note from the response. On failure both are reset to None.
     */
    fun finalizeTransfer(
        transferID: String,
        transferType: String,
        transferAlias: String
    ): Completable

    /**
     * Resets every piece of state, including the deposit flag and the account type, to its start
     * value.
     */
    fun clearCache()

    fun setCurrency(value: CurrencyCodeAndAlias)

    fun setAccountType(accountType: AccountType)

    fun setSource(source: TransactionDestination?)

    fun setIsTransactionInternal(isInternal: Boolean)

    fun getSourceSync(): TransactionDestination?

    fun typeSync(): Transaction?

    fun currencySync(): CurrencyCodeAndAlias?

    fun accountTypeSync(): AccountType

    fun fetchWarning(source: TransactionParty,
                     destination: TransactionParty,
                     transaction: Transaction): Completable

    fun protectionInfoSync(): ProtectionInfoModel?

    fun transferIdSync(): String

    fun sessionIdSync(): String

    /**
     * Sends the current type, or DEPOSIT when none is set, and keeps the mapped model for
     * protectionInfo() and protectionInfoSync().
     */
    fun postProtectionInfo(): Observable<ProtectionInfoModel>

    /**
     * infoPath is put after the scheme and authority of the account base URL, so it must be an
     * absolute path.
     */
    fun getProtectionInfo(infoPath: String): Observable<ProtectionInfoResponse>

    fun getProtectionConfirmCode(
        codeSendType: OptionType,
        captcha: String?,
        codePath: String
    ): Observable<ProtectionConfirmCodeResponse>

    fun getTransferInfo(): Observable<Optional<TransferInfo>>

    fun getSource(): Observable<Optional<TransactionDestination>>

    fun isDepositFlow(): Boolean

    /**
     * Any holder of the repository can switch the flow.
     */
    fun setDepositFlow(isDeposit: Boolean)

    fun setTransferAlias(alias: String)

    fun setTransferType(type: String)

    fun getTransferAliasSync(): String

    fun getTransferTypeSync(): String
}
