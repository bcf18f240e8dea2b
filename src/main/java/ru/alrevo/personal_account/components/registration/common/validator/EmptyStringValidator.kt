/*
 * Fails a string only when it has no characters, returning the incorrect-field message id. The
 * held context reference is not read by validate().
 */
package ru.alrevo.personal_account.components.registration.common.validator

import android.content.Context
import ru.alrevo.accountComponent.R
import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult
import java.lang.ref.WeakReference

class EmptyStringValidator(private val weakContext: WeakReference<Context>) : Validator<String> {

    override fun validate(dataValue: String): ValidationResult {
        // Whitespace-only input such as " " has length 1 and passes.
        return if (dataValue.isEmpty()) {
            ValidationResult.Failure(R.string.auth_field_is_incorrect)
        } else {
            ValidationResult.Success
        }
    }
}
