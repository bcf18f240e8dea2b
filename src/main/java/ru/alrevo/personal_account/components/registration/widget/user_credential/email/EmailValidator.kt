/*
 * Checks an email string against Android's Patterns.EMAIL_ADDRESS. It reports Success, or a
 * Failure that carries a string resource id.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.email

import android.content.Context
import android.util.Patterns
import ru.alrevo.accountComponent.R
import ru.alrevo.personal_account.components.registration.common.validator.Validator
import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult
import java.lang.ref.WeakReference

/**
 * Валидатор email
 */
class EmailValidator(private val weakContext: WeakReference<Context>) : Validator<String> {

    /**
     * Метод для валидации
     */
    override fun validate(dataValue: String): ValidationResult {
        return if (Patterns.EMAIL_ADDRESS.matcher(dataValue).matches())
            ValidationResult.Success
        else
            ValidationResult.Failure(R.string.auth_field_is_incorrect)
    }
}
