/*
 * Declares Gson-mapped data classes for a JSON protection response. The top level holds session
 * and transfer identifiers and a destination map, and it nests a code object. That code object
 * carries validation, delivery-protection, timer and captcha details. Parsing matches each JSON
 * key through its SerializedName, so Kotlin property names can be renamed without changing the
 * wire format.
 */
package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only dstMethod, sessionID and transferID are declared non-null. Every other property, and every
 * nested object, is nullable, so readers must handle absent keys at each level.
 */
data class ProtectionResponse(
    @SerializedName("infoPath") val infoPath: String?,
    @SerializedName("checksum") val checksum: String?,
    @SerializedName("code") val code: CodeResponse?,
    @SerializedName("dstMethod") val dstMethod: Map<String, String>,
    @SerializedName("sessionID") val sessionID: String,
    @SerializedName("transferID") val transferID: String
) {
    /**
     * These nested classes are not marked inner, so Gson can build them without an enclosing
     * ProtectionResponse instance.
     */
    data class CodeResponse(
        @SerializedName("codeAvailable") val codeAvailable: Boolean?,
        @SerializedName("codeExpiresIn") val codeExpiresIn: Int?,
        @SerializedName("availableOptions") val availableOptions: List<String>?,
        @SerializedName("codeLifetime") val codeLifetime: Long?,
        @SerializedName("codeValidation") val codeValidation: CodeValidationResponse?,
        @SerializedName("deliveryPath") val deliveryPath: String?,
        @SerializedName("deliveryProtection") val deliveryProtection: DeliveryProtectionResponse?
    )

    data class DeliveryProtectionResponse(
        @SerializedName("infoPath") val infoPath: String?,
        @SerializedName("checksum") val checksum: String?,
        @SerializedName("timer") val timer: TimerResponse?,
        @SerializedName("captcha") val captcha: CaptchaResponse?
    )

    data class TimerResponse(
        @SerializedName("remainingTime") val remainingTime: Long?,
        @SerializedName("blockTime") val blockTime: Long?
    )

    data class CaptchaResponse(
        @SerializedName("deliveryPath") val deliveryPath: String?
    )

    data class CodeValidationResponse(
        @SerializedName("codeAlphabet") val codeAlphabet: String?,
        @SerializedName("length") val length: Int?
    )
}
