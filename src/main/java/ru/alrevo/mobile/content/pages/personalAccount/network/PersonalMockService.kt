/*
 * Serves the personal-account network interface from canned JSON instead of real HTTP calls. Most
 * Rx methods wrap a fixed string from the companion object in an application/json ResponseBody and
 * emit it once after a 1 or 2 second delay, so callers still see some latency. getHistoryList
 * instead emits two bodies in turn, so a subscriber sees one transfer's status change between
 * them. Several methods return Observable.never(), and the two suspend functions return fixed
 * objects at once. No state is kept between calls, so the methods can be called in any order.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.openNewAcc.OpenNewAccResponse
import ru.alrevo.payment.model.network.response.AuthTokenForWebView
import ru.alrevo.payment.network.manager.UserAgent

/**
 * Being open, a subclass can override single endpoints and inherit the other canned replies.
 */
open class PersonalMockService : IPersonalNetworkService {

    // Emits the two history snapshots one after another, three seconds apart.
    override fun getHistoryList(page: Int, account: String): Observable<ResponseBody> {

        // The array is built once per call, so every subscriber to the same returned Observable
        // gets the same two ResponseBody instances rather than fresh ones.
        var bodys = arrayOf(
            ResponseBody.create("application/json".toMediaTypeOrNull(), HISTORY),
            ResponseBody.create("application/json".toMediaTypeOrNull(), HISTORY_2)
        )

        // interval emits 0 at 3 s and 1 at 6 s, and map uses that counter as the array index: 0
        // gives HISTORY, 1 gives HISTORY_2. take(2) completes after the second item and disposes
        // the timer, so index 2 never reaches map; without it the third tick would throw
        // ArrayIndexOutOfBoundsException. interval runs on RxJava's computation scheduler, so
        // consumers must observeOn whatever thread they need.
        return Observable
                .interval(3, TimeUnit.SECONDS)
                .map { bodys[it.toInt()] }
                .take(2)
    }

    /**
     * Emits one body and completes after 1 s; delay also moves the emission onto the computation
     * scheduler.
     */
    override fun getTransitory(): Observable<ResponseBody> = Observable
            .just(ResponseBody.create("application/json".toMediaTypeOrNull(), TRANSITORY))
            .delay(1, TimeUnit.SECONDS)


    /**
     * Same single-item, 1 s pattern with the fixed BALANCE payload.
     */
    override fun getBalance(): Observable<ResponseBody> = Observable
            .just(ResponseBody.create("application/json".toMediaTypeOrNull(), BALANCE))
            .delay(1, TimeUnit.SECONDS)

    /**
     * All four paging and filter arguments are ignored, so every page request gets the same empty
     * list.
     */
    override fun getTrading(
            isShownAtMainPage: Int?,
            page: Int?,
            perPage: Int?,
            isDemo: Int?
    ): Observable<ResponseBody> = Observable
            .just(ResponseBody.create("application/json".toMediaTypeOrNull(), TRADING_EMPTY))
            .delay(1, TimeUnit.SECONDS)

    /**
     * The inputs are ignored: the returned account's currency, name and balance come from
     * NEW_ACCOUNT_CREATED, whatever was passed in.
     */
    override fun openAccountPost(
            accName: String,
            currency: String,
            balance: Double?
    ): Observable<ResponseBody> = Observable
            .just(ResponseBody.create("application/json".toMediaTypeOrNull(), NEW_ACCOUNT_CREATED))
            .delay(2, TimeUnit.SECONDS)

    /**
     * Returns a fixed response without suspending or delaying, unlike the Rx methods.
     */
    override suspend fun openDefaultDemoAccount(
        accName: String,
        currency: String,
        balance: Double
    ) = OpenNewAccResponse(true, null)


