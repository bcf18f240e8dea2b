/*
 * Emulates the payment backend behind IPaymentNetworkManager with canned data, so screens can run
 * without a server. Most methods ignore their request and wrap fixed objects in an RxJava
 * Observable, or objects parsed with Gson from the JSON string properties at the end of the class.
 * Many of these Observables are delayed by one to two seconds to imitate network latency. The only
 * mutable state is mCards: getCardList fills it with generated cards when it is empty and
 * deleteCard removes from it, so both calls must go to the same instance for a deletion to show
 * up. Each response object is built when the method is called, not when the Observable is
 * subscribed.
 */
package ru.alrevo.payment.network.manager

import com.google.gson.GsonBuilder

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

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
import ru.alrevo.payment.model.network.response.calc.Calculation
import ru.alrevo.payment.model.network.response.calc.Commission
import ru.alrevo.payment.model.network.response.calc.CommissionAttributes
import ru.alrevo.payment.model.network.response.card.Card
import ru.alrevo.payment.model.network.response.card.CardDeleteResponse
import ru.alrevo.payment.model.network.response.card.CardList
import ru.alrevo.payment.model.network.response.card.CardSettings
import ru.alrevo.payment.model.network.response.eCommOrder.ECommOrder
import ru.alrevo.payment.model.network.response.history.HistoryItem
import ru.alrevo.payment.model.network.response.history.HistoryList
import ru.alrevo.payment.model.network.response.payture.PaytureResponse
import ru.alrevo.payment.model.view_model.HistoryStatus

/**
 * класс для фальшивой эмуляции сервера.
 */
class MockManager : IPaymentNetworkManager {

    /**
     * хранилище карточек для операций получения списка и удаления.
     */
    var mCards: MutableList<Card> = arrayListOf()

    /**
     * Emits one successful token response at once, with no delay, so a subscriber gets it
     * synchronously on the subscribing thread.
     */
    override fun getAuthToken(): Observable<AuthTokenForWebView> {
        return Observable.just(AuthTokenForWebView(true, "token_123"))
    }

    override fun getAuthTokenWithUserAgent(): Observable<AuthTokenForWebView> {
        TODO("Not yet implemented")
    }

    /**
     * The request is ignored: every call returns the same ten items with the same four fixed
     * numbers. The value is emitted after one second; delay(long, TimeUnit) runs on RxJava's
     * computation scheduler, so subscribers receive it off the calling thread unless they
     * observeOn another one.
     */
    override fun getHistory(req: HistoryRequest): Observable<HistoryList> {
        return Observable.just(HistoryList(getHistoryItemsList(), 1, 4, 2, 3))
            .delay(1, TimeUnit.SECONDS)
    }

