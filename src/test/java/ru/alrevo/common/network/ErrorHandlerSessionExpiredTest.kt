/*
 * Robolectric tests for the session-expired path, using a real SDK built against a loopback host.
 * In each test a request first gets a session_expired body, and the test checks that the request
 * is repeated only after the account manager's authSubject emits AUTHORIZED. The first test drives
 * the Rx transformer from ErrorHandler and also checks that the account screen is started. The
 * second test drives the coroutine handle of SessionExpiredHandler with two requests waiting at
 * once. Each request's bodies come from a queue, so what is left in the queue shows how many calls
 * were made.
 */
package ru.alrevo.common.network

import android.app.Application
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import network.BaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.analytics.mobstat.network.MobstatNetConfig
import ru.alrevo.money_transaction_form.network.response.ValidateResponse
import ru.alrevo.personal_account.common.AccountActivity
import ru.alrevo.personal_account.common.network.AccountNetConfig
import ru.alrevo.personal_account.common.state_observer.AuthState

/**
 * ErrorHandler of an SDK built as the app builds it: a session_expired body sends the user to
 * sign in, and the request is made again once the account manager reports AUTHORIZED.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorHandlerSessionExpiredTest {

    /**
     * Undoes the trampoline IO scheduler set in the first test, so it does not carry into later
     * tests in the same JVM.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun sessionExpiredShowsSignInAndRepeatsTheRequestOnceAuthorized() {
        // Requests run on the test thread, so each step has happened when its call returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val context = RuntimeEnvironment.getApplication()
        val sdk = AlrevoSdk.Companion.Builder(context).apply {
            appConfig = AppConfig(context).apply { isDebug = false; localeApp = "en" }
            accountNetConfig = AccountNetConfig("https", "127.0.0.1", "v1", "en")
            mobstatNetConfig = MobstatNetConfig("https", "127.0.0.1")
        }.build(isForChina = false, isHostSearchCompleted = true)
        val handler = ErrorHandler(context, sdk.accountManager)

        // Two bodies are queued: the first call gets session_expired and the repeated call gets a
        // valid response with sessionId s-2. A third call would throw NoSuchElementException from
        // removeFirst.
        val bodies = ArrayDeque(listOf("""{"error":"session_expired"}""", """{"code":1,"sessionId":"s-2"}"""))
        val response = Observable.fromCallable { bodies.removeFirst().toResponseBody("application/json".toMediaType()) }
            .compose(handler.checkAuthAndMap(ValidateResponse::class))
            .test()

        // Drains pending main-looper work, so an activity start queued there has happened before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AccountActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
        // No value yet: the request is waiting for authorization rather than completing or
        // failing.
        response.assertNoValues()

        sdk.accountManager.authSubject.onNext(AuthState.AUTHORIZED)
        response.assertValue { it.sessionId == "s-2" }
        // An empty queue shows the callable ran exactly twice, once expired and once repeated.
        assertTrue(bodies.isEmpty())
    }

    @Test
    fun twoRequestsExpiringTogetherAreBothRepeatedOnceAuthorized() {
        val context = RuntimeEnvironment.getApplication()
        val sdk = AlrevoSdk.Companion.Builder(context).apply {
            appConfig = AppConfig(context).apply { isDebug = false; localeApp = "en" }
            accountNetConfig = AccountNetConfig("https", "127.0.0.1", "v1", "en")
            mobstatNetConfig = MobstatNetConfig("https", "127.0.0.1")
        }.build(isForChina = false, isHostSearchCompleted = true)
        val handler = SessionExpiredHandler(context, sdk.accountManager)
        // Each request first gets session_expired, then, repeated, its own answer.
        fun request(answer: String) = CoroutineScope(Dispatchers.Unconfined).async {
            val bodies = ArrayDeque(listOf("session_expired" to null, null to answer))
            handler.handle { bodies.removeFirst().let { (error, text) -> object : BaseResponse() {}.apply { this.error = error; this.text = text } } }
        }
        // Both requests start on Unconfined, so each runs in place until it first suspends. Both
        // have started before AUTHORIZED is sent.
        val requests = listOf(request("a"), request("b"))

        sdk.accountManager.authSubject.onNext(AuthState.AUTHORIZED)
        // Polls by idling the main looper every 10 ms until both requests complete or 5 s pass.
        // The assertion below then reports any request still running.
        val deadline = System.currentTimeMillis() + 5_000
        while (requests.any { !it.isCompleted } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(requests.all { it.isCompleted })
        // Each request gets back its own answer, in the order the requests were started.
        assertEquals(listOf("a", "b"), runBlocking { requests.map { it.await().text } })
    }
}
