/*
 * Wraps the money-transfer endpoints of MoneyTransactionNetworkService as RxJava Observables for
 * the transfer form. Each method uses mapper extension functions to turn its domain arguments
 * (TransactionParty, Transaction, Field lists, Decimal amounts) into the query values or string
 * maps the service expects. It adds appLocale() as the URL locale and usually pipes the raw
 * ResponseBody through checker.checkAuthAndMap to parse a typed response. Every request subscribes
 * on the io scheduler, but only the first three methods also deliver results on the Android main
 * thread, so callers of the rest pick their own observer thread. The class holds no mutable state.
 */
package ru.alrevo.money_transaction_form.network

import extensions.appLocale
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.decimal4j.api.Decimal
import ru.alrevo.AppConfig
import ru.alrevo.BuildConfig
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.money_transaction_form.network.response.CalculatedDetailsResponse
import ru.alrevo.money_transaction_form.network.response.CreateTransferResponse
import ru.alrevo.money_transaction_form.network.response.ExternalMethodResponse
import ru.alrevo.money_transaction_form.network.response.FieldListResponse
import ru.alrevo.money_transaction_form.network.response.FinalizeTransferResponse
import ru.alrevo.money_transaction_form.network.response.InternalMethodsResponse
import ru.alrevo.money_transaction_form.network.response.ProtectionConfirmCodeResponse
import ru.alrevo.money_transaction_form.network.response.ProtectionInfoResponse
import ru.alrevo.money_transaction_form.network.response.ProtectionResponse
import ru.alrevo.money_transaction_form.network.response.TradingAccountsResponse
import ru.alrevo.money_transaction_form.network.response.TransactionImportantInfoResponse
import ru.alrevo.money_transaction_form.network.response.TransitoryAccountsResponse
import ru.alrevo.money_transaction_form.network.response.ValidateResponse
import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.repository.field.mapper.toNetworkModel
import ru.alrevo.money_transaction_form.repository.mapper.*
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDetails
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty
import ru.alrevo.payment.model.network.response.AuthTokenForWebView

/**
 * checker supplies the transformer that checks authorization and parses a body into the requested
 * class; service performs the HTTP calls themselves.
 */