    /**
     * Builds a fresh list on each call, so callers may mutate the result without affecting later
     * calls. Of the ten items, three are PLACED, one DECLINED, five IN_PROCESSING and one
     * ACHIEVED. Only the second item has id 2 and all others have id 1, so the ids do not tell the
     * items apart.
     */
    private fun getHistoryItemsList(): ArrayList<HistoryItem> {
        // Statuses are passed as the enum constant names, so the strings match HistoryStatus
        // exactly, and renaming a constant changes what these items carry.
        val status_in_process = HistoryStatus.IN_PROCESSING.name
        val status_declined = HistoryStatus.DECLINED.name
        val status_placed = HistoryStatus.PLACED.name
        val status_achieved = HistoryStatus.ACHIEVED.name
        // The same two names fill the same positions in every item, so all entries differ only in
        // id, dates, amount, currency, number and status.
        val name1 = "qwe"
        val name2 = "ewq"

        // Each item repeats one timestamp in all three date positions, and the fifth, seventh,
        // ninth and tenth items are identical apart from their status, as are the fourth and
        // sixth.
        return arrayListOf(
            HistoryItem(1, false, "1999-12-12 11:11:11", "1999-12-12 11:11:11", "1999-12-12 11:11:11",
                "1000", "RUR", "TRA", name1, "11111", name2, "dstName", "11111", status_placed, "deposit", false),
            HistoryItem(2, false, "2000-01-01 12:12:12", "2000-01-01 12:12:12", "2000-01-01 12:12:12",
                "2000", "USD", "TRA", name1, "22222", name2, "dstName", "22222", status_declined, "deposit", false),
            HistoryItem(1, false, "2001-02-02 12:12:12", "2001-02-02 12:12:12", "2001-02-02 12:12:12",
                "3000", "USD", "TRA", name1, "33333", name2, "dstName", "33333", status_in_process, "deposit", false),
            HistoryItem(1, false, "2002-03-03 13:13:13", "2002-03-03 13:13:13", "2002-03-03 13:13:13",
                "4000", "RUR", "TRA", name1, "44444", name2, "dstName", "44444", status_placed, "deposit", false),
            HistoryItem(1, false, "2001-02-02 12:12:12", "2001-02-02 12:12:12", "2001-02-02 12:12:12",
                "3000", "USD", "TRA", name1, "33333", name2, "dstName", "33333", status_in_process, "deposit", false),
            HistoryItem(1, false, "2002-03-03 13:13:13", "2002-03-03 13:13:13", "2002-03-03 13:13:13",
                "4000", "RUR", "TRA", name1, "44444", name2, "dstName", "44444", status_achieved, "deposit", false),
            HistoryItem(1, false, "2001-02-02 12:12:12", "2001-02-02 12:12:12", "2001-02-02 12:12:12",
                "3000", "USD", "TRA", name1, "33333", name2, "dstName", "33333", status_in_process, "deposit", false),
            HistoryItem(1, false, "2002-03-03 13:13:13", "2002-03-03 13:13:13", "2002-03-03 13:13:13",
                "4000", "RUR", "TRA", name1, "44444", name2, "dstName", "44444", status_placed, "deposit", false),
            HistoryItem(1, false, "2001-02-02 12:12:12", "2001-02-02 12:12:12", "2001-02-02 12:12:12",
                "3000", "USD", "TRA", name1, "33333", name2, "dstName", "33333", status_in_process, "deposit", false),
            HistoryItem(1, false, "2001-02-02 12:12:12", "2001-02-02 12:12:12", "2001-02-02 12:12:12",
                "3000", "USD", "TRA", name1, "33333", name2, "dstName", "33333", status_in_process, "deposit", false))
    }

    /**
     * Observable.never() emits nothing and never completes or errors, so a subscriber waiting for
     * a transfer result keeps waiting until it disposes the subscription itself.
     */
    override fun createTransfer(req: TransferRequest): Observable<TransferResponse> {
        return Observable.never()
    }

    /**
     * Removal happens at once, when deleteCard is called, not when the returned Observable is
     * subscribed or after its delay. An id that matches no card leaves mCards unchanged and still
     * yields success true. If every card is removed, the next getCardList sees an empty list and
     * generates new cards with new random ids.
     */
    override fun deleteCard(cardId: String): Observable<CardDeleteResponse> {
        mCards.removeAll { it.cardId == cardId }
        // The response always reports success and arrives two seconds later, whatever removeAll
        // returned.
        return Observable.just(CardDeleteResponse(true)).delay(2, TimeUnit.SECONDS)
    }

    /**
     * Returns a fixed settings value immediately; nothing here depends on mCards or earlier calls.
     */
    override fun getCardSettings(): Observable<CardSettings> {
        return Observable.just(CardSettings("123456qwe"))
    }

    /**
     * The request is ignored and mCards is not touched, so a card "added" here never appears in a
     * later getCardList. The fixed response is emitted after two seconds.
     */
    override fun addNewCard(req: AddNewCardRequest): Observable<PaytureResponse> {
        return Observable.just(PaytureResponse("login", true, "12****678932",
            "card_id_123"))
            .delay(2, TimeUnit.SECONDS)
    }

