/*
 * Turns GeeTestInteractor's listener-based captcha flow into one suspend call. challengeCaptcha
 * registers a listener, starts the flow and suspends until one callback resumes it: with a solved
 * challenge, with null when the dialog closes, or with a CaptchaSolveException on failure.
 * initCaptchaHandler must run first, since startCaptchaFlow goes through utils created there.
 */
package ru.alrevo.personal_account.components.geetest

import android.content.Context
import extensions.safeResumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge
import kotlin.coroutines.resume

/**
 * Aggregated class for easier interaction with GeeTestInteractor
 */
class CaptchaHandler(private val geeTestInteractor: GeeTestInteractor) {

    private var captchaContinuation: CancellableContinuation<GeeTestChallenge?>? = null

    fun initCaptchaHandler(context: Context) = geeTestInteractor.initCaptcha(context)

    /**
     * Each call replaces the interactor's single result listener, so only the latest caller
     * receives later SDK callbacks.
     */
    suspend fun challengeCaptcha() : GeeTestChallenge? {
        return suspendCancellableCoroutine { continuation ->
            captchaContinuation = continuation
            geeTestInteractor.setGeeTestCaptchaResultListener(
                object : GeeTestInteractor.GeeTestCaptchaResultListener{
                override fun onGeeTestCaptchaCompleted(captchaChallenge: GeeTestChallenge) {
                    continuation.resume(captchaChallenge)
                }

                override fun onGeeTestCaptchaFailure(error: String?) {
                    // The message is either the SDK result that failed to parse or the server text
                    // or network error message.
                    continuation.safeResumeWithException(CaptchaSolveException(error))
                }

                override fun onCaptchaClosed() {
                    continuation.resume(null)
                }
            })
            geeTestInteractor.startCaptchaFlow()
        }
    }

    class CaptchaSolveException(message: String?) : Throwable(message)

}
