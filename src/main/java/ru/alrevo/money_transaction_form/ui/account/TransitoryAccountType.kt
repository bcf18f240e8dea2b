/*
 * Categories that key the transitory account lists in ContentData.
 */
package ru.alrevo.money_transaction_form.ui.account

enum class TransitoryAccountType {
    Standard,
    Special,
    All
}
