package ru.alrevo.money_transaction_form.ui.confirmationcode

/**
 * Every field is nullable, so consumers must handle each one being absent.
 */
data class ConfirmationCodeUiModel(
    val remainingTime: Long?,
    val codePath: String?,
    val captchaDeliveryPath: String?,
    val deliveryProtectionPath: String?,
    val availableOptions: List<OptionType>?
)
