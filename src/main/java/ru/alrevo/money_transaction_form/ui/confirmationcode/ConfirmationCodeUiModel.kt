/*
 * Flattens a ProtectionInfoModel into plain UI fields and maps delivery option names onto
 * OptionType values.
 */
package ru.alrevo.money_transaction_form.ui.confirmationcode

import ru.alrevo.money_transaction_form.repository.transaction.entity.ProtectionInfoModel

data class ConfirmationCodeUiModel(
    val remainingTime: Long?,
    val codePath: String?,
    val captchaDeliveryPath: String?,
    val deliveryProtectionPath: String?,
    val availableOptions: List<OptionType>?
)

/**
 * Every field is reached through safe calls, so a missing code or deliveryProtection section
 * yields null instead of throwing. codeExpiresIn is converted with toLong.
 */
internal fun ProtectionInfoModel.mapToConfirmationCodeUiModel() = ConfirmationCodeUiModel(
    this.code?.codeExpiresIn?.toLong(),
    this.code?.deliveryPath,
    this.code?.deliveryProtection?.captcha?.deliveryPath,
    this.code?.deliveryProtection?.infoPath,
    this.code?.availableOptions?.map { it.toOptionType() }
)

/**
 * Matching is case-sensitive: "sms" gives Sms, but "SMS" or any unlisted name becomes Custom with
 * the original text.
 */
internal fun String.toOptionType(): OptionType = when (this) {
    "telegram" -> OptionType.Telegram
    "sms" -> OptionType.Sms
    "call" -> OptionType.Call
    "email" -> OptionType.Email
    else -> OptionType.Custom(this)
}
