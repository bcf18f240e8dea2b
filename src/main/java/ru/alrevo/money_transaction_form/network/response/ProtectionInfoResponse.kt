/*
 * Gson-parsed reply holding an info path and a nested captcha object with only a delivery path;
 * absent keys stay null.
 */
package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.SerializedName

data class ProtectionInfoResponse(
    @SerializedName("infoPath") val infoPath: String?,
    @SerializedName("captcha") val captcha: DeliveryCaptcha?
) {
    data class DeliveryCaptcha(
        @SerializedName("deliveryPath") val deliveryPath: String?
    )
}
