package ru.alrevo.personal_account.components.registration.common.validable_fields

import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult

/**
 * A registration field that is validated and marked under its key.
 */
interface ValidableField {

    val key: String

    fun validateAndRemark(): ValidationResult

    fun markValidationResult(result: ValidationResult)

    fun isValid(): Boolean
}
