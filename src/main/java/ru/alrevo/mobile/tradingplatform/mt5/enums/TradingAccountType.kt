/*
 * Names the two trading account kinds, MT4 and MT5, as enum constants.
 */
package ru.alrevo.mobile.tradingplatform.mt5.enums

enum class TradingAccountType {
    MT4,
    MT5
}