    /**
     * Parses mockPreparation on every call. Because Observable.just takes an already computed
     * value, a Gson parse error is thrown from preparation() itself rather than delivered as
     * onError. Gson fills only fields whose names, or serialized names, match the JSON keys and
     * skips unknown keys, so renaming a field in PaymentPreparation silently leaves it unset here.
     */
    override fun preparation(): Observable<PaymentPreparation> {
        return Observable.just(GsonBuilder().create()
            .fromJson(mockPreparation, PaymentPreparation::class.java))
            .delay(1, TimeUnit.SECONDS)
    }

    /**
     * Serves the shared mCards list, generating it only when it is empty. Successive calls
     * therefore return the same cards, with deletions made through deleteCard already applied.
     */
    override fun getCardList(): Observable<CardList> {
        // A new CardList is built per call; only its success flag and data are set here.
        val list = CardList().apply { success = true }

        // Regeneration is triggered only by emptiness, so the cards stay stable until all of them
        // are deleted.
        if (mCards.isEmpty()) {
            // counts down from 5 and stops once the value is no longer above 2
            var count = 5
            // The lambda yields 5, 4 and 3 and then null, which ends the sequence, so exactly
            // three cards are created, with second arguments "5", "4" and "3", and count is left
            // at 1. The first argument appends Math.random() to a fixed prefix, so each generation
            // produces new values that are unlikely to repeat.
            mCards = generateSequence {
                (count--).takeIf { it > 2 }
            }.map { Card("1234567${Math.random()}", "$it", "123", false, "12**3456") }.toMutableList()
        }
        // Assigns mCards as the response data, so what getCardList reports is whatever deleteCard
        // has left in the shared list by the time of the call.
        list.data = mCards

        // The one-second delay applies only to emission; the list was already chosen when the
        // method ran.
        return Observable.just(list).delay(1, TimeUnit.SECONDS)
    }

    /**
     * Every request is reported valid, immediately and with no delay, whatever its content.
     */
    override fun validate(req: ValidationRequest): Observable<ValidationResponse> {
        return Observable.just(ValidationResponse().apply { success = true })
    }

    /**
     * Parses mockGOOGLEPAYOrder on each call, eagerly as in preparation, so a mismatch between the
     * JSON and ECommOrder fails inside createOrder before any subscriber is involved. The request
     * is ignored, and the parsed order is emitted after one second.
     */
    override fun createOrder(req: OrderRequest): Observable<ECommOrder> {
        return Observable.just(GsonBuilder().create()
                .fromJson(mockGOOGLEPAYOrder, ECommOrder::class.java))
            .delay(1, TimeUnit.SECONDS)
    }

    /**
     * Only activeField affects the result; the CalcRequest is not read. The response always
     * reports success and arrives after 1500 milliseconds.
     */
    override fun calculate(req: CalcRequest, activeField: CalculateFragmentPresenter.ActiveField): Observable<CalcResponse> {
        return Observable.just(CalcResponse(true, getData(activeField)))
            .delay(1500, TimeUnit.MILLISECONDS)
    }

    /**
     * Builds a Calculation whose first amount is always "100" and whose second depends on which
     * field the user is editing. The remaining arguments, including the single commission entry,
     * are the same in every case.
     */
    private fun getData(activeField: CalculateFragmentPresenter.ActiveField): Calculation {
        return Calculation(
            "100",
            when (activeField) {
                // With DESTINATION active, both amount arguments are "100".
                CalculateFragmentPresenter.ActiveField.DESTINATION -> "100"
                // With SOURCE active, the pair becomes "100" and "5000". This when has no else
                // branch, so it compiles only while these two cases cover every ActiveField value;
                // adding a value requires a branch here.
                CalculateFragmentPresenter.ActiveField.SOURCE -> "5000"
            },
            true,
            "convert rate amount",
            "convert rate amount pair",
            listOf(Commission(0.212f, "RUR", 111, "Комиссия -",
                CommissionAttributes(true, 1))))
    }

