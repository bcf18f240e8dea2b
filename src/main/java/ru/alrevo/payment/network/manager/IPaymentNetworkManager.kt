/*
 * Declares the payment network layer. Each method returns an RxJava Observable of a typed response
 * model rather than the raw ResponseBody that IPayService yields. None takes a locale. Calls that
 * carry payment data take request objects instead of IPayService's long per-field argument lists.
 */
package ru.alrevo.payment.network.manager

import io.reactivex.Observable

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

interface IPaymentNetworkManager {
	fun getAuthToken(): Observable<AuthTokenForWebView>
	/**
	 * Pairs with getAuthToken; IPayService has a matching auth_token call that posts a UserAgent
	 * body.
	 */
	fun getAuthTokenWithUserAgent(): Observable<AuthTokenForWebView>
	fun preparation(): Observable<PaymentPreparation>

	// region history
	fun getHistory(req: HistoryRequest): Observable<HistoryList>
	// endregion history

	// region add_card
	fun getCardList(): Observable<CardList>
	fun getCardSettings(): Observable<CardSettings>
	fun addNewCard(req: AddNewCardRequest): Observable<PaytureResponse>
	/**
	 * Takes only the card id, matching the single cardId form field of IPayService.deleteCard.
	 */
	fun deleteCard(cardId: String): Observable<CardDeleteResponse>
	// endregion add_card

	fun createOrder(req: OrderRequest): Observable<ECommOrder>
	fun createTransfer(req: TransferRequest): Observable<TransferResponse>
	/**
	 * IPayService has two calculate calls, one sending srcAmount and one sending dstAmount; here a
	 * single method takes CalculateFragmentPresenter.ActiveField alongside the request.
	 */
	fun calculate(req: CalcRequest, activeField: CalculateFragmentPresenter.ActiveField): Observable<CalcResponse>
	fun validate(req: ValidationRequest): Observable<ValidationResponse>
}
