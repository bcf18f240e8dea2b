/*
 * Turns app-level payment operations into calls on two remote service interfaces and returns their
 * replies as RxJava Observables. Every call on payService gets appConfig.localeApp as its first
 * argument, and its reply goes through checker.checkAuthAndMap with the expected response class.
 * Card adding goes to paytureService instead, without the locale or the checker step. The manager
 * keeps no state between calls, so its methods can be called in any order; ordering between steps
 * is left to the callers.
 */
package ru.alrevo.payment.network.manager

import io.reactivex.Observable
import java.net.SocketTimeoutException
import ru.alrevo.AppConfig
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.payment.fragment.CalculateFragmentPresenter
import ru.alrevo.payment.model.network.request.AddNewCardRequest
import ru.alrevo.payment.model.network.request.CalcRequest
import ru.alrevo.payment.model.network.request.HistoryRequest
import ru.alrevo.payment.model.network.request.OrderRequest
import ru.alrevo.payment.model.network.request.TransferRequest
import ru.alrevo.payment.model.network.request.ValidationRequest
import ru.alrevo.payment.model.network.response.AuthTokenForWebView
import ru.alrevo.payment.model.network.response.PaymentPreparation
import ru.alrevo.payment.model.network.response.TransferResponse
import ru.alrevo.payment.model.network.response.ValidationResponse
import ru.alrevo.payment.model.network.response.calc.CalcResponse
import ru.alrevo.payment.model.network.response.card.CardDeleteResponse
import ru.alrevo.payment.model.network.response.card.CardList
import ru.alrevo.payment.model.network.response.card.CardSettings
import ru.alrevo.payment.model.network.response.eCommOrder.ECommOrder
import ru.alrevo.payment.model.network.response.history.HistoryList
import ru.alrevo.payment.model.network.response.payture.PaytureResponse
import ru.alrevo.payment.network.IPayService
import ru.alrevo.payment.network.IPaytureService

/**
 * All four dependencies come in through the constructor, so each call reads the current appConfig
 * values at the moment the Observable is built.
 */
