/*
 * Gson model of a country; the annotated fields take snake_case keys, createSafe yields an
 * all-empty instance with letter false, and isBroken reports a null among id, text, code2l and
 * phoneCode.
 */
package ru.alrevo.personal_account.components.registration.common.network.dto

import com.google.gson.annotations.SerializedName

class Country {
    var id: String = ""
    var text: String = ""
    var letter: Boolean = false
    @SerializedName("code_2l")
    var code2l: String = ""
    @SerializedName("phone_code")
    var phoneCode: String = ""

    companion object {
        fun createSafe() = Country()
    }

    fun isBroken(): Boolean {
        return id == null || text == null || code2l == null || phoneCode == null
    }
}
