/*
 * Maps single-letter regex flag characters to Pattern flag bits, so that a string of flag letters
 * can be turned into the mask used to compile a pattern.
 */
package ru.alrevo.money_transaction_form.ui.field.filling.validation

import java.util.regex.Pattern

internal enum class PatternFlags(val intValue: Int, val charValue: Char) {

    CASE_INSENSITIVE(Pattern.CASE_INSENSITIVE, 'i'),
    COMMENTS(Pattern.COMMENTS, 'x'),
    DOTALL(Pattern.DOTALL, 's'),
    MULTILINE(Pattern.MULTILINE, 'm'),
    UNICODE_CASE(Pattern.UNICODE_CASE, 'u'),
    UNIX_LINES(Pattern.UNIX_LINES, 'd');

    companion object {

        /**
         * Matching ignores case, so 'I' and 'i' both give CASE_INSENSITIVE, and an unknown
         * character gives null.
         */
        fun getFlagByCharValue(charFlag: Char): PatternFlags? {
            return values().find { it.charValue.equals(charFlag, ignoreCase = true) }
        }
    }
}
