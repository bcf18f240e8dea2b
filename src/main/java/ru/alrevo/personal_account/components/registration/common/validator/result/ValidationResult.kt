/*
 * Outcome of a validation: Success, or Failure carrying an error string resource id.
 */
package ru.alrevo.personal_account.components.registration.common.validator.result

sealed class ValidationResult {
    data class Failure(val errorStringId: Int) : ValidationResult()
    object Success : ValidationResult()
}
