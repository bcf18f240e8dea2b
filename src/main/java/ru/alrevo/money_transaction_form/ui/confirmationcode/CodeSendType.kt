/*
 * Enumerates the two code send types, SMS and CALL.
 */
package ru.alrevo.money_transaction_form.ui.confirmationcode

enum class CodeSendType {
    SMS, CALL
}
