/*
 * Builds position requests for the MT5 trading socket and decodes the position updates that come
 * back. Each request method takes a fresh id from generateNextLong and serializes the typed
 * request body. It wraps that body in a Message envelope with the id and the request's class name
 * as its inner type, sends the envelope over the current WebSocket, and returns the id. The two
 * handle methods parse incoming inner payloads and publish them on two shared flows that callers
 * collect.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.CloseByPositionRequest
import com.lanralor.cpp.mobile.v2.ClosePositionRequest
import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.ModifyPositionRequest
import com.lanralor.cpp.mobile.v2.OpenPositionRequest
import com.lanralor.cpp.mobile.v2.Position
import com.lanralor.cpp.mobile.v2.PositionDeleted
import com.google.protobuf.ByteString
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import timber.log.Timber

/**
 * getSocket is read on every send rather than once, so each request goes to whatever socket is
 * current at that moment.
 */
class PositionUseCase(
    private val getSocket: () -> WebSocket?,
) {

    /**
     * These simple class names, such as "OpenPositionRequest", become the envelope's innerType,
     * which tells the receiver how to decode innerMessage.
     */
    private val openPositionRequestType = OpenPositionRequest::class.java.simpleName
    private val modifyPositionRequestType = ModifyPositionRequest::class.java.simpleName
    private val closePositionRequestType = ClosePositionRequest::class.java.simpleName
    private val closeByPositionRequestType = CloseByPositionRequest::class.java.simpleName

    /**
     * Public names of the payload types that handlePosition and handleDeletedPosition parse.
     */
    val positionResponseType = Position::class.java.simpleName
    val positionDeletedResponseType = PositionDeleted::class.java.simpleName

    /**
     * Both flows use MutableSharedFlow defaults with no replay and no buffer, so emit suspends
     * until every current subscriber takes the value, and values emitted with no subscriber are
     * lost.
     */
    val positionsFlow = MutableSharedFlow<Pair<Position, Long>>()
    val deletedPositionsIdFlow = MutableSharedFlow<Long>()

    /**
     * Each of these starts at -1 and is overwritten on every call of its method, so it only holds
     * the id of the latest request of that kind.
     */
    private var openPositionRequestId: Long = -1
    private var modifyPositionRequestId: Long = -1
    private var closePositionRequestId: Long = -1
    private var closeByPositionRequestId: Long = -1

    fun openPosition(
        symbol: String,
        side: OpenOrderView.Mode,
        volume: Long,
        pendingPrice: Long?,
        stopLoss: Long?,
        takeProfit: Long?,
        deviation: Long?,
        comment: String?
    ): Long {

        openPositionRequestId = generateNextLong()

        val requestBodyMessage = OpenPositionRequest.newBuilder()
            .apply {
                setSymbol(symbol)
                // Any mode other than Buy or Sell is sent as UNKNOWN instead of failing here.
                setSide(
                    when (side) {
                        OpenOrderView.Mode.Buy -> OpenPositionRequest.Side.BUY
                        OpenOrderView.Mode.Sell -> OpenPositionRequest.Side.SELL
                        else -> OpenPositionRequest.Side.UNKNOWN
                    }
                )
                setVolume(volume)
                // Null optional values are sent as 0. For example, a market order with no stop
                // loss carries price=0 and stopLoss=0.
                setPrice(pendingPrice ?: 0)
                setStopLoss(stopLoss ?: 0)
                setTakeProfit(takeProfit ?: 0)
                setPriceDeviation(deviation ?: 0)
                // Comment is set only when present, because protobuf builder setters do not accept
                // null.
                comment?.let { setComment(comment) }
            }
            .build()
            .toByteString()

        // The body is serialized first and nested as bytes, then the whole envelope is converted
        // to an okio ByteString so WebSocket.send transmits it as a binary frame.
        val requestMessage = Message.newBuilder()
            .apply {
                setClientRequestId(openPositionRequestId)
                setInnerType(openPositionRequestType)
                setInnerMessage(requestBodyMessage)
            }
            .build()
            .toByteArray()
            .toByteString()

        Timber.d(
            "MT5 socket send : OpenPositionRequest requestId=$openPositionRequestId symbol=$symbol side=$side volume=$volume price=$pendingPrice stopLoss=$stopLoss takeProfit=$takeProfit deviation=$deviation comment=$comment"
        )

        // When getSocket returns null, nothing is sent, yet the id is still returned. The Boolean
        // result of send is not checked.
        getSocket()?.send(requestMessage)

        // The caller can match this id against the clientRequestId paired with later entries in
        // positionsFlow.
        return openPositionRequestId
    }

    fun modifyPosition(
        positionId: Long,
        stopLoss: Long?,
        takeProfit: Long?,
    ): Long {

        modifyPositionRequestId = generateNextLong()

        val requestBodyMessage = ModifyPositionRequest.newBuilder()
            .apply {
                setPositionId(positionId)
                // Unlike closePosition, null levels here are sent explicitly as 0 rather than left
                // unset.
                setStopLoss(stopLoss ?: 0)
                setTakeProfit(takeProfit ?: 0)
            }
            .build()
            .toByteString()

        val requestMessage = Message.newBuilder()
            .apply {
                setClientRequestId(modifyPositionRequestId)
                setInnerType(modifyPositionRequestType)
                setInnerMessage(requestBodyMessage)
            }
            .build()
            .toByteArray()
            .toByteString()

        Timber.d(
            "MT5 socket send : ModifyPositionRequest positionId=$positionId stopLoss=$stopLoss takeProfit=$takeProfit"
        )

        getSocket()?.send(requestMessage)

        return modifyPositionRequestId
    }

    fun closePosition(
        positionId: Long,
        volume: Long,
        price: Long?,
        deviation: Long?
    ): Long {

        closePositionRequestId = generateNextLong()

        val requestBodyMessage = ClosePositionRequest.newBuilder()
            .apply {
                setPositionId(positionId)
                setVolume(volume)
                // Price and deviation are set only when given, so absent values keep the builder
                // defaults.
                price?.let { setPrice(it) }
                deviation?.let { setPriceDeviation(it) }
            }
            .build()
            .toByteString()

        val requestMessage = Message.newBuilder()
            .apply {
                setClientRequestId(closePositionRequestId)
                setInnerType(closePositionRequestType)
                setInnerMessage(requestBodyMessage)
            }
            .build()
            .toByteArray()
            .toByteString()

        Timber.d(
            "MT5 socket send : ClosePositionRequest positionId=$positionId volume=$volume price=$price deviation=$deviation"
        )

        getSocket()?.send(requestMessage)

        return closePositionRequestId
    }

    fun closePositionByOppositePosition(
        positionId: Long,
        positionById: Long
    ): Long {

        closeByPositionRequestId = generateNextLong()

        val requestBodyMessage = CloseByPositionRequest.newBuilder()
            .apply {
                // positionById is the second position, which is closed against positionId.
                setPositionId(positionId)
                setPositionById(positionById)
            }
            .build()
            .toByteString()

        val requestMessage = Message.newBuilder()
            .apply {
                setClientRequestId(closeByPositionRequestId)
                setInnerType(closeByPositionRequestType)
                setInnerMessage(requestBodyMessage)
            }
            .build()
            .toByteArray()
            .toByteString()

        Timber.d(
            "MT5 socket send : CloseByPositionRequest positionId=$positionId positionById=$positionById"
        )

        getSocket()?.send(requestMessage)

        return closeByPositionRequestId
    }

    // Handles

    suspend fun handlePosition(
        clientRequestId: Long,
        innerMessage: ByteString
    ) = with(Position.parseFrom(innerMessage)) {

        // Inside this with block, positionId, volume and the other fields come from the parsed
        // Position. A parse failure throws before anything is emitted.
        Timber.d(
            "MT5 socket handle : Position requestId:$clientRequestId positionId:$positionId volume:$volume stopLoss:$stopLoss takeProfit:$takeProfit comment=$comment"
        )

        // The position is paired with the request id from the envelope, so collectors can tell
        // which request it answers.
        positionsFlow.emit(this to clientRequestId)
    }

    suspend fun handleDeletedPosition(
        clientRequestId: Long,
        innerMessage: ByteString
    ) = with(PositionDeleted.parseFrom(innerMessage)){
        // Only the deleted position's id is emitted. clientRequestId is not used in this handler.
        Timber.d("MT5 socket handle : PositionDeleted positionId:$positionId")
        deletedPositionsIdFlow.emit(positionId)
    }
}
