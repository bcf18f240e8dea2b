package ru.alrevo.mobile.tradingplatform.network.pingmeasure

/**
 * Represents state of single WS server ping request.
 */
internal sealed class PingMeasurementState {

    // measurement finished for the server at [url]
    data class PingMeasured(
        val measuredTimeMillis: Long,
        val url: String
    ) : PingMeasurementState()

    /**
     * Unlike [PingMeasured], these states carry no url, so the server they refer to cannot be told
     * from them.
     */
    object PingMeasurementInProgress : PingMeasurementState()

    object Disconnecting : PingMeasurementState()

    object Closed : PingMeasurementState()
}
