// Stand-in for the KYC SDK (identity verification service, not served by any registry): the callbacks
// the app gives the SDK.
package com.ixrevan.sns.core.data.listener

import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState

/** Asked for a fresh access token when the current one has expired; null when none can be had. */
interface TokenExpirationHandler {
    fun onTokenExpired(): String?
}

interface SNSErrorHandler {
    fun onError(exception: SNSException)
}

interface SNSStateChangedHandler {
    fun onStateChanged(previousState: SNSSDKState, currentState: SNSSDKState)
}
