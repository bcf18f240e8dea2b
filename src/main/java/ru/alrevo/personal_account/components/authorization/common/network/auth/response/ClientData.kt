/*
 * Client profile record whose six fields all default to an empty string.
 */
package ru.alrevo.personal_account.components.authorization.common.network.auth.response

data class ClientData(
    val clientId: String = "",
    val clientName: String = "",
    val clientNameOriginal: String = "",
    val email: String = "",
    val mobilePhone: String = "",
    val dateReg: String = ""
) {
    companion object {
        /**
         * Set once, when the class loads, to the companion object's toString result.
         */
        val KEY = Companion.toString()
    }
}