    /**
     * The reply does not echo the arguments: platformType, accountNumber and show always come from
     * SHOW_AT_MAIN_PAGE.
     */
    override fun showAtMainPage(
            platformType: String,
            accountNumber: String,
            show: Int
    ): Observable<ResponseBody> = Observable
            .just(ResponseBody.create("application/json".toMediaTypeOrNull(), SHOW_AT_MAIN_PAGE))
            .delay(2, TimeUnit.SECONDS)

    /**
     * Observable.never() emits no item, no completion and no error, so a subscriber waiting here
     * keeps waiting unless it adds its own timeout.
     */
    override fun accountActivationStatus(
            platformType: String,
            accountId: String
    ): Observable<ResponseBody> = Observable.never()

    /**
     * Also never emits or terminates, like accountActivationStatus.
     */
    override fun authToken(): Observable<ResponseBody> = Observable.never()

    /**
     * Never emits or terminates, so a password-change flow never reaches its success or error
     * branch.
     */
    override fun changePass(
            platformType: String,
            accountNumber: String,
            password: String,
            confirmCode: String?
    ): Observable<ResponseBody> = Observable.never()

    /**
     * Never emits or terminates, whatever balance is passed.
     */
    override fun changeDemoBalance(
            platformType: String,
            accountNumber: String,
            balance: String
    ): Observable<ResponseBody>  = Observable.never()

    /**
     * Emits the minimal LEVERAGE body after 2 s, whatever leverage or code is passed.
     */
    override fun changeLeverage(
            platformType: String,
            accountNumber: String,
            leverage: Int,
            confirmCode: String?
    ): Observable<ResponseBody> = Observable
            .just(ResponseBody.create("application/json".toMediaTypeOrNull(), LEVERAGE))
            .delay(2, TimeUnit.SECONDS)

    /**
     * Uses the ByteArray overload of ResponseBody.create. Kotlin's toByteArray() encodes as UTF-8
     * by default, so the non-ASCII text in openAccString reaches the parser as UTF-8 bytes.
     */
    override fun openAccount(): Observable<ResponseBody> = Observable.just(ResponseBody.create("application/json".toMediaTypeOrNull(), openAccString.toByteArray()))
            .delay(1, TimeUnit.SECONDS)