class MoneyTransactionNetworkManager(
        private val checker: ErrorHandler,
        private val service: MoneyTransactionNetworkService,
        private val appConfig: AppConfig
) {
    /**
     * Posts the source, destination and transfer type as form maps to the method info endpoint,
     * and delivers the parsed result on the main thread.
     */
    fun getImportantInfo(source: TransactionParty,
                         destination: TransactionParty,
                         transferType: String): Observable<TransactionImportantInfoResponse> {
        return service.getImportantInfo(
                appLocale(),
                source.toInfoSourceModel(),
                destination.toInfoDestinationModel(),
                transferType.toTransferTypeRequestFormat())
                .compose(checker.checkAuthAndMap(TransactionImportantInfoResponse::class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The isDemo query is fixed to 0 here, so callers cannot choose the account kind; results
     * arrive on the main thread.
     */
    fun getTradingAccounts(): Observable<TradingAccountsResponse> {
        return service.getTradingAccounts(
                appLocale(),
                0
        )
                .compose(checker.checkAuthAndMap(TradingAccountsResponse::class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getTransitoryAccounts(): Observable<TransitoryAccountsResponse> {
        return service.getTransitoryAccounts(appLocale())
                .compose(checker.checkAuthAndMap(TransitoryAccountsResponse::class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null accountType is passed through, and Retrofit then leaves the accountType query
     * parameter out. The platform type is always "android", and no observeOn is applied, so
     * emissions stay on the io thread.
     */
    fun getExternalMethods(
            accountNumber: String,
            transferType: String,
            accountType: String?
    ): Observable<ExternalMethodResponse> {
        return service.getExternalMethodList(
                appLocale(), "android", transferType, accountNumber, accountType)
                .compose(checker.checkAuthAndMap(ExternalMethodResponse::class))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Unlike getExternalMethods, a null accountType is replaced with "purse", so the query always
     * carries an account type. The transfer type string is read from the Transaction value.
     */
    fun getInternalMethods(
            accountNumber: String,
            transferType: Transaction,
            accountType: String?
    ): Observable<InternalMethodsResponse> {
        return service.getInternalMethodList(
                appLocale(),
                "android",
                transferType.transferType,
                accountNumber,
                accountType ?: "purse")
                .compose(checker.checkAuthAndMap(InternalMethodsResponse::class))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Both amounts default to null, so a caller can supply only one side. Each amount is folded by
     * its mapper into that party's own form map.
     */
    fun calculateDetails(source: TransactionParty,
                         destination: TransactionParty,
                         transferType: Transaction,
                         srcAmount: Decimal<*>? = null,
                         dstAmount: Decimal<*>? = null): Observable<CalculatedDetailsResponse> {

        return service.calculate(
                appLocale(),
                source.toSourceCalculateNetworkModel(srcAmount),
                destination.toDestinationCalculateNetworkModel(dstAmount),
                transferType.transferType.toTransferTypeRequestFormat())
                .compose(checker.checkAuthAndMap(CalculatedDetailsResponse::class))
                .subscribeOn(Schedulers.io())
    }

    /**
     * isDepositFlow only changes how the source map is built; the destination map does not depend
     * on it.
     */
    fun validateTransaction(source: TransactionParty,
                            destination: TransactionParty,
                            transferType: String,
                            isDepositFlow: Boolean): Observable<ValidateResponse> {

        return service.validate(
                appLocale(),
                source.toValidateSourceModel(isDepositFlow),
                destination.toValidateDestinationModel(),
                transferType.toTransferTypeRequestFormat())
                .compose(checker.checkAuthAndMap(ValidateResponse::class))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Each argument becomes its own small map through a mapper, and Retrofit merges the four maps
     * into one form body.
     */
    fun fieldList(transferType: String,
                  type: String,
                  isTransit: Int,
                  currency: Int): Observable<FieldListResponse> {
        return service.fieldList(
                appLocale(),
                transferType.toTransferTypeRequestFormat(),
                type.toTypeRequestFormat(),
                isTransit.toTransitRequestFormat(),
                currency.toCurrencyRequestFormat())
                .compose(checker.checkAuthAndMap(FieldListResponse::class))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Returns the raw ResponseBody with no checkAuthAndMap step, so authorization handling and
     * parsing fall to the subscriber. The transfer type goes to every mapper as well as being sent
     * on its own.
     */
    fun validateFields(source: TransactionParty,
                       destination: TransactionParty,
                       fields: List<Field>,
                       transferType: String,
                       srcAmount: Decimal<*>?,
                       dstAmount: Decimal<*>?): Observable<ResponseBody> {
        return service.validateFields(
                appLocale(),
                source.toValidateFieldsSourceNetworkModel(srcAmount, transferType),
                destination.toValidateFieldsDestinationNetworkModel(dstAmount, transferType),
                fields.toNetworkModel(srcAmount, dstAmount, transferType),
                transferType.toTransferTypeRequestFormat())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Every argument is optional. A missing source, destination, transfer type or session becomes
     * an empty map, which adds nothing to the form body.
     */
    fun createTransfer(source: TransactionParty? = null,
                       destination: TransactionParty? = null,
                       transferType: Transaction? = null,
                       session: String? = null,
                       details: TransactionDetails? = null,
                       fields: List<Field>? = null,
                       srcAmount: Decimal<*>? = null,
                       dstAmount: Decimal<*>? = null,
                       code: String? = null): Observable<CreateTransferResponse> {
        // With no transfer type, the path segment and the mapper's type fall back to
        // Transaction.DEPOSIT. Suppose the BuildConfig flavor check holds, the type is TRANSFER,
        // srcAmount is 50 and dstAmount is 45: the source map is then built with 45. In every
        // other case it gets 50.
        return service.createTransfer(
                transferType?.networkPathType ?: Transaction.DEPOSIT.transferType,
                appLocale(),
                source?.toSourceCreateNetworkModel(
                        if (BuildConfig.FLAVOR.isFXTM() && transferType?.transferType == Transaction.TRANSFER.transferType) dstAmount else srcAmount,
                        fields,
                        details,
                        transferType ?: Transaction.DEPOSIT) ?: mapOf(),
                destination?.toDestinationCreateNetworkModel(dstAmount, fields, details,
                        transferType ?: Transaction.DEPOSIT) ?: mapOf(),
                transferType?.transferType?.toTransferTypeRequestFormat() ?: mapOf(),
                session?.toSessionRequestFormat() ?: mapOf(),
                code
        ).compose(checker.checkAuthAndMap(CreateTransferResponse::class))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The service already declares FinalizeTransferResponse as its return type, so the converter
     * parses the body and no checkAuthAndMap step runs.
     */
    fun finalizeTransfer(
            transferID: String,
            transferType: String,
            transferAlias: String): Observable<FinalizeTransferResponse> {
        return service.finalizeTransfer(
                appLocale(),
                transferID.toTransferIdRequestFormat(),
                transferType.toTransferTypeRequestFormat(),
                transferAlias.toTransferAliasRequestFormat()
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Posts to an absolute url from the caller rather than a path under the base URL. A null
     * captcha is dropped from the form by Retrofit.
     */
    fun getProtectionConfirmCode(url: String,
                                 deliveryOption: String,
                                 captcha: String?): Observable<ProtectionConfirmCodeResponse> {
        return service.getConfirmCode(url, deliveryOption, captcha)
                .compose(checker.checkAuthAndMap(ProtectionConfirmCodeResponse::class))
                .subscribeOn(Schedulers.io())
    }

    fun getProtectionInfo(url: String): Observable<ProtectionInfoResponse> {
        return service.getProtectionInfo(url)
                .compose(checker.checkAuthAndMap(ProtectionInfoResponse::class))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Parses an AuthTokenForWebView and emits only its token string. Placing subscribeOn before
     * compose still moves the subscription to io.
     */
    fun getAuthToken(): Observable<String> {
        return service.geAuthorizationToken(appLocale())
                .subscribeOn(Schedulers.io())
                .compose(checker.checkAuthAndMap(AuthTokenForWebView::class))
                .map(AuthTokenForWebView::token)
    }

    /**
     * Looks up the fixed value for the transaction kind and sends it as the SHA1 path segment.
     */
    fun postProtectionInfo(
            transaction: Transaction
    ): Observable<ProtectionResponse> {
        return service.postProtectionInfo(appLocale(), getHashByTransaction(transaction))
                .subscribeOn(Schedulers.io())
                .compose(checker.checkAuthAndMap(ProtectionResponse::class))
    }

    // Each transaction kind has a fixed hash used in the protection info path.
    private fun getHashByTransaction(transaction: Transaction) = when (transaction) {
        Transaction.DEPOSIT -> DEPOSIT_HASH
        Transaction.WITHDRAWAL -> WITHDRAWS_HASH
        Transaction.TRANSFER -> TRANSFER_HASH
    }

    /**
     * These constants are passed through unchanged by getHashByTransaction. Editing one changes
     * the protection info URL requested for that transaction kind.
     */
    companion object {
        private const val DEPOSIT_HASH = "2f13cc0b0d6ceb0cda6b5035212fe5ea713a55ba"
        private const val WITHDRAWS_HASH = "665ca682df4b4828f89f7830691635fc26d001d5"
        private const val TRANSFER_HASH = "910b65e73acc1e60f83b3c087f98ea1390fb2c4f"
    }
}
