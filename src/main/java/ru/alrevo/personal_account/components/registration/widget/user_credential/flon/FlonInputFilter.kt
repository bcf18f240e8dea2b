/*
 * Rejects a typed or pasted chunk unless it consists only of Latin-script characters, whitespace,
 * dots, apostrophes or hyphens, and the resulting text neither starts with one of those symbols
 * nor has two of them together.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.flon

import android.text.InputFilter
import android.text.Spanned
import ru.alrevo.common.injection.insertAt
import java.util.regex.Pattern

/**
 * Input filter that accepts Latin characters only
 */
class FlonInputFilter : InputFilter {

    @Suppress("BooleanMethodIsAlwaysInverted")
    private fun isForbidden(value: String) = FLOnValidator.checkForForbiddenCharacters(value)

    private val pattern = Pattern.compile(FLOnValidator.latinPattern)

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ) = if (
        !pattern.matcher(source).matches() ||
        isForbidden(dest.toString().insertAt(dstart, source.toString()))
    ) {
        ""
    } else {
        // null keeps the input as typed; the empty string above drops it.
        null
    }

}