    /**
     * The payloads are compile-time constants, shared by all instances and inlined where they are
     * used.
     */
    companion object {

        // Describes one account group holding two account types. Each type lists its currencies, a
        // minAmount per currency in tradingRequirements, a leverage min/max and a spread array.
        // The second type has min and max leverage both at 500, which fixes its leverage at one
        // value. contests is an empty array.
        private const val openAccString =
                "{\n" +
                        "  \"data\": {\n" +
                        "    \"accountGroups\": [\n" +
                        "      {\n" +
                        "        \"name\": \"independent\",\n" +
                        "        \"displayName\": \"Самостоятельная торговля\",\n" +
                        "        \"description\": \"Откройте торговый счет и начните зарабатывать на международном валютном рынке уже сегодня!\",\n" +
                        "        \"accountTypes\": [\n" +
                        "          {\n" +
                        "            \"optionalDisplayName\": \"\",\n" +
                        "            \"description\": \"Оптимальный счет для начала работы на Форекс, который подходит как новичкам, так и опытным трейдерам.\",\n" +
                        "            \"displayName\": \"standard.mt4\",\n" +
                        "            \"viewName\": \"standard.mt4\",\n" +
                        "            \"isDemo\": false,\n" +
                        "            \"currencies\": [\n" +
                        "              \"USD\",\n" +
                        "              \"EUR\",\n" +
                        "              \"RUR\",\n" +
                        "              \"GLD\"\n" +
                        "            ],\n" +
                        "            \"isAgreementRequired\": false,\n" +
                        "            \"tradingRequirements\": [\n" +
                        "              {\n" +
                        "                \"minAmount\": 100,\n" +
                        "                \"currency\": \"USD\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"minAmount\": 100,\n" +
                        "                \"currency\": \"EUR\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"minAmount\": 6000,\n" +
                        "                \"currency\": \"RUR\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"minAmount\": 100,\n" +
                        "                \"currency\": \"GLD\"\n" +
                        "              }\n" +
                        "            ],\n" +
                        "            \"platformName\": \"MetaTrader 4\",\n" +
                        "            \"specification\": {\n" +
                        "              \"leverages\": {\n" +
                        "                \"min\": 10,\n" +
                        "                \"max\": 1000\n" +
                        "              },\n" +
                        "              \"spread\": [\n" +
                        "                0.3\n" +
                        "              ]\n" +
                        "            }\n" +
                        "          },\n" +
                        "          {\n" +
                        "            \"optionalDisplayName\": \"\",\n" +
                        "            \"description\": \"Счет позволяет работать на Форекс с минимальным риском благодаря уменьшению в 100 раз объема средств, необходимых для торговли.\",\n" +
                        "            \"displayName\": \"nano.mt4\",\n" +
                        "            \"viewName\": \"nano.mt4\",\n" +
                        "            \"isDemo\": false,\n" +
                        "            \"currencies\": [\n" +
                        "              \"USC\",\n" +
                        "              \"EUC\"\n" +
                        "            ],\n" +
                        "            \"isAgreementRequired\": false,\n" +
                        "            \"tradingRequirements\": [\n" +
                        "              {\n" +
                        "                \"minAmount\": 0,\n" +
                        "                \"currency\": \"USC\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"minAmount\": 0,\n" +
                        "                \"currency\": \"EUC\"\n" +
                        "              }\n" +
                        "            ],\n" +
                        "            \"platformName\": \"MetaTrader 4\",\n" +
                        "            \"specification\": {\n" +
                        "              \"leverages\": {\n" +
                        "                \"min\": 500,\n" +
                        "                \"max\": 500\n" +
                        "              },\n" +
                        "              \"spread\": [\n" +
                        "                2\n" +
                        "              ]\n" +
                        "            }\n" +
                        "          }\n" +
                        "        ],\n" +
                        "        \"emptyMessage\": null\n" +
                        "      }\n" +
                        "    ],\n" +
                        "    \"contests\": [],\n" +
                        "    \"hasMql5Account\": false\n" +
                        "  }\n" +
                        "}"

        private const val HISTORY = "{\n" +
                "    \"items\": [" +
                "{\"id\":22441422,\"isPamm\":true,\"dateCreate\":\"2018-06-26 18:03:54\",\"datePayment\":\"2018-06-26 18:05:28\",\"dateModified\":\"2018-06-26 18:06:54\",\"amount\":884.22,\"currencyCode\":\"USD\",\"srcType\":\"pamm6\",\"srcName\":\"PAMM\",\"srcNumber\":\"PAMM portfolio [128462]\",\"dstType\":\"purse\",\"dstName\":\"\\u041b\\u0438\\u0446\\u0435\\u0432\\u043e\\u0439 \\u0441\\u0447\\u0435\\u0442\",\"dstNumber\":\"USD9900016\",\"status\":\"achieved\",\"transferType\":\"transfer\",\"isTransferRepeatable\":false}," +
                "{\"id\":22441416,\"isPamm\":true,\"dateCreate\":\"2018-06-26 18:03:50\",\"datePayment\":\"2018-06-26 18:05:19\",\"dateModified\":\"2018-06-26 18:06:51\",\"amount\":100,\"currencyCode\":\"USD\",\"srcType\":\"pamm6\",\"srcName\":\"PAMM\",\"srcNumber\":\"PAMM portfolio [143209]\",\"dstType\":\"purse\",\"dstName\":\"\\u041b\\u0438\\u0446\\u0435\\u0432\\u043e\\u0439 \\u0441\\u0447\\u0435\\u0442\",\"dstNumber\":\"USD9900016\",\"status\":\"achieved\",\"transferType\":\"transfer\",\"isTransferRepeatable\":false}," +
                "{\"id\":22441415,\"isPamm\":true,\"dateCreate\":\"2018-06-26 18:03:49\",\"datePayment\":\"2018-06-26 18:05:23\",\"dateModified\":\"2018-06-26 18:06:44\",\"amount\":99.92,\"currencyCode\":\"USD\",\"srcType\":\"pamm6\",\"srcName\":\"PAMM\",\"srcNumber\":\"PAMM portfolio [143285]\",\"dstType\":\"purse\",\"dstName\":\"\\u041b\\u0438\\u0446\\u0435\\u0432\\u043e\\u0439 \\u0441\\u0447\\u0435\\u0442\",\"dstNumber\":\"USD9900016\",\"status\":\"achieved\",\"transferType\":\"transfer\",\"isTransferRepeatable\":false}" +
                "],\n" +
                "    \"totalCount\": 0,\n" +
                "    \"perPage\": 10,\n" +
                "    \"pages\": 0,\n" +
                "    \"page\": 1\n" +
                "}"

        // Matches HISTORY item for item, except that the third entry (id 22441415) has status
        // "placed" instead of "achieved". This is the only difference a subscriber to
        // getHistoryList sees between the first and second emission.
        private const val HISTORY_2 = "{\n" +
                "    \"items\": [" +
                "{\"id\":22441422,\"isPamm\":true,\"dateCreate\":\"2018-06-26 18:03:54\",\"datePayment\":\"2018-06-26 18:05:28\",\"dateModified\":\"2018-06-26 18:06:54\",\"amount\":884.22,\"currencyCode\":\"USD\",\"srcType\":\"pamm6\",\"srcName\":\"PAMM\",\"srcNumber\":\"PAMM portfolio [128462]\",\"dstType\":\"purse\",\"dstName\":\"\\u041b\\u0438\\u0446\\u0435\\u0432\\u043e\\u0439 \\u0441\\u0447\\u0435\\u0442\",\"dstNumber\":\"USD9900016\",\"status\":\"achieved\",\"transferType\":\"transfer\",\"isTransferRepeatable\":false}," +
                "{\"id\":22441416,\"isPamm\":true,\"dateCreate\":\"2018-06-26 18:03:50\",\"datePayment\":\"2018-06-26 18:05:19\",\"dateModified\":\"2018-06-26 18:06:51\",\"amount\":100,\"currencyCode\":\"USD\",\"srcType\":\"pamm6\",\"srcName\":\"PAMM\",\"srcNumber\":\"PAMM portfolio [143209]\",\"dstType\":\"purse\",\"dstName\":\"\\u041b\\u0438\\u0446\\u0435\\u0432\\u043e\\u0439 \\u0441\\u0447\\u0435\\u0442\",\"dstNumber\":\"USD9900016\",\"status\":\"achieved\",\"transferType\":\"transfer\",\"isTransferRepeatable\":false}," +
                "{\"id\":22441415,\"isPamm\":true,\"dateCreate\":\"2018-06-26 18:03:49\",\"datePayment\":\"2018-06-26 18:05:23\",\"dateModified\":\"2018-06-26 18:06:44\",\"amount\":99.92,\"currencyCode\":\"USD\",\"srcType\":\"pamm6\",\"srcName\":\"PAMM\",\"srcNumber\":\"PAMM portfolio [143285]\",\"dstType\":\"purse\",\"dstName\":\"\\u041b\\u0438\\u0446\\u0435\\u0432\\u043e\\u0439 \\u0441\\u0447\\u0435\\u0442\",\"dstNumber\":\"USD9900016\",\"status\":\"placed\",\"transferType\":\"transfer\",\"isTransferRepeatable\":false}" +
                "],\n" +
                "    \"totalCount\": 0,\n" +
                "    \"perPage\": 10,\n" +
                "    \"pages\": 0,\n" +
                "    \"page\": 1\n" +
                "}"


        // A success flag plus one data object with client identity fields, a status string and two
        // numeric balances, balance and bonusBalance.
        private const val BALANCE = "{\"success\":true,\"data\":{\"clientId\":\"9900016\",\"firstName\":\"Demo\",\"lastName\":\"Sample Userov\",\"status\":\"VIP\",\"balance\":811129061.82,\"bonusBalance\":7045}}"

        // Two arrays, standard and special, each with one entry per currency (USD, EUR, RUR, GLD).
        // Special account numbers carry an extra leading x, and three of the four special balances
        // are 0.
        private const val TRANSITORY = "{\"success\":true,\"data\":{\"standard\":[{\"number\":\"USD9900016\",\"currency\":\"USD\",\"balance\":163337.36},{\"number\":\"EUR9900016\",\"currency\":\"EUR\",\"balance\":1285.52},{\"number\":\"RUR9900016\",\"currency\":\"RUR\",\"balance\":154.18},{\"number\":\"GLD9900016\",\"currency\":\"GLD\",\"balance\":3878.03}],\"special\":[{\"number\":\"xUSD9900016\",\"currency\":\"USD\",\"balance\":0},{\"number\":\"xEUR9900016\",\"currency\":\"EUR\",\"balance\":0},{\"number\":\"xRUR9900016\",\"currency\":\"RUR\",\"balance\":331.98},{\"number\":\"xGLD9900016\",\"currency\":\"GLD\",\"balance\":0}]}}"

        // An empty items list with every count at 0 and page 1. perPage is fixed at 4 no matter
        // what perPage getTrading was given.
        private const val TRADING_EMPTY = "{\"success\":true,\"data\":{\"items\":[],\"itemCount\":0,\"pageCount\":0,\"page\":1,\"perPage\":4,\"totalCount\":0,\"totalLiveCount\":0,\"totalDemoCount\":0}}"

        // A created account whose leverage, 500, is one of the nine values in leveragesList.
        // isActive is false and minDeposit is 100, so code that reads this reply sees an inactive
        // account.
        private const val NEW_ACCOUNT_CREATED = "{\n" +
                "    \"success\": true,\n" +
                "    \"data\": {\n" +
                "        \"number\": \"17020729\",\n" +
                "        \"platformType\": \"mt5\",\n" +
                "        \"isDemo\": false,\n" +
                "        \"currency\": \"USD\",\n" +
                "        \"accountTypeDisplayName\": \"standard.mt5\",\n" +
                "        \"platformDisplayName\": \"MetaTrader 5\",\n" +
                "        \"serverDisplayName\": \"Alrevo-MT5\",\n" +
                "        \"balance\": 0,\n" +
                "        \"equity\": 0,\n" +
                "        \"leverage\": 500,\n" +
                "        \"isShownAtMainPage\": true,\n" +
                "        \"leveragesList\": [\n" +
                "            1,\n" +
                "            5,\n" +
                "            10,\n" +
                "            25,\n" +
                "            50,\n" +
                "            100,\n" +
                "            200,\n" +
                "            500,\n" +
                "            1000\n" +
                "        ],\n" +
                "        \"isActive\": false,\n" +
                "        \"minDeposit\": 100,\n" +
                "        \"password\": \"PASSWORD_PLACEHOLDER\"\n" +
                "    }\n" +
                "}"

        // show is false here even when showAtMainPage is called with a non-zero show.
        private const val SHOW_AT_MAIN_PAGE =
                "{\n" +
                        "    \"success\": true,\n" +
                        "    \"data\": {\n" +
                        "        \"platformType\": \"mt5\",\n" +
                        "        \"accountNumber\": \"5844395\",\n" +
                        "        \"show\": false\n" +
                        "    }\n" +
                        "}"

        // Only the success flag and no data object, so a parser expecting data gets nothing from
        // this reply.
        private const val LEVERAGE = "{ \"success\" : true }"
    }

    /**
     * Ignores body and returns a fixed object at once without suspending.
     */
    override suspend fun geAuthorizationTokenWithUserAgent(body: UserAgent): AuthTokenForWebView {
        return AuthTokenForWebView(false, "")
    }
}
