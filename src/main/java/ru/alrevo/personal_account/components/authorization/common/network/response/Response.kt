/*
 * Holds the reply fields shared by response types: success defaults to false, and error and text
 * to empty strings.
 */
package ru.alrevo.personal_account.components.authorization.common.network.response

import com.google.gson.annotations.SerializedName

open class Response {
    @SerializedName("success")
    open var success: Boolean = false
    @SerializedName("error")
    open var error: String = ""
    @SerializedName("text")
    open var text: String = ""
}
