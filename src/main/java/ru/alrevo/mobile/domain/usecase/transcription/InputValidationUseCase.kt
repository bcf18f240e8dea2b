/*
 * Base class for input validators. Subclasses define isValidForInput, and result validation
 * defaults to the same check. containsBannedChars flags text that starts with a space, dot,
 * apostrophe or hyphen, or that has two of them in a row.
 */
package ru.alrevo.mobile.domain.usecase.transcription

abstract class InputValidationUseCase {

    abstract fun isValidForInput(line: String): Boolean

    open fun isValidForResult(line: String) = isValidForInput(line)

    fun containsBannedChars(line: String): Boolean {
        if (line.isEmpty()) return false
        return firstCharBanned(line) ||
                containsSubsequentBannedCharacters(line)
    }

    private fun firstCharBanned(source: CharSequence) = (bannedSymbols.any { ch -> source[0] == ch })

    /**
     * This calls last(), so it throws on an empty string, and callers must check for emptiness
     * first.
     */
    protected fun lastCharBanned(source: CharSequence) = bannedSymbols.contains(source.last())

    /**
     * Tracks whether the previous character was banned: "A.-B" returns true at the hyphen, while
     * "A.B-C" returns false.
     */
    private fun containsSubsequentBannedCharacters(source: CharSequence): Boolean {
        var bannedPrevious = false
        for (i in source) {
            val bannedCurrent = bannedSymbols.contains(i)
            if (bannedPrevious && bannedCurrent) {
                return true
            }
            bannedPrevious = bannedCurrent
        }
        return false
    }

    companion object {
        private const val U_SPACE = ' '
        private const val U_DOT = '.'
        private const val U_ONE_QUOTE = '\''
        private const val U_MINUS = '-'

        val bannedSymbols = mutableListOf(U_SPACE, U_DOT, U_ONE_QUOTE, U_MINUS)
    }
}
