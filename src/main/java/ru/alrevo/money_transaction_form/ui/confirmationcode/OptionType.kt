package ru.alrevo.money_transaction_form.ui.confirmationcode

/**
 * @property type Тип метода доставки для кода подтверждения
 */
sealed class OptionType(val type: String) {
    object Telegram : OptionType(type = "telegram")
    object Sms : OptionType(type = "sms")
    object Call : OptionType(type = "call")
    object Email : OptionType(type = "email")
    /**
     * Custom is a plain class, so instances compare by reference; compare type instead.
     */
    class Custom(type: String) : OptionType(type)
}
