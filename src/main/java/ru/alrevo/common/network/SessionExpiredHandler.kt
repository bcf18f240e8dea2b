/*
 * Wraps a suspend request so that a response signalling an expired or denied session leads to
 * re-login and then a repeat of the request. handle runs the block once, checks the response and
 * suspends until the original response or a retried result is ready. An AccountManager flag
 * chooses the re-login path: a callback-based auth flow, or an UNAUTHORIZED push followed by
 * waiting on the auth observer. Retries call handle again, so each retried response is checked the
 * same way.
 */
package ru.alrevo.common.network

import android.content.Context
import extensions.safeResume
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.BaseResponse
import ru.alrevo.new_compose_screens.authorization.presentation.Screen
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.state_observer.AuthState

class SessionExpiredHandler(
    private val appContext: Context,
    private val accManager: AccountManager
) {
    /**
     * Holds the subscription made on the observer path, and each expiry on that path replaces it.
     */
    private var authObserverDisposable: Disposable? = null

    /**
     * SupervisorJob stops one failed retry from cancelling other retries launched in this scope,
     * and the retries run on the IO dispatcher.
     */
    internal val sessionExpiredHandlerScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())

    suspend fun <T : BaseResponse> handle(block: suspend () -> T): T {
        val response = block.invoke()
        // Matching ignores case, so an error of "SESSION_EXPIRED" also triggers re-login, while
        // any other response resumes unchanged.
        return suspendCoroutine { continuation ->
            if ((response.text.equals(EXPIRED_TOKEN, true))
                || (response.error.equals(SESSION_EXPIRED, true))
                || (response.error.equals(ACCESS_DENIED, true))
            ) {
                if (accManager.isFtNewAccountScreensEnabled) {
                    accManager.showAuthFlow(Screen.FastAuthViaPin.route, {
                        if (it) {
                            sessionExpiredHandlerScope.launch {
                                continuation.safeResume(handle(block))
                            }
                        } else {
                            // If the auth flow reports failure, the caller gets the expired
                            // response back with no retry.
                            continuation.safeResume(response)
                        }
                    })
                } else {
                    accManager.authSubject.onNext(AuthState.UNAUTHORIZED)
                    accManager.show(appContext)
                    authObserverDisposable =
                        accManager.authObserver.filter { it == AuthState.AUTHORIZED }.take(1)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                                sessionExpiredHandlerScope.launch {
                                    continuation.safeResume(handle(block))
                                }
                            }
                }
            } else {
                continuation.safeResume(response)
            }
        }
    }

    companion object {
        private const val EXPIRED_TOKEN = "Expired token"
        private const val SESSION_EXPIRED = "session_expired"
        private const val ACCESS_DENIED = "access_denied"
    }
}
