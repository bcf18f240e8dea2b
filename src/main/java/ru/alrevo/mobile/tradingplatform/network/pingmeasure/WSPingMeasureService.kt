package ru.alrevo.mobile.tradingplatform.network.pingmeasure

/**
 * WebSocket close code for a normal closure.
 */
private const val CLOSE_STATUS_CODE_NORMAL = 1000
