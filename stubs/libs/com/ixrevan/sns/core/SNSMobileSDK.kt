// Stand-in for the KYC SDK (identity verification service, not served by any registry). The real SDK
// opens its own verification screens backed by the vendor's service, which can't be reached here:
// launching reports the session as ready, and with no screen to show the flow ends as when its user
// closes the SDK: the completion handler gets a normal end and the state the session holds.
package com.ixrevan.sns.core

import android.app.Activity
import com.ixrevan.sns.core.data.listener.SNSErrorHandler
import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.Locale

/** A verification step the SDK can add to its flow. */
abstract class SNSModule

class SNSMobileSDK private constructor(
    private val accessToken: String?,
    private val tokenExpirationHandler: TokenExpirationHandler?,
    private val errorHandler: SNSErrorHandler?,
    private val stateChangedHandler: SNSStateChangedHandler?,
    private val onCompleted: ((SNSCompletionResult, SNSSDKState) -> Unit)?,
    private val modules: List<SNSModule>,
    private val locale: Locale,
) {
    private var state: SNSSDKState = SNSSDKState.Initial

    fun launch() {
        changeState(SNSSDKState.Ready)
        dismiss()
    }

    fun dismiss() {
        onCompleted?.invoke(SNSCompletionResult.SuccessTermination, state)
    }

    private fun changeState(newState: SNSSDKState) {
        val previous = state
        state = newState
        stateChangedHandler?.onStateChanged(previous, newState)
    }

    class Builder(private val activity: Activity) {
        private var accessToken: String? = null
        private var tokenExpirationHandler: TokenExpirationHandler? = null
        private var errorHandler: SNSErrorHandler? = null
        private var stateChangedHandler: SNSStateChangedHandler? = null
        private var onCompleted: ((SNSCompletionResult, SNSSDKState) -> Unit)? = null
        private var modules: List<SNSModule> = emptyList()
        private var locale: Locale = Locale.getDefault()

        fun withAccessToken(accessToken: String?, onTokenExpiration: TokenExpirationHandler) = apply {
            this.accessToken = accessToken
            tokenExpirationHandler = onTokenExpiration
        }

        fun withErrorHandler(handler: SNSErrorHandler) = apply { errorHandler = handler }

        fun withStateChangedHandler(handler: SNSStateChangedHandler) = apply { stateChangedHandler = handler }

        fun withHandlers(
            onError: SNSErrorHandler? = null,
            onStateChanged: SNSStateChangedHandler? = null,
            onCompleted: ((SNSCompletionResult, SNSSDKState) -> Unit)? = null,
        ) = apply {
            onError?.let { errorHandler = it }
            onStateChanged?.let { stateChangedHandler = it }
            onCompleted?.let { this.onCompleted = it }
        }

        fun withModules(modules: List<SNSModule>) = apply { this.modules = modules }

        fun withLocale(locale: Locale) = apply { this.locale = locale }

        fun build() = SNSMobileSDK(
            accessToken, tokenExpirationHandler, errorHandler, stateChangedHandler, onCompleted, modules, locale,
        )
    }
}