class PayNetworkManager(private val checker: ErrorHandler, private val payService : IPayService, private val appConfig: AppConfig,
                        private val paytureService : IPaytureService) : IPaymentNetworkManager {

    /**
     * Fetches the preparation data for a payment.
     */
    override fun preparation(): Observable<PaymentPreparation> {
        return payService
                .preparation(appConfig.localeApp)
                .compose(checker.checkAuthAndMap(PaymentPreparation::class))
                .retry { throwable -> (throwable is SocketTimeoutException) }
    }

    override fun getAuthToken(): Observable<AuthTokenForWebView> {
        return payService
                .geAuthorizationToken(appConfig.localeApp)
                .compose(checker.checkAuthAndMap(AuthTokenForWebView::class))
    }

    /**
     * Same as getAuthToken, but the request also carries appConfig.userAgent.
     */
    override fun getAuthTokenWithUserAgent(): Observable<AuthTokenForWebView> {
        return payService
                .geAuthorizationTokenWithUserAgent(appConfig.localeApp, UserAgent(appConfig.userAgent))
                .compose(checker.checkAuthAndMap(AuthTokenForWebView::class))
    }

    /**
     * Fetches the user's saved card list.
     */
    override fun getCardList() : Observable<CardList> {
        return payService
                .getCardList(appConfig.localeApp)
                .compose(checker.checkAuthAndMap(CardList::class))
                .retry(2) { throwable -> throwable is SocketTimeoutException }
    }

    override fun getCardSettings() : Observable<CardSettings> {
        return payService
                .getCardSettings(appConfig.localeApp)
                .compose(checker.checkAuthAndMap((CardSettings::class)))
    }

    override fun getHistory(req: HistoryRequest) : Observable<HistoryList> {
        // The history is paged: req.page and req.perPage pick the slice, and req.account picks
        // which account's history is returned.
        return payService
                .getHistoryList(appConfig.localeApp, req.page, req.perPage, req.account)
                .compose(checker.checkAuthAndMap(HistoryList::class))
    }

    /**
     * Unlike the other methods, the reply is returned as it comes from paytureService, with no
     * locale and no checkAuthAndMap step, so callers must read the PaytureResponse themselves.
     */
    override fun addNewCard(req: AddNewCardRequest) : Observable<PaytureResponse> {
        return paytureService
                .addCard(req.VWID, req.DATA)
    }

    override fun validate(req : ValidationRequest) : Observable<ValidationResponse> {
        // srcAccDataMethodId is sent in its string form through toString, while dstAccDataMethodId
        // is passed as it stands.
        return payService
                .validate(appConfig.localeApp,
                        req.transferType,
                        req.paymentToken,
                        req.srcAccType,
                        req.srcAccCurrencyId,
                        req.srcAccDataMethodId.toString(),
                        req.dstAccType,
                        req.dstAccNumber,
                        req.dstAccCurrencyId,
                        req.dstAccDataMethodId,
                        req.srcAmount, req.dstAmount)
                .compose(checker.checkAuthAndMap((ValidationResponse::class)))
    }

    /**
     * cardId is passed through unchanged; the method does no checking of its own on it.
     */
    override fun deleteCard(cardId: String): Observable<CardDeleteResponse> {
        return payService
                .deleteCard(appConfig.localeApp, cardId)
                .compose(checker.checkAuthAndMap((CardDeleteResponse::class)))
    }

    override fun createOrder(req : OrderRequest) : Observable<ECommOrder> {
        // Takes the same arguments as validate, plus srcAccDataSystemAccNumber after the source
        // method id.
        return payService
                .createOrder(appConfig.localeApp,
                        req.transferType,
                        req.paymentToken,
                        req.srcAccType,
                        req.srcAccCurrencyId,
                        req.srcAccDataMethodId.toString(),
                        req.srcAccDataSystemAccNumber,
                        req.dstAccType,
                        req.dstAccNumber,
                        req.dstAccCurrencyId,
                        req.dstAccDataMethodId,
                        req.srcAmount,
                        req.dstAmount)
                .compose(checker.checkAuthAndMap((ECommOrder::class)))
    }

    override fun createTransfer(req : TransferRequest) : Observable<TransferResponse> {
        // Finishes a transfer by sending the payment method and the payment and transaction
        // tokens; the other fields used by the order and calculation calls are not sent here.
        return payService
                .transferCreate(appConfig.localeApp,
                        req.paymentMethod,
                        req.paymentToken,
                        req.transactionToken)
                .compose(checker.checkAuthAndMap((TransferResponse::class)))
    }

    /**
     * The single req.amount is read against the field the user is editing. For example, an amount
     * typed into the destination field goes to calculateDst.
     */
    override fun calculate(req: CalcRequest, activeField: CalculateFragmentPresenter.ActiveField) : Observable<CalcResponse> {
        // As an expression without an else branch, this when must cover every ActiveField value,
        // so adding a new value forces a new branch here before the code compiles.
        return when(activeField) {
            CalculateFragmentPresenter.ActiveField.DESTINATION -> {
                payService
                        .calculateDst(appConfig.localeApp,
                                req.transferType,
                                req.paymentToken,
                                req.srcAccType,
                                req.srcAccCurrencyId,
                                req.srcAccDataMethodId,
                                req.dstAccType,
                                req.dstAccNumber,
                                req.dstAccCurrencyId,
                                req.dstAccDataMethodId,
                                req.amount)
                        .compose(checker.checkAuthAndMap((CalcResponse::class)))

            }
            // The arguments match the DESTINATION branch exactly; only the endpoint differs.
            CalculateFragmentPresenter.ActiveField.SOURCE -> {
                payService
                        .calculateSrc(appConfig.localeApp,
                                req.transferType,
                                req.paymentToken,
                                req.srcAccType,
                                req.srcAccCurrencyId,
                                req.srcAccDataMethodId,
                                req.dstAccType,
                                req.dstAccNumber,
                                req.dstAccCurrencyId,
                                req.dstAccDataMethodId,
                                req.amount)
                        .compose(checker.checkAuthAndMap((CalcResponse::class)))
            }
        }

    }
}
