package ru.alrevo.mobile.content.pages.rates.commons

/**
 * Marker interface.
 * */
interface WsRateHandlersHolder
