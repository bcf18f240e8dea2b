/*
 * Instrument time frames, ordered from one minute up to one month.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity

enum class InstrumentTimeFrame {
    Minute1,
    Minute5,
    Minute15,
    Minute30,
    Hour1,
    Hour4,
    Day,
    Week,
    Month
}
