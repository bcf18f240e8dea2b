package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.SubscriptionConfig
import com.lanralor.cpp.mobile.v2.SubscriptionLevelMap
import com.lanralor.cpp.mobile.v2.SubscriptionLevelRequest
import extensions.safeResume
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import timber.log.Timber

/**
 * Fetches the subscription level map, keyed by string, and resumes the caller with it.
 */
class GetSubscriptionLevelsUseCase(private val getSocket: () -> WebSocket?) {

    private val subscriptionLevelsContinuations = mutableListOf<Continuation<Map<String, SubscriptionConfig.Level>>>()
    private val subscriptionLevelsRequestType = "SubscriptionLevelRequest"
    val subscriptionLevelsResponseType = "SubscriptionLevelMap"

    suspend fun getSubscriptionLevels(): Map<String, SubscriptionConfig.Level> {
        return suspendCoroutine { subscriptionLevelsContinuation ->
            synchronized(subscriptionLevelsContinuations) { subscriptionLevelsContinuations += subscriptionLevelsContinuation }
            val subscriptionLevelsRequest: com.google.protobuf.ByteString =
                SubscriptionLevelRequest.newBuilder()
                    .build().toByteString()
            val socketMessage = Message.newBuilder()
                .setClientRequestId(generateNextLong())
                .setInnerType(subscriptionLevelsRequestType)
                .setInnerMessage(subscriptionLevelsRequest)
                .build().toByteArray()
            val data = socketMessage.toByteString()
            Timber.d("MT5 socket : getSubscriptionLevelsRequest")
            // With no socket, nothing is sent, so the caller is taken off the list and resumed
            // with an error.
            if (getSocket()?.send(data) != true &&
                synchronized(subscriptionLevelsContinuations) { subscriptionLevelsContinuations.remove(subscriptionLevelsContinuation) }
            ) {
                subscriptionLevelsContinuation.resumeWithException(IllegalStateException("MT5 socket is not connected"))
            }
        }
    }

    /**
     * Any SubscriptionLevelMap reply resumes every call pending (each asked for the same map). The
     * reply is parsed even when no call is pending.
     */
    fun handleSubscriptionLevelsResponse(innerMessage: com.google.protobuf.ByteString) {
        Timber.d("MT5 socket handle : SubscriptionLevelsResponse")
        val response = SubscriptionLevelMap.parseFrom(innerMessage)
        // Taken off before resuming, so a call made meanwhile stays pending for its own reply.
        synchronized(subscriptionLevelsContinuations) { subscriptionLevelsContinuations.toList().also { subscriptionLevelsContinuations.clear() } }
            .forEach { it.safeResume(response.levelsMap) }
    }
}
