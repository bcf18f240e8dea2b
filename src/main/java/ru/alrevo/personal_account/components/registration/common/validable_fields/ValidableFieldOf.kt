/*
 * Keeps a field's validity state on top of a validator. Subclasses supply validate(), and
 * validateAndRemark() runs it, stores the outcome through markValidationResult() and returns it.
 */
package ru.alrevo.personal_account.components.registration.common.validable_fields

import ru.alrevo.common.log.Log
import ru.alrevo.personal_account.components.registration.common.validator.Validator
import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult

abstract class ValidableFieldOf<V>(
    private val fieldKey: String,
    protected val validator: Validator<V>
) : ValidableField {

    protected open var isFieldValid: Boolean = true
    /**
     * Only validateAndRemark() sets this flag; calling markValidationResult() directly leaves it
     * unchanged.
     */
    protected open var itHasBeenValidated: Boolean = false

    override val key: String
        get() = fieldKey

    override fun validateAndRemark() : ValidationResult {
        Log.d(this, "validateAndRemark")
        itHasBeenValidated = true
        return validate().also { result ->
            markValidationResult(result)
        }
    }

    override fun markValidationResult(result: ValidationResult) {
        Log.d(this, "markInvalid")
        isFieldValid = result is ValidationResult.Success
    }

    /**
     * A field counts as valid only after at least one validateAndRemark() pass and only if its
     * last marked result was Success, so a fresh field reports false.
     */
    override fun isValid(): Boolean {
        return isFieldValid && itHasBeenValidated
    }

    protected abstract fun validate(): ValidationResult
}
