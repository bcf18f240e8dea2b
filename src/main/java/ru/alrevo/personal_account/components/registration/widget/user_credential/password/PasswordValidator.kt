/*
 * Accepts a password only if it has 8 to 20 characters drawn from Latin letters, digits and the
 * listed symbols. It must also contain at least one digit, one lowercase letter, one uppercase
 * letter and one listed symbol; anything else returns a failure.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.password

import java.util.regex.Pattern

import ru.alrevo.accountComponent.R
import ru.alrevo.personal_account.components.registration.common.validator.Validator
import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult

class PasswordValidator : Validator<String> {

    override fun validate(dataValue: String): ValidationResult =
        if (Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>])[a-zA-Z0-9!@#$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>]{8,20}$")
                .matcher(dataValue).matches()
        ) {
            ValidationResult.Success
        } else {
            ValidationResult.Failure(R.string.auth_field_is_incorrect)
        }
}
