/*
 * Checks whether the internet is reachable by sending a GET to a public host, and holds a caller's
 * action until a check passes. isInternetConnected turns one request into a Single<Boolean> that
 * yields false instead of failing. scheduleWhenNetworkAvailable runs one check, falls back to the
 * four-second polling in waitForInternet, and then runs the action on the Android main thread.
 */
package ru.alrevo.mobile.tradingplatform.domain.connectivity

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.alrevo.mobile.tradingplatform.BuildConfig
import ru.alrevo.mobile.tradingplatform.util.resources.TimeoutUtils
import timber.log.Timber

internal class ConnectivityStateMonitor(
    private val okHttpClient: OkHttpClient,
    private val timeoutUtils: TimeoutUtils
) {

    companion object {
        private const val CONNECTIVITY_PING_HOST_GOOGLE = "https://google.com"
        private const val CONNECTIVITY_PING_HOST_HUAWEI = "https://www.huawei.com"
    }

    /**
     * Disposable of the pending wait. It is read only to spot a wait still in progress; nothing
     * here disposes it.
     */
    private var connectionSubscription: Disposable? = null

    /**
     * Runs the request synchronously on the io scheduler. A non-2xx response, any exception, or
     * going past timeoutUtils.getTimeout() seconds all become false, so callers never get an error
     * from this Single.
     */
    private fun isInternetConnected(): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            // China builds ping a host reachable there
            val connectAddress =
                if (BuildConfig.FLAVOR.contains("china", ignoreCase = true)) {
                    CONNECTIVITY_PING_HOST_HUAWEI
                } else {
                    CONNECTIVITY_PING_HOST_GOOGLE
                }

            val call: Call =
                okHttpClient.newCall(
                    Request.Builder()
                        .url(connectAddress)
                        .get()
                        .build()
                )

            try {
                FirebasePerfOkHttpClient.execute(call).use { response ->
                    emitter.onSuccess(response.isSuccessful)
                }
            } catch (t: Throwable) {
                // A timeout disposes this Single while the blocking call keeps running. Skipping
                // onError then keeps the late failure out of RxJava's global error handler.
                if (!emitter.isDisposed) {
                    emitter.onError(t)
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .timeout(timeoutUtils.getTimeout(), TimeUnit.SECONDS)
            .onErrorReturnItem(false)

    private fun waitForInternet(): Completable {
        // The first check fires only after four seconds. concatMapSingle waits for each check to
        // finish before starting the next one, and firstOrError completes on the first true
        // result.
        return Observable.interval(4, TimeUnit.SECONDS)
            .concatMapSingle { isInternetConnected() }
            .filter { isConnected -> isConnected }
            .firstOrError()
            .ignoreElement()
    }

    fun scheduleWhenNetworkAvailable(action: () -> Unit) {
        // Only one action can be pending at a time. A call made while the earlier wait is still
        // active is logged, and its action is dropped.
        connectionSubscription?.let {
            if (!it.isDisposed) {
                Timber.e("already scheduled an action for network availability, ignoring")
                return
            }
        }
        connectionSubscription = isInternetConnected()
            .flatMapCompletable { isConnected ->
                if (isConnected) {
                    Completable.complete()
                } else {
                    Timber.d("network is not available, waiting for internet")
                    waitForInternet()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("network is connected, running action")
                action()
            }, {
                Timber.e(it, "Error during waiting for internet connection")
            })
    }
}
