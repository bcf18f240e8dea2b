/*
 * Holds validation errors, each optionally tied to a field id, plus plain warnings.
 */
package ru.alrevo.money_transaction_form.repository.field.entity

data class FieldValidationResult(val errors: List<Error>, val warnings: List<String>) {
    data class Error(val fieldId: String?, val message: String?)
}
