/*
 * Contract for converting a string into a Latin transcription.
 */
package ru.alrevo.mobile.domain.usecase.transcription

interface TranscriptionUseCase {
    fun transcrypt(line: String): String
}
