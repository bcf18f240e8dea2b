package ru.alrevo.new_compose_screens.payment_methods.domain.model

/**
 * Enum representing the type of payment methods.
 */
enum class PaymentMethodType(
    val typeName: String,
) {
    /**
     * typeName holds the string apart from the entry name, so renaming an entry keeps its value.
     */
    BankCard("bank_card"),

    @Suppress("EnumEntryName")
    EWallet("e_wallet"),
}
