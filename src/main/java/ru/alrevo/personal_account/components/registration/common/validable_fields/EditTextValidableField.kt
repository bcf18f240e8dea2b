/*
 * Binds a text input layout to a string validator. Validation reads the edit text's current text,
 * and marking a result shows the failure's string resource as the layout's error, or clears the
 * error on success.
 */
package ru.alrevo.personal_account.components.registration.common.validable_fields

import com.google.android.material.textfield.TextInputLayout
import ru.alrevo.personal_account.components.registration.common.validator.Validator
import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult

open class EditTextValidableField(private val view: TextInputLayout,
                                  key: String,
                                  validator: Validator<String>
) : ValidableFieldOf<String>(key, validator) {

    override fun validate(): ValidationResult {
        // With no edit text, the safe call yields null and toString() turns it into the string
        // "null", which is what the validator then receives.
        return validator.validate(view.editText?.text.toString())
    }

    override fun markValidationResult(result: ValidationResult) {
        // Runs first, so the inherited valid flag is updated before the error text changes.
        super.markValidationResult(result)
        view.error = if (result is ValidationResult.Failure) {
            view.context.getString(result.errorStringId)
        } else {
            null
        }
    }
}