    /**
     * Raw JSON for the order returned by createOrder: a success flag and a data object holding an
     * empty warnings list and serverFields, which contain the gateway settings, the allowed card
     * classes, payment methods and card networks, and the redirect and callback values. Its keys
     * must match ECommOrder's Gson mapping; an explicit null, as for redirectMethod, leaves that
     * field null after parsing.
     */
    val mockGOOGLEPAYOrder: String = """{
    "success": true,
    "data": {
        "warnings": [],
        "serverFields": {
            "fields": {
                "gateway": "rbkmoney",
                "gatewayMerchantId": "rbkmoney-test",
                "tokenizationType": "PAYMENT_GATEWAY",
                "cardClass": [
                    "CARD_CLASS_CREDIT",
                    "CARD_CLASS_DEBIT",
                    "CARD_CLASS_PREPAID"
                ],
                "allowedPaymentMethods": [
                    "CARD",
                    "TOKENIZED_CARD"
                ],
                "allowedCardNetworks": [
                    "MASTERCARD",
                    "VISA"
                ]
            },
            "redirectUrl": "",
            "redirectMethod": null,
            "callbackUrl": "https://payment.example/callback/rbkmoney_google_pay/rbkmoney_google_pay_deposit/internal/"
        }
    }
}"""

    /**
     * A larger preparation payload on one line, with three source methods and many destination
     * entries carrying ids 7 and 8. preparation() parses mockPreparation, not this string, so
     * switching to this data means changing the property that preparation() reads.
     */
    val mockPreparationWithGooglepay: String = """{"success":true,"data":{"paymentToken":"7bd49551bce6158221dc96406e9b76c8","srcMethodList":[{"id":162,"name":"ApplePay","alias":"apple_pay","frontName":null,"balance":null,"comment":"2% (test)","description":null,"currencyIds":[840,978],"accounts":[{"type":"apple_pay_payture","number":"","currencyId":840,"typeDisplayName":null,"data":{"methodId":162}},{"type":"apple_pay_payture","number":"","currencyId":978,"typeDisplayName":null,"data":{"methodId":162}}]},{"id":171,"name":"","alias":"payture","frontName":null,"balance":null,"comment":"","description":null,"currencyIds":[840,978],"accounts":[{"type":"payture","number":"","currencyId":840,"typeDisplayName":null,"data":{"methodId":171}},{"type":"payture","number":"","currencyId":978,"typeDisplayName":null,"data":{"methodId":171}}]},{"id":196,"name":"Google Pay","alias":"rbkmoney_google_pay","frontName":null,"balance":null,"comment":"","description":null,"currencyIds":[840,978],"accounts":[{"type":"rbkmoney_google_pay","number":"","currencyId":840,"typeDisplayName":null,"data":{"methodId":196}},{"type":"rbkmoney_google_pay","number":"","currencyId":978,"typeDisplayName":null,"data":{"methodId":196}}]}],"dstMethod":null,"dstMethodList":[{"id":7,"name":"RUR9900034","alias":"RUR9900034","frontName":"Transitory Account","balance":"0 RUR","comment":null,"accounts":[{"type":"purse","number":"RUR9900034","currencyId":643,"typeDisplayName":null,"data":{"methodId":7}}]},{"id":7,"name":"USD9900034","alias":"USD9900034","frontName":"Transitory Account","balance":"0 USD","comment":null,"accounts":[{"type":"purse","number":"USD9900034","currencyId":840,"typeDisplayName":null,"data":{"methodId":7}}]},{"id":7,"name":"EUR9900034","alias":"EUR9900034","frontName":"Transitory Account","balance":"0 EUR","comment":null,"accounts":[{"type":"purse","number":"EUR9900034","currencyId":978,"typeDisplayName":null,"data":{"methodId":7}}]},{"id":7,"name":"GLD9900034","alias":"GLD9900034","frontName":"Transitory Account","balance":"0 GLD","comment":null,"accounts":[{"type":"purse","number":"GLD9900034","currencyId":10959,"typeDisplayName":null,"data":{"methodId":7}}]},{"id":7,"name":"xRUR9900034","alias":"xRUR9900034","frontName":"Transitory Account","balance":"0 RUR","comment":null,"accounts":[{"type":"purse","number":"xRUR9900034","currencyId":643,"typeDisplayName":null,"data":{"methodId":7}}]},{"id":7,"name":"xUSD9900034","alias":"xUSD9900034","frontName":"Transitory Account","balance":"0 USD","comment":null,"accounts":[{"type":"purse","number":"xUSD9900034","currencyId":840,"typeDisplayName":null,"data":{"methodId":7}}]},{"id":7,"name":"xEUR9900034","alias":"xEUR9900034","frontName":"Transitory Account","balance":"0 EUR","comment":null,"accounts":[{"type":"purse","number":"xEUR9900034","currencyId":978,"typeDisplayName":null,"data":{"methodId":7}}]},{"id":7,"name":"xGLD9900034","alias":"xGLD9900034","frontName":"Transitory Account","balance":"0 GLD","comment":null,"accounts":[{"type":"purse","number":"xGLD9900034","currencyId":10959,"typeDisplayName":null,"data":{"methodId":7}}]},{"id":8,"name":"6026613","alias":"6026613","frontName":"Trading Account","balance":"0.00 USD","comment":null,"accounts":[{"type":"mt4","number":"6026613","currencyId":840,"typeDisplayName":"standard.mt4","data":{"methodId":8}}]},{"id":8,"name":"5449087","alias":"5449087","frontName":"Trading Account","balance":"0.00 USD","comment":null,"accounts":[{"type":"mt4","number":"5449087","currencyId":840,"typeDisplayName":"standard.mt4","data":{"methodId":8}}]},{"id":8,"name":"5827236","alias":"5827236","frontName":"Trading Account","balance":"0.00 USD","comment":null,"accounts":[{"type":"mt4","number":"5827236","currencyId":840,"typeDisplayName":"pro.ecn.mt4","data":{"methodId":8}}]},{"id":8,"name":"6026614","alias":"6026614","frontName":"Trading Account","balance":"0.00 RUR","comment":null,"accounts":[{"type":"mt4","number":"6026614","currencyId":643,"typeDisplayName":"standard.mt4","data":{"methodId":8}}]},{"id":8,"name":"5449088","al
    ias":"5449088","frontName":"Trading Account","balance":"0.00 RUR","comment":null,"accounts":[{"type":"mt4","number":"5449088","currencyId":643,"typeDisplayName":"standard.mt4","data":{"methodId":8}}]},{"id":8,"name":"6026615","alias":"6026615","frontName":"Trading Account","balance":"0.00 EUR","comment":null,"accounts":[{"type":"mt4","number":"6026615","currencyId":978,"typeDisplayName":"standard.mt4","data":{"methodId":8}}]},{"id":8,"name":"5449089","alias":"5449089","frontName":"Trading Account","balance":"0.00 GLD","comment":null,"accounts":[{"type":"mt4","number":"5449089","currencyId":10959,"typeDisplayName":"standard.mt4","data":{"methodId":8}}]},{"id":8,"name":"6026616","alias":"6026616","frontName":"Trading Account","balance":"0.00 EUR","comment":null,"accounts":[{"type":"mt4","number":"6026616","currencyId":978,"typeDisplayName":"standard.mt4","data":{"methodId":8}}]},{"id":8,"name":"6026617","alias":"6026617","frontName":"Trading Account","balance":"10000.00 USD","comment":null,"accounts":[{"type":"mt4","number":"6026617","currencyId":840,"typeDisplayName":"pamm.standard.mt4","data":{"methodId":8}}]},{"id":8,"name":"5827239","alias":"5827239","frontName":"Trading Account","balance":"0.00 USD","comment":null,"accounts":[{"type":"mt4","number":"5827239","currencyId":840,"typeDisplayName":"pro.ecn.mt4","data":{"methodId":8}}]},{"id":8,"name":"1750975","alias":"1750975","frontName":"Trading Account","balance":"0.00 USC","comment":null,"accounts":[{"type":"mt4","number":"1750975","currencyId":10840,"typeDisplayName":"nano.mt4","data":{"methodId":8}}]},{"id":8,"name":"25747146","alias":"25747146","frontName":"Trading Account","balance":"0 EUR","comment":null,"accounts":[{"type":"bali","number":"25747146","currencyId":978,"typeDisplayName":"alrevo.binary","data":{"methodId":8}}]},{"id":8,"name":"25747147","alias":"25747147","frontName":"Trading Account","balance":"0 EUR","comment":null,"accounts":[{"type":"bali","number":"25747147","currencyId":978,"typeDisplayName":"alrevo.binary","data":{"methodId":8}}]},{"id":8,"name":"25747163","alias":"25747163","frontName":"Trading Account","balance":"0 USD","comment":null,"accounts":[{"type":"bali","number":"25747163","currencyId":840,"typeDisplayName":"alrevo.binary","data":{"methodId":8}}]},{"id":8,"name":"25747164","alias":"25747164","frontName":"Trading Account","balance":"0 EUR","comment":null,"accounts":[{"type":"bali","number":"25747164","currencyId":978,"typeDisplayName":"alrevo.binary","data":{"methodId":8}}]},{"id":8,"name":"25747216","alias":"25747216","frontName":"Trading Account","balance":"0 USD","comment":null,"accounts":[{"type":"bali","number":"25747216","currencyId":840,"typeDisplayName":"alrevo.binary","data":{"methodId":8}}]},{"id":8,"name":"25747217","alias":"25747217","frontName":"Trading Account","balance":"0 USD","comment":null,"accounts":[{"type":"bali","number":"25747217","currencyId":840,"typeDisplayName":"alrevo.binary","data":{"methodId":8}}]},{"id":8,"name":"25747220","alias":"25747220","frontName":"Trading Account","balance":"0 RUR","comment":null,"accounts":[{"type":"bali","number":"25747220","currencyId":643,"typeDisplayName":"alrevo.binary","data":{"methodId":8}}]},{"id":8,"name":"25747271","alias":"25747271","frontName":"Trading Account","balance":"0 RUR","comment":null,"accounts":[{"type":"bali","number":"25747271","currencyId":643,"typeDisplayName":"alrevo.binary","data":{"methodId":8}}]}]}}"""

