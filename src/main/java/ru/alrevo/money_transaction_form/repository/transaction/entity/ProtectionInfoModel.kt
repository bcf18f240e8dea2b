/*
 * Immutable data classes describe a transaction's protection payload: a top-level path, checksum,
 * session and transfer identifiers, a string map, and a nested code description that splits into
 * validation, delivery protection, timer and captcha parts.
 */
package ru.alrevo.money_transaction_form.repository.transaction.entity

data class ProtectionInfoModel(
    val infoPath: String?,
    val checksum: String?,
    val code: CodeModel?,
    val dstMethod: Map<String, String>?,
    val sessionID: String?,
    val transferID: String?
) {

    /**
     * Every field here and in the nested classes is nullable, so callers must handle any part
     * missing, down to whole subtrees.
     */
    data class CodeModel(
        val codeAvailable: Boolean?,
        val codeExpiresIn: Int?,
        val availableOptions: List<String>?,
        val codeLifetime: Long?,
        val codeValidation: CodeValidationModel?,
        val deliveryPath: String?,
        val deliveryProtection: DeliveryProtectionModel?
    )

    data class CodeValidationModel(
        val codeAlphabet: String?,
        val length: Int?
    )

    data class DeliveryProtectionModel(
        val infoPath: String?,
        val checksum: String?,
        val timer: TimerModel?,
        val captcha: CaptchaModel?
    )

    data class CaptchaModel(
        val deliveryPath: String?
    )

    data class TimerModel(
        val remainingTime: Long?,
        val blockTime: Long?
    )
}
