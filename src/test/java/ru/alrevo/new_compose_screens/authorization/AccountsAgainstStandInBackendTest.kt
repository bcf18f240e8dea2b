/*
 * Runs the app's own network services end to end against a local BackendServer. A new server
 * starts for each test instance and is shut down after each test. Every test first calls
 * retrofit(), which points the CUSTOM environment at the server's port and builds the client the
 * app uses. Tests that need a user call signIn on that same Retrofit, because the session travels
 * in the client's cookie jar. Services that answer through Moshi reuse the client and base URL
 * through a copy of the Retrofit with its converters swapped. Assertions read both the HTTP
 * answers and backend.state directly, for example the confirmation codes the server issued.
 */
package ru.alrevo.new_compose_screens.authorization

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import io.reactivex.Observable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.alrevo.common.network.interceptors.ResponseModifierInterceptor
import ru.alrevo.common.startupDataUpdater.model.AppVersion
import ru.alrevo.common.startupDataUpdater.model.VersionCode
import ru.alrevo.common.startupDataUpdater.model.VersionResponse
import ru.alrevo.common.startupDataUpdater.model.toVersionDto
import ru.alrevo.mobile.commons.model.events_calendar.EventsPeriod
import ru.alrevo.mobile.commons.model.events_calendar.request.EventsCalendarRequest
import ru.alrevo.mobile.commons.model.rates.WsRateData
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.commons.network.RatesNetworkService
import ru.alrevo.mobile.commons.network.web_socket.WsClient
import ru.alrevo.mobile.commons.network.web_socket.WsDataHandler
import ru.alrevo.mobile.content.a_splash.AppInstallSourceDetails
import ru.alrevo.mobile.content.a_splash.FindFastestHostService
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager
import ru.alrevo.mobile.data.CustomEnvironment
import ru.alrevo.mobile.data.EnvironmentConstants
import ru.alrevo.mobile.data.EnvironmentConstants.Environment
import ru.alrevo.mobile.data.EnvironmentConstants.EnvironmentUrl
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.DealType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.DealsHistoryService
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig
import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkService
import ru.alrevo.money_transaction_form.network.response.CalculatedDetailsResponse
import ru.alrevo.money_transaction_form.network.response.CreateTransferResponse
import ru.alrevo.money_transaction_form.network.response.ExternalMethodResponse
import ru.alrevo.money_transaction_form.network.response.ProtectionConfirmCodeResponse
import ru.alrevo.money_transaction_form.network.response.TradingAccountsResponse
import ru.alrevo.money_transaction_form.network.response.TransitoryAccountsResponse
import ru.alrevo.money_transaction_form.network.response.ValidateFieldsResponse
import ru.alrevo.money_transaction_form.network.response.ValidateResponse
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationService
import ru.alrevo.new_compose_screens.document_center.data.DocumentCenterService
import ru.alrevo.new_compose_screens.payment_methods.data.PaymentMethodsService
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodStatus
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodType
import ru.alrevo.new_compose_screens.authorization.data.TradingAccountParamsService
import ru.alrevo.personal_account.common.network.AccountNetConfig
import ru.alrevo.personal_account.components.authorization.common.network.AuthError
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.server.User

