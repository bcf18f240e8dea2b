// Stand-in for the KYC SDK (identity verification service, not served by any registry): the states of a
// verification session, the errors it reports and how it ended.
package com.ixrevan.sns.core.data.model

sealed class SNSSDKState {
    object Initial : SNSSDKState()
    object Ready : SNSSDKState()
    object Incomplete : SNSSDKState()
    object Pending : SNSSDKState()
    object TemporarilyDeclined : SNSSDKState()
    object FinallyRejected : SNSSDKState()
    object Approved : SNSSDKState()
    object ActionCompleted : SNSSDKState()

    sealed class Failed : SNSSDKState() {
        abstract val exception: Exception?

        class Unauthorized(override val exception: Exception?) : Failed()
        class InitialLoadingFailed(override val exception: Exception?) : Failed()
        class Unknown(override val exception: Exception?) : Failed()
    }

    override fun toString(): String = javaClass.simpleName
}

sealed class SNSException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    class Unknown(cause: Throwable?) : SNSException(cause?.message, cause)
}

sealed class SNSCompletionResult {
    object SuccessTermination : SNSCompletionResult()
    class AbnormalTermination(val exception: Exception?) : SNSCompletionResult()
}
