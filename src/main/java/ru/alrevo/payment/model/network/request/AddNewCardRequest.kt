/*
 * Carries two string values, VWID and DATA, for a new-card request; both default to empty strings.
 */
package ru.alrevo.payment.model.network.request

data class AddNewCardRequest(
    var VWID: String = "",
    var DATA: String = ""

)
