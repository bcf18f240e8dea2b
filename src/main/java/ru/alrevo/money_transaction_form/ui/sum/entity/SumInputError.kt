/*
 * Four sum input error kinds, with NONE standing for no error.
 */
package ru.alrevo.money_transaction_form.ui.sum.entity

enum class SumInputError {
    LOW_SUM,
    MAX_SUM,
    NONE,
    EMPTY_SUM
}
