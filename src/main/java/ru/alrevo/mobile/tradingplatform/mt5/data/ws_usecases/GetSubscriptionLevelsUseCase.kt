package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.SubscriptionConfig
import com.lanralor.cpp.mobile.v2.SubscriptionLevelMap
import com.lanralor.cpp.mobile.v2.SubscriptionLevelRequest
import extensions.safeResume
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import timber.log.Timber

/**
 * Fetches the subscription level map, keyed by string, and resumes the caller with it.
 */
class GetSubscriptionLevelsUseCase(private val getSocket: () -> WebSocket?) {

    private var subscriptionLevelsContinuation: Continuation<Map<String, SubscriptionConfig.Level>>? =
        null
    private val subscriptionLevelsRequestType = "SubscriptionLevelRequest"
    val subscriptionLevelsResponseType = "SubscriptionLevelMap"

    suspend fun getSubscriptionLevels(): Map<String, SubscriptionConfig.Level> {
        return suspendCoroutine { subscriptionLevelsContinuation ->
            this.subscriptionLevelsContinuation = subscriptionLevelsContinuation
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
            getSocket()?.send(data)
        }
    }

    /**
     * Any SubscriptionLevelMap reply resumes whichever call is pending. The reply is parsed even
     * when no call is pending.
     */
    fun handleSubscriptionLevelsResponse(innerMessage: com.google.protobuf.ByteString) {
        Timber.d("MT5 socket handle : SubscriptionLevelsResponse")
        val response = SubscriptionLevelMap.parseFrom(innerMessage)
        subscriptionLevelsContinuation?.safeResume(response.levelsMap)
        // Cleared after resuming, so later replies are only parsed and logged.
        subscriptionLevelsContinuation = null
    }
}
