/*
 * Decides whether one name value is acceptable by matching it against a script-specific regular
 * expression and then rejecting values whose first or last character is a space, dot, apostrophe
 * or hyphen. The script is chosen by build flavor first and otherwise by the app locale. The
 * companion holds the patterns and character checks, which FlonInputFilter also uses on text while
 * it is typed.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.flon

import android.content.Context
import ru.alrevo.AppConfig
import ru.alrevo.BuildConfig
import ru.alrevo.accountComponent.R
import ru.alrevo.common.utils.isForChina
import ru.alrevo.personal_account.components.registration.common.validator.Validator
import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult
import java.lang.ref.WeakReference
import java.util.regex.Pattern

class FLOnValidator(private val appConfig: AppConfig, private val weakContext: WeakReference<Context>) :
    Validator<String> {

    companion object {
        const val U_SPACE = '\u0020'
        const val U_DOT = '\u002E'
        const val U_ONE_QUOTE = '\u0027'
        const val U_MINUS = '\u002D'

        /**
         * The four characters allowed inside a name but refused at its edges and, by the typing
         * checks, side by side.
         */
        private val constrainedSymbols = mutableListOf(U_SPACE, U_DOT, U_ONE_QUOTE, U_MINUS)
        val ruPattern = "^[\\p{Cyrillic}.'\\s-]+$"
        val latinPattern = "^[\\p{Latin}.'\\s-]+$"
        val cnzhPattern = "^[\\p{Han}\\s\\-]+$"
        /**
         * Like the other patterns this one uses +, so an empty value does not match.
         */
        val uaPattern =
            "^[{\\u0430-\\u044F}{\\u0404}{\\u0406}{\\u0407}{\\u0454}{\\u0456}{\\u0457}{\\u0490}{\\u0491}\\s\\-'\\.]+$"

        private fun checkForPosition(position: Int, source: CharSequence): Boolean {
            // An out-of-range position counts as not forbidden instead of throwing.
            if (position > source.length - 1) return false
            val char = source[position]
            return constrainedSymbols.any {
                char == it
            }
        }

        /**
         * Example: "Anna-" fails because its last character is a hyphen, while "Anna-Maria"
         * passes; empty input returns false.
         */
        fun firstOrLastIsForbiddenSymbols(source: CharSequence) =
            if (source.isEmpty()) false
            else checkForPosition(0, source) || checkForPosition(source.length - 1, source)

        /**
         * Unlike the submit check, this allows a trailing symbol so that "Anna-" can be typed on
         * the way to "Anna-Maria"; only a leading symbol or two symbols in a row are refused.
         */
        fun checkForForbiddenCharacters(source: CharSequence): Boolean {
            return if (source.isEmpty()) false
            else isForbiddenCharAtBeginning(source) || isTwoSubsequentForbiddenCharacters(source)
        }

        private fun isForbiddenCharAtBeginning(source: CharSequence): Boolean {
            return constrainedSymbols.any { source[0] == it }
        }

        private fun isTwoSubsequentForbiddenCharacters(source: CharSequence): Boolean {
            // Remembers whether the previous character was constrained; "O'.Neil" returns true at
            // the dot, "O'Neil" returns false.
            var prev = false
            for (i in source.indices) {
                val current = constrainedSymbols.any { source[i] == it }
                if (prev && current) return true
                prev = current
            }
            return false
        }
    }

    override fun validate(dataValue: String): ValidationResult {
        // Assigned in exactly one branch: for other flavors "ua" and "uk" share the Ukrainian
        // pattern, "cn", "zh-hans" and "zh" share the Han one, and any other locale falls back to
        // Latin.
        val patternMatched: Boolean
        when {
            // Any flavor whose name contains "fxtm" ignores the locale and accepts Latin, or Latin
            // or Han when isFxtmChina holds.
            BuildConfig.FLAVOR.contains("fxtm", ignoreCase = true) -> {
                patternMatched = if (isFxtmChina()){
                    (dataValue.match(latinPattern) || dataValue.match(cnzhPattern))
                } else {
                    dataValue.match(latinPattern)
                }
            }
            else -> patternMatched = when (appConfig.localeApp) {
                "ru" -> dataValue.match(ruPattern)
                "ua" -> dataValue.matchWithUnicode(uaPattern)
                "uk" -> dataValue.matchWithUnicode(uaPattern)
                "cn" -> dataValue.match(cnzhPattern)
                "zh-hans" -> dataValue.match(cnzhPattern)
                "zh" -> dataValue.match(cnzhPattern)
                else -> dataValue.match(latinPattern)
            }
        }
        // A pattern match alone is not enough: the edge check must also pass.
        return when {
            patternMatched && !firstOrLastIsForbiddenSymbols(dataValue) -> ValidationResult.Success
            else -> ValidationResult.Failure(R.string.auth_field_is_incorrect)
        }
    }

    /**
     * Compiles the pattern on each call; matches() requires the whole string to fit.
     */
    private fun String.match(pattern: String) = Pattern.compile(pattern).matcher(this).matches()

    /**
     * Case-insensitive Unicode matching lets the lowercase Cyrillic range in uaPattern accept
     * capitals too.
     */
    private fun String.matchWithUnicode(pattern: String) =
        Pattern.compile(pattern, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(this).matches()

    /**
     * True for a China build type or when the app locale is "hk" or "zh".
     */
    private fun isFxtmChina(): Boolean = (isForChina(BuildConfig.BUILD_TYPE) ||
            appConfig.localeApp in listOf("hk", "zh"))
}