/**
 * Starts, signs in, moves money, uploads a document and follows quotes against the stand-in backend (stubs/server) through the app's CUSTOM environment, its
 * Retrofit services built as AuthorizationModule builds them, its cookie jar and its 4xx-to-200
 * interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountsAgainstStandInBackendTest {

    /**
     * Used by EnvironmentManager, by the cookie jar's SharedPreferences persistor and by the
     * ping-URL lookup.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A field initialiser: JUnit makes a new instance for each test method, so each test gets its
     * own server and a freshly loaded state.
     */
    private val backend = BackendServer(BackendState.load()).start()

    @After
    fun stop() = backend.shutdown()

    /** The app's Retrofit for the environment chosen in the settings (AuthorizationModule.provideRetrofit). */
    private fun retrofit(): Retrofit {
        // retrofit() changes global state: it saves and applies the CUSTOM environment, so calling
        // it again only re-applies the same settings for the current port.
        val environmentManager = EnvironmentManager(context)
        // Each test starts its server on a new port; the app loads saved CUSTOM URLs only while none are in memory.
        EnvironmentConstants.custom[EnvironmentUrl.BACK_HOST] = ""
        // The BackendState environment is serialised and parsed back as the app's
        // CustomEnvironment, so only the JSON fields the two types share carry over.
        val custom = Gson().toJson(BackendState.customEnvironment("127.0.0.1:${backend.port}"))
        environmentManager.saveCustomEnvironment(Gson().fromJson(custom, CustomEnvironment::class.java))
        environmentManager.applyNewEnvironment(Environment.CUSTOM)
        // Fails here, rather than on some later request, if switching to CUSTOM did not take
        // effect.
        assertEquals(Environment.CUSTOM, environmentManager.currentEnvironment)
        val urls = environmentManager.currentEnvironmentUrls
        // The !! make a missing CUSTOM URL part fail at once; netConfig.url then supplies
        // Retrofit's base URL.
        val netConfig = AccountNetConfig(urls[EnvironmentUrl.BACK_PROTOCOL]!!, urls[EnvironmentUrl.BACK_HOST]!!, urls[EnvironmentUrl.BACK_API_VERSION]!!, "en")
        // A network interceptor sees the server's raw responses; because it turns 4xx answers into
        // 200, the refused calls below still yield bodies that parse with success false instead of
        // raising an HTTP error.
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor(ResponseModifierInterceptor())
            .cookieJar(PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context)))
            .build()
        // Services that return Observable<ResponseBody> are read through parse(); other services
        // get their bodies converted by this lenient Gson.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(netConfig.url.toString())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * On success the session cookie lands in the client's jar, so every later call through this
     * Retrofit, and through copies made with newBuilder, is signed in.
     */
    private suspend fun signIn(retrofit: Retrofit, user: User) =
        assertTrue(retrofit.create(AuthorizationService::class.java).login(user.login, user.password, "device-1", 1, "install-1", "en", "en").success)

    /**
     * Blocks for the first emission and reads the body once, because a ResponseBody's stream can
     * only be consumed once; reified T supplies the class Gson needs.
     */
    private inline fun <reified T> Observable<ResponseBody>.parse(): T = Gson().fromJson(blockingFirst().string(), T::class.java)

    @Test
    fun transferBetweenOwnAccountsMovesTheMoneyAndRefusesMoreThanTheBalance() = runBlocking {
        val retrofit = retrofit()
        // The first user whose secondStep is false; the signed-in tests all pick the same user.
        val user = backend.state.users.first { !it.secondStep }
        signIn(retrofit, user)
        val money = retrofit.create(MoneyTransactionNetworkService::class.java)
        val wallet = money.getTransitoryAccounts("en").parse<TransitoryAccountsResponse>().data!!.standard!!.first { it.currency == "USD" }
        val account = money.getTradingAccounts("en", 0).parse<TradingAccountsResponse>().data!!.items!!.first { it.currency == "USD" }
        // "840" is the ISO 4217 numeric code for USD, matching the accounts picked by currency
        // "USD".
        val src = mapOf("srcMethod[type]" to "purse", "srcMethod[number]" to wallet.number!!, "srcMethod[currencyId]" to "840")
        val dst = mapOf("dstMethod[type]" to "trade", "dstMethod[number]" to account.number!!, "dstMethod[currencyId]" to "840")
        val type = mapOf("transferType" to "transfer")

        // validate opens the transfer session; its sessionId is sent with both createTransfer
        // calls below.
        val session = money.validate("en", src, dst, type).parse<ValidateResponse>()
        assertEquals(1, session.code)
        // Both sides are in USD, so 250.00 sent is expected to arrive as 250.
        val details = money.calculate("en", src + ("srcMethod[amount]" to "250.00"), dst, type).parse<CalculatedDetailsResponse>()
        assertEquals(250.0, details.dstAmount!!, 0.001)

        // One more than the whole balance, formatted to two decimals: a balance of 1000.0 becomes
        // "1001.00".
        val tooMuch = money.createTransfer("transfer", "en", src + ("srcMethod[amount]" to "%.2f".format(wallet.balance + 1)), dst, type,
            mapOf("session" to session.sessionId!!), null).parse<CreateTransferResponse>()
        assertFalse(tooMuch.success!!)
        // The same session serves again after the refusal, and this time the destination amount is
        // sent as well.
        val done = money.createTransfer("transfer", "en", src + ("srcMethod[amount]" to "250.00"), dst + ("dstMethod[amount]" to "250.00"), type,
            mapOf("session" to session.sessionId!!), null).parse<CreateTransferResponse>()
        assertTrue(done.success!!)

        val walletAfter = money.getTransitoryAccounts("en").parse<TransitoryAccountsResponse>().data!!.standard!!.first { it.number == wallet.number }
        val accountAfter = money.getTradingAccounts("en", 0).parse<TradingAccountsResponse>().data!!.items!!.first { it.number == account.number }
        // Balances are Floats, so they are compared with a small delta.
        assertEquals(wallet.balance - 250, walletAfter.balance, 0.001f)
        assertEquals(account.balance + 250, accountAfter.balance, 0.001f)

        // The trading account's deal history (NetworkModule's Retrofit: Moshi answers) shows the money coming in.
        val deals = retrofit.newBuilder().apply { converterFactories().clear() }.addConverterFactory(MoshiConverterFactory.create()).build()
            .create(DealsHistoryService::class.java).getDeals("en", account.number!!, 1, 30, type = DealType.BALANCE).deals!!
        // The newest deal is expected first, with a profit equal to the 250 moved in.
        assertEquals(250f, deals.first().profit)
    }

    @Test
    fun aCardWithdrawalIsConfirmedWithTheSentCodeAndADepositAboveTheCardsMaximumIsRefused() = runBlocking {
        val retrofit = retrofit()
        val user = backend.state.users.first { !it.secondStep }
        signIn(retrofit, user)
        val money = retrofit.create(MoneyTransactionNetworkService::class.java)
        val account = money.getTradingAccounts("en", 0).parse<TradingAccountsResponse>().data!!.items!!.first { it.currency == "USD" }
        // Payment groups are flattened and the first method with alias bank_card is taken,
        // whichever group holds it.
        val card = money.getExternalMethodList("en", "android", "withdraw", account.number, "trade").parse<ExternalMethodResponse>()
            .paymentGroups!!.flatMap { it.groupList!! }.first { it.alias == "bank_card" }
        // The card's USD ceiling, used below to build a sum exactly one over it.
        val maximum = card.currencyIds!!.first { it.alias == "USD" }.maxAmount!!
        // The forms toSourceCreateNetworkModel and toDestinationCreateNetworkModel write for a withdrawal.
        fun src(amount: Long) = mapOf("srcMethod[type]" to "trade", "srcMethod[currencyId]" to "840", "srcMethod[number]" to account.number!!,
            "srcMethod[amount]" to "$amount.00")
        val dst = mapOf("dstMethod[type]" to card.type!!, "dstMethod[currencyId]" to "840", "dstMethod[data][methodId]" to card.id.toString(),
            "dstMethod[data][card_holder]" to "ANNA TESTER")
        val type = mapOf("transferType" to "withdraw")
        // The withdrawal session is opened with the same 100.00 sums that both createTransfer
        // calls send.
        val session = mapOf("session" to money.validate("en", src(100), dst, type).parse<ValidateResponse>().sessionId!!)

        // A deposit from the card above its maximum: the form's field check names the sum.
        val cardSource = mapOf("srcMethod[type]" to card.type!!, "srcMethod[currencyId]" to "840", "srcMethod[data][methodId]" to card.id.toString(),
            "srcMethod[amount]" to "${maximum + 1}.00", "srcMethod[data][card_holder]" to "ANNA TESTER")
        val accountDestination = mapOf("dstMethod[type]" to "trade", "dstMethod[currencyId]" to "840", "dstMethod[number]" to account.number!!)
        // Parsed with Gson directly from the body; the field errors are a map, and the only key
        // expected is src_amount.
        val tooMuch = Gson().fromJson(money.validateFields("en", cardSource, accountDestination, mapOf(), mapOf("transferType" to "deposit"))
            .blockingFirst().string(), ValidateFieldsResponse::class.java)
        assertEquals(setOf("src_amount"), tooMuch.errors!!.fields!!.keys)
        // Without a code the transfer is refused, and the answer's info.code.deliveryPath is where
        // the code is requested.
        val unconfirmed = money.createTransfer("withdraw", "en", src(100), dst, type, session, null).parse<CreateTransferResponse>()
        assertFalse(unconfirmed.success!!)
        money.getConfirmCode(unconfirmed.info!!.code!!.deliveryPath!!, "sms", null).parse<ProtectionConfirmCodeResponse>().let { assertTrue(it.success!!) }
        // The code is read from the server's state; single throws unless exactly one code with
        // purpose "transfer" exists.
        val code = backend.state.codes.values.single { it.purpose == "transfer" }.value
        // Identical sums and the same session, now with the code as the last argument.
        val done = money.createTransfer("withdraw", "en", src(100), dst, type, session, code).parse<CreateTransferResponse>()
        assertTrue(done.success!!)

        val after = money.getTradingAccounts("en", 0).parse<TradingAccountsResponse>().data!!.items!!.first { it.number == account.number }
        // Only the trading account is read back, its balance lower by the 100 withdrawn.
        assertEquals(account.balance - 100, after.balance, 0.001f)
    }

    @Test
    fun quotesInformerListsTheMarketAndItsSocketStreamsMovingPrices() {
        // retrofit() runs twice, and each run re-applies the environment; this service's paths are
        // resolved under the base URL with "en/" appended, and it needs no sign-in.
        val retrofit = retrofit().newBuilder().baseUrl(retrofit().baseUrl().toString() + "en/").build()
        val informer = retrofit.create(RatesNetworkService::class.java).getInformer().blockingFirst()
        assertTrue(informer.success)
        // The forex symbols must match the market's, in the same order.
        assertEquals(backend.market!!.quotes.filter { it.group == "forex" }.map { it.symbol }, informer.data.rates.forex.map { it.symbol })

        // The socket URL comes from the informer's answer, and the handler gets its own plain
        // OkHttpClient without the cookie jar.
        val handler = WsDataHandler(WsClient(OkHttpClient()), Gson(), WsRateData::class.java)
        handler.setWsUrl(informer.data.subscriber.web_socket.url)
        // distinctUntilChanged drops repeated bids, so two items mean the EURUSD bid changed at
        // least once; the timeout errors the stream and fails the test after 30 seconds.
        val bids = handler.getObservable().filter { it.data.symbol == "EURUSD" }.map { it.data.bid }.distinctUntilChanged()
            .take(2).timeout(30, TimeUnit.SECONDS).blockingIterable().toList()
        assertEquals(2, bids.size)
    }

    @Test
    fun theEventsCalendarListsTheEventsOfTheDaysAsked() {
        val today = retrofit().let { it.newBuilder().baseUrl(it.baseUrl().toString() + "en/").build() }.create(TodayNetworkService::class.java)
        // The tomorrow tab's request (ECVpItemPresenter.getCalendarEventsRequest): tomorrow as yyyyMMdd from and to.
        val tomorrow = LocalDate.now().plusDays(1)
        // BASIC_ISO_DATE writes the day as yyyyMMdd, used as both the start and the end.
        val request = EventsCalendarRequest(EventsPeriod.TOMORROW, tomorrow.format(DateTimeFormatter.BASIC_ISO_DATE), tomorrow.format(DateTimeFormatter.BASIC_ISO_DATE))
        val events = today.getCalendarEvents(request.period, request.start, request.end, "", "").blockingFirst().data
        assertTrue(events.isNotEmpty())
        // LocalDate.toString gives yyyy-MM-dd, so each event's date must begin with tomorrow in
        // that form.
        assertTrue(events.all { it.date.startsWith(tomorrow.toString()) })
        // The week, asked with no start or end, must hold more events than tomorrow alone.
        assertTrue(today.getCalendarEvents(EventsPeriod.WEEK.period, null, null, "", "").blockingFirst().data.size > events.size)
    }

    @Test
    fun anUploadedDocumentAppearsInTheDocumentCentre() = runBlocking {
        val retrofit = retrofit()
        signIn(retrofit, backend.state.users.first { !it.secondStep })
        // DocumentCenterModule's Retrofit: the same client and base URL, Moshi answers.
        val documents = retrofit.newBuilder().apply { converterFactories().clear() }.addConverterFactory(MoshiConverterFactory.create()).build()
            .create(DocumentCenterService::class.java)
        // The form DocumentCenterUseCaseImpl.uploadDocuments sends.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("files[]", "passport.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType()))
            .addFormDataPart("document", "passport")
            .build()
        // A suspend call, run inside runBlocking.
        val uploaded = documents.uploadDocuments("en", body)
        assertTrue(uploaded.success!!)

        val listed = documents.getDocuments("en", "passport").documents!!
        // documentId is a list, and the listed passport documents must be exactly those ids in
        // that order.
        assertEquals(uploaded.data!!.documentId, listed.map { it.id })
        // single() also checks that one document was listed.
        assertEquals("passport", listed.single().type.typeAlias)
    }

    @Test
    fun anUploadedEWalletAppearsAmongThePaymentMethods() = runBlocking {
        val retrofit = retrofit()
        signIn(retrofit, backend.state.users.first { !it.secondStep })
        // PaymentMethodsModule's and DocumentCenterModule's Retrofit: the same client and base URL, Moshi answers.
        val moshi = retrofit.newBuilder().apply { converterFactories().clear() }.addConverterFactory(MoshiConverterFactory.create()).build()
        val paymentMethods = moshi.create(PaymentMethodsService::class.java)
        // The first e-wallet type the server offers, whose externalMethodId and name the upload
        // and the check use.
        val wallet = paymentMethods.getEWalletsTypesList("en").methods!!.first()
        // The form DocumentCenterUseCaseImpl.uploadPaymentMethods sends.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("files[]", "wallet.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType()))
            .addFormDataPart("type", PaymentMethodType.EWallet.typeName)
            .addFormDataPart("externalMethodId", wallet.externalMethodId.toString())
            .build()
        val uploaded = moshi.create(DocumentCenterService::class.java).uploadPaymentMethods("en", body)
        assertTrue(uploaded.success!!)

        // single() requires the upload to be the user's only payment method.
        val method = paymentMethods.getPaymentMethodsList("en").methods!!.single()
        assertEquals(uploaded.data!!.documentId, listOf(method.id))
        assertEquals(PaymentMethodType.EWallet.typeName, method.type)
        assertEquals(wallet.name, method.name)
        // valueOf throws if the status string names no PaymentMethodStatus constant.
        assertEquals(PaymentMethodStatus.PROCESSING, PaymentMethodStatus.valueOf(method.status))
    }

    @Test
    fun theStartUpHostSearchPingsOnlyTheChosenServerAndItLetsTheAppStart() {
        // Called only to apply the CUSTOM environment that getPingUrls reads; the Retrofit it
        // returns is unused.
        retrofit()
        // Every call on this proxy throws, so the test fails if getPingUrls consults the remote
        // config at all.
        val remoteConfig = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppRemoteConfig::class.java)) { _, _, _ ->
            throw AssertionError("the remote host list is for PROD only")
        } as AppRemoteConfig
        val pingUrls = FindFastestHostService.getPingUrls(EnvironmentManager(context), "en", remoteConfig, AppInstallSourceDetails("store"))
        assertEquals(listOf("127.0.0.1:${backend.port}"), pingUrls.map { it.host })
        // The "&" after app_source=store shows that further query parameters follow.
        assertTrue(pingUrls.single().url.startsWith("http://127.0.0.1:${backend.port}/en/mobile/check-version?app_source=store&"))

        // A bare OkHttpClient without the cookie jar, so the check needs no sign-in.
        val answer = OkHttpClient().newCall(Request.Builder().url(pingUrls.single().url).build()).execute().body!!.string()
        val version = Gson().fromJson(answer, VersionResponse::class.java)
        assertEquals(VersionCode.VERSION_OK, version.result?.code)
        // VERSION_OK is expected to map to PassUpdate.
        assertEquals(AppVersion.PassUpdate, version.toVersionDto())
    }

    @Test
    fun signsInWithTheRightPasswordOnlyAndListsTheUsersAccounts() = runBlocking {
        val retrofit = retrofit()
        val authorization = retrofit.create(AuthorizationService::class.java)
        val accounts = retrofit.create(TradingAccountParamsService::class.java)
        val user = backend.state.users.first { !it.secondStep }

        // One extra character makes the password wrong; the refusal still parses into a response
        // with the AUTH error.
        val refused = authorization.login(user.login, user.password + "x", "device-1", 1, "install-1", "en", "en")
        assertFalse(refused.success)
        assertEquals(AuthError.AUTH.value, refused.error)
        // Without a session the account list answers with no data.
        assertNull(accounts.getAllTradingAccounts("en", null, null, null, null).data)

        val signedIn = authorization.login(user.login, user.password, "device-1", 1, "install-1", "en", "en")
        assertTrue(signedIn.success)
        assertEquals(user.clientId, signedIn.clientData?.clientId)

        val listed = accounts.getAllTradingAccounts("en", null, null, null, null).data!!.items!!
        // Numbers and balances are compared in order, the backend's balances converted to Float as
        // the service returns them.
        assertEquals(user.accounts.map { it.number to it.balance.toFloat() }, listed.map { it.number to it.balance })
        val live = accounts.getAllTradingAccounts("en", null, null, null, 0).data!!.items!!
        // Passing 0 as the last argument narrows the list to the user's non-demo accounts, in
        // order.
        assertEquals(user.accounts.filter { !it.isDemo }.map { it.number }, live.map { it.number })
    }
}
