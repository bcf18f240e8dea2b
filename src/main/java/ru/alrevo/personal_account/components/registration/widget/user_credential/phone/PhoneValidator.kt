/*
 * Checks a phone string with libphonenumber by parsing it against defaultRegion, and returns
 * Success only for a number the library reports as valid. The util is created from the application
 * context on the first call that finds the context alive, then reused. A cleared weak reference
 * and a NumberParseException both give the same Failure message as an invalid number.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.phone

import android.content.Context
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.lang.ref.WeakReference
import ru.alrevo.accountComponent.R
import ru.alrevo.common.log.Log
import ru.alrevo.personal_account.components.registration.common.validator.Validator
import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult

class PhoneValidator(private val weakContext: WeakReference<Context>) :
    Validator<String> {
    private var utils: PhoneNumberUtil? = null

    /**
     * Region used to read numbers typed without a leading + and country code; the widget sets this
     * before the field is validated.
     */
    var defaultRegion = "RU"

    override fun validate(dataValue: String): ValidationResult =
        try {
            weakContext.get()?.let {
                if (utils == null) {
                    // Built only on the first call that finds a live context, then kept for later
                    // calls.
                    utils = PhoneNumberUtil.createInstance(it.applicationContext)
                }
                utils?.let {
                    if (it.isValidNumber(it.parse(dataValue, defaultRegion))) {
                        ValidationResult.Success
                    } else {
                        ValidationResult.Failure(R.string.auth_field_is_incorrect)
                    }
                } ?: ValidationResult.Failure(R.string.auth_field_is_incorrect)
            } ?: let {
                Log.e(this, "Can't access to context for validating")
                ValidationResult.Failure(R.string.auth_field_is_incorrect)
            }
        } catch (e: NumberParseException) {
            Log.e(this, e)
            ValidationResult.Failure(R.string.auth_field_is_incorrect)
        }
}