    /**
     * Raw JSON that preparation() parses into PaymentPreparation: a success flag, a payment token,
     * two source methods, each listing its currency ids and one account, a null dstMethod and
     * eight destination entries, all with id 7 and one purse account each. Any field added to
     * PaymentPreparation stays unset in the mock until a matching key is added here.
     */
    val mockPreparation: String = """{
    "success": true,
    "data": {
        "paymentToken": "58134d5faff900f3cfa6e463e6626ee4",
        "srcMethodList": [
            {
                "id": 162,
                "name": "ApplePay",
                "alias": "apple_pay",
                "frontName": null,
                "balance": null,
                "comment": "будет компенсирована",
                "description": "Минимальная сумма пополнения 300 RUR",
                "currencyIds": [
                    643
, 840                ],
                "accounts": [
                    {
                        "type": "apple_pay_payture",
                        "number": "",
                        "currencyId": 643,
                        "typeDisplayName": null,
                        "data": {
                            "methodId": 162
                        }
                    }
                ]
            },
            {
                "id": 171,
                "name": "ecommpay_gate",
                "alias": "ecommpay_gate",
                "frontName": null,
                "balance": null,
                "comment": "2.5%",
                "description": "Минимальная сумма пополнения 300 RUR ",
                "currencyIds": [
                    643, 840
                ],
                "accounts": [
                    {
                        "type": "ecommpay_gate",
                        "number": "",
                        "currencyId": 643,
                        "typeDisplayName": null,
                        "data": {
                            "methodId": 171
                        }
                    }
                ]
            }
        ],
        "dstMethod": null,
        "dstMethodList": [
            {
                "id": 7,
                "name": "RUR9900035",
                "alias": "RUR9900035",
                "frontName": "Лицевой счет",
                "balance": "0 RUR",
                "comment": null,
                "accounts": [
                    {
                        "type": "purse",
                        "number": "RUR9900035",
                        "currencyId": 643,
                        "typeDisplayName": null,
                        "data": {
                            "methodId": 7
                        }
                    }
                ]
            },
            {
                "id": 7,
                "name": "USD9900035",
                "alias": "USD9900035",
                "frontName": "Лицевой счет",
                "balance": "0 USD",
                "comment": null,
                "accounts": [
                    {
                        "type": "purse",
                        "number": "USD9900035",
                        "currencyId": 840,
                        "typeDisplayName": null,
                        "data": {
                            "methodId": 7
                        }
                    }
                ]
            },
            {
                "id": 7,
                "name": "EUR9900035",
                "alias": "EUR9900035",
                "frontName": "Лицевой счет",
                "balance": "0 EUR",
                "comment": null,
                "accounts": [
                    {
                        "type": "purse",
                        "number": "EUR9900035",
                        "currencyId": 978,
                        "typeDisplayName": null,
                        "data": {
                            "methodId": 7
                        }
                    }
                ]
            },
            {
                "id": 7,
                "name": "GLD9900035",
                "alias": "GLD9900035",
                "frontName": "Лицевой счет",
                "balance": "0 GLD",
                "comment": null,
                "accounts": [
                    {
                        "type": "purse",
                        "number": "GLD9900035",
                        "currencyId": 10959,
                        "typeDisplayName": null,
                        "data": {
                            "methodId": 7
                        }
                    }
                ]
            },
            {
                "id": 7,
                "name": "xRUR9900035",
                "alias": "xRUR9900035",
                "frontName": "Лицевой счет",
                "balance": "0 RUR",
                "comment": null,
                "accounts": [
                    {
                        "type": "purse",
                        "number": "xRUR9900035",
                        "currencyId": 643,
                        "typeDisplayName": null,
                        "data": {
                            "methodId": 7
                        }
                    }
                ]
            },
            {
                "id": 7,
                "name": "xUSD9900035",
                "alias": "xUSD9900035",
                "frontName": "Лицевой счет",
                "balance": "0 USD",
                "comment": null,
                "accounts": [
                    {
                        "type": "purse",
                        "number": "xUSD9900035",
                        "currencyId": 840,
                        "typeDisplayName": null,
                        "data": {
                            "methodId": 7
                        }
                    }
                ]
            },
            {
                "id": 7,
                "name": "xEUR9900035",
                "alias": "xEUR9900035",
                "frontName": "Лицевой счет",
                "balance": "0 EUR",
                "comment": null,
                "accounts": [
                    {
                        "type": "purse",
                        "number": "xEUR9900035",
                        "currencyId": 978,
                        "typeDisplayName": null,
                        "data": {
                            "methodId": 7
                        }
                    }
                ]
            },
            {
                "id": 7,
                "name": "xGLD9900035",
                "alias": "xGLD9900035",
                "frontName": "Лицевой счет",
                "balance": "0 GLD",
                "comment": null,
                "accounts": [
                    {
                        "type": "purse",
                        "number": "xGLD9900035",
                        "currencyId": 10959,
                        "typeDisplayName": null,
                        "data": {
                            "methodId": 7
                        }
                    }
                ]
            }
        ]
    }
}"""
}
