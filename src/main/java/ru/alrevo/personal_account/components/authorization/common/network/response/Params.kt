/*
 * Wraps the left_seconds count from JSON, and Params values are equal when those counts match.
 */
package ru.alrevo.personal_account.components.authorization.common.network.response

import com.google.gson.annotations.SerializedName

data class Params(
        @SerializedName("left_seconds") val leftSeconds: Int) {
    companion object {
        val KEY = Companion.toString()
    }
}
