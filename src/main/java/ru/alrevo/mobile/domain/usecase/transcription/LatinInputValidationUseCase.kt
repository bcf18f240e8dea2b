/*
 * Validates Latin-only names on top of the base class rules for banned characters.
 */
package ru.alrevo.mobile.domain.usecase.transcription

class LatinInputValidationUseCase : InputValidationUseCase() {

    override fun isValidForInput(line: String): Boolean =
        checkRegex.matches(line) && !containsBannedChars(line)

    /**
     * Finished text must be non-empty and must not end in a banned character, so "Anna-" fails
     * here.
     */
    override fun isValidForResult(line: String) =
        isValidForInput(line) && line.isNotEmpty() && !lastCharBanned(line)

    private val checkRegex = Regex("^[A-Za-z.'\\s-]*$")
}
