/*
 * Carries timer figures plus editable text; equality and hashing cover all three fields.
 */
package ru.alrevo.personal_account.components.authorization.common.network.auth.response

data class Timer(
        val remainingTime: Int,
        val blockTime: Int,
        var text: String) {
    companion object {
        val KEY = Companion.toString()
    }
}
