/*
 * Sends subscription list, join and cancel requests over a WebSocket and suspends each caller
 * until the matching response is handed back. Each request kind keeps its own request id and
 * pending continuation. A suspend method stores both, wraps an inner protobuf request in a Message
 * envelope and sends it as a binary frame. Nothing here reads the socket, so other code must pass
 * incoming responses to the matching handle method. That method resumes the stored continuation
 * only when the clientRequestId equals the stored id, then clears it.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.SubscriptionCancelRequest
import com.lanralor.cpp.mobile.v2.SubscriptionConfig
import com.lanralor.cpp.mobile.v2.SubscriptionJoinRequest
import com.lanralor.cpp.mobile.v2.SubscriptionListRequest
import com.lanralor.cpp.mobile.v2.SubscriptionListResponse
import com.google.protobuf.ByteString
import extensions.safeResume
import extensions.safeResumeWithException
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import timber.log.Timber

/**
 * getSocket is called again at every send, so the socket may change or be absent between requests;
 * a null result fails that request instead of leaving it suspended.
 */
class SubscriptionsUseCase(
    private val getSocket: () -> WebSocket?
) {
    /**
     * Only one list request can be pending; a new call overwrites this continuation and the id
     * below.
     */
    private var subscriptionListContinuation: Continuation<List<SubscriptionConfig>>? = null
    private val subscriptionListRequestType = "SubscriptionListRequest"
    val subscriptionListResponseType = "SubscriptionListResponse"
    /**
     * Starts at -1L before any list request has been sent.
     */
    private var subscriptionListRequestId: Long = -1L

    private var joinSubscriptionContinuation: Continuation<Unit>? = null
    private val subscriptionJoinRequestType = "SubscriptionJoinRequest"
    val subscriptionJoinResponseType = "SubscriptionJoinResponse"
    private var joinSubscriptionRequestId: Long = -1L

    private var cancelSubscriptionContinuation: Continuation<Unit>? = null
    private val subscriptionCancelRequestType = "SubscriptionCancelRequest"
    val subscriptionCancelResponseType = "SubscriptionCancelResponse"
    private var cancelSubscriptionRequestId: Long = -1L

    suspend fun getSubscriptionList(): List<SubscriptionConfig> =
        suspendCoroutine { continuation ->
            subscriptionListRequestId = generateNextLong()
            // Both id and continuation are stored before sending, so a response that arrives at
            // once can already be matched.
            subscriptionListContinuation = continuation
            val subscriptionListRequest = SubscriptionListRequest.newBuilder()
                .build()
                .toByteString()
            // The envelope carries the serialized inner request, its type name, and the id that
            // the handler compares against the response's clientRequestId.
            val subscriptionListBuilder = Message.newBuilder()
                .apply {
                    clientRequestId = subscriptionListRequestId
                    innerType = subscriptionListRequestType
                    innerMessage = subscriptionListRequest
                }.build().toByteArray().toByteString()
            Timber.d("MT5 socket : getSubscriptionListRequest")
            // The elvis branch runs only when getSocket() returns null; OkHttp's send returns a
            // non-null Boolean, so a false result does not reach it.
            getSocket()?.send(subscriptionListBuilder) ?:
                subscriptionListContinuation?.safeResumeWithException(Exception())
        }

    fun handleSubscriptionListResponse(clientRequestId: Long, innerMessage: ByteString) {
        Timber.d("MT5 socket : handleSubscriptionListResponse")
        // A response for any other id is ignored, e.g. stored id 42 with incoming 41 returns
        // without resuming anyone.
        if (subscriptionListRequestId != clientRequestId) return
        subscriptionListContinuation?.let {
            it.safeResume(
                SubscriptionListResponse.parseFrom(innerMessage)
                    .subscriptionsList
            )
            // Cleared after resuming, so a duplicate response with the same id finds nothing left
            // to resume.
            subscriptionListContinuation = null
        }
    }

    /**
     * Same flow as getSubscriptionList, but the caller resumes with Unit because the join response
     * payload is never read.
     */
    suspend fun joinSubscription(subscriptionId: Long): Unit =
        suspendCoroutine { continuation ->
            joinSubscriptionRequestId = generateNextLong()
            joinSubscriptionContinuation = continuation
            val joinSubscriptionRequest = SubscriptionJoinRequest.newBuilder()
                .setSubscriptionId(subscriptionId)
                .build()
                .toByteString()
            val joinSubscriptionBuilder = Message.newBuilder()
                .apply {
                    clientRequestId = joinSubscriptionRequestId
                    innerType = subscriptionJoinRequestType
                    innerMessage = joinSubscriptionRequest
                }.build().toByteArray().toByteString()
            Timber.d("MT5 socket : joinSubscriptionRequest")
            getSocket()?.send(joinSubscriptionBuilder) ?:
            joinSubscriptionContinuation?.safeResumeWithException(Exception())
        }

    /**
     * Only the id is checked; the join response body is not parsed.
     */
    fun handleJoinSubscriptionResponse(clientRequestId: Long) {
        Timber.d("MT5 socket : handleJoinSubscriptionResponse")
        if (joinSubscriptionRequestId != clientRequestId) return
        joinSubscriptionContinuation?.let {
            it.safeResume(Unit)
            joinSubscriptionContinuation = null
        }
    }

    /**
     * Fails whichever join and cancel waits are pending; a pending list request is not touched.
     */
    fun interruptJoiningSubscription() {
        joinSubscriptionContinuation?.safeResumeWithException(Exception())
        cancelSubscriptionContinuation?.safeResumeWithException(Exception())
    }

    /**
     * Mirrors joinSubscription with a SubscriptionCancelRequest; a second call replaces the stored
     * id, so a reply to the earlier cancel is then ignored.
     */
    suspend fun cancelSubscription(subscriptionId: Long): Unit =
        suspendCoroutine { continuation ->
            cancelSubscriptionRequestId = generateNextLong()
            cancelSubscriptionContinuation = continuation
            val cancelSubscriptionRequest = SubscriptionCancelRequest.newBuilder()
                .setSubscriptionId(subscriptionId)
                .build()
                .toByteString()
            val cancelSubscriptionBuilder = Message.newBuilder()
                .apply {
                    clientRequestId = cancelSubscriptionRequestId
                    innerType = subscriptionCancelRequestType
                    innerMessage = cancelSubscriptionRequest
                }.build().toByteArray().toByteString()
            Timber.d("MT5 socket : cancelSubscriptionRequest")
            getSocket()?.send(cancelSubscriptionBuilder) ?:
            cancelSubscriptionContinuation?.safeResumeWithException(Exception())
        }

    /**
     * Resumes the pending cancel with Unit once, when the ids match.
     */
    fun handleCancelSubscriptionResponse(clientRequestId: Long) {
        Timber.d("MT5 socket : handleCancelSubscriptionResponse")
        if (cancelSubscriptionRequestId != clientRequestId) return
        cancelSubscriptionContinuation?.let {
            it.safeResume(Unit)
            cancelSubscriptionContinuation = null
        }
    }
}
