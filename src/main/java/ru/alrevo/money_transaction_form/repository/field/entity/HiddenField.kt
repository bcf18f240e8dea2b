/*
 * Carries a hidden form field's id with an optional value and help text.
 */
package ru.alrevo.money_transaction_form.repository.field.entity

data class HiddenField(val id: String, val value: String?, val help: String?)
