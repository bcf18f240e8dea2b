/*
 * Mutable Dto for a rate between two currencies; defaults are empty strings, zeros and false, with
 * only the two names nullable.
 */
package ru.alrevo.mobile.commons.model.cb_rates

import ru.alrevo.mobile.commons.model.Dto

class CbRate : Dto {
    var currencyFrom = ""
    var currencyTo = ""
    var currencyNameFrom: String? = null
    var currencyNameTo: String? = null
    var timestamp = 0
    var value = 0.0
    var prevDiff = 0.0
    var prevDiffPercent = 0.0
    var units = 0
    var date = ""
    var alias = ""
    var isInvertedOrder = false
    var nextDayValue = 0.0
}
