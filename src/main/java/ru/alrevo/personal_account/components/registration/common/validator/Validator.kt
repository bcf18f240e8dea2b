package ru.alrevo.personal_account.components.registration.common.validator

import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult

/**
 * Checks one value of a registration field.
 */
interface Validator<V> {

    fun validate(dataValue: V): ValidationResult
}
