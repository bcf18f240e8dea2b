/*
 * Contract for saving the client's name transcription and reading it back later.
 */
package ru.alrevo.mobile.domain.usecase.transcription

import ru.alrevo.mobile.domain.model.transcription.NameTranscription

interface GetClientNameUseCase {
    fun setClientName(clientNameTranscription: NameTranscription)
    fun getClientName(): NameTranscription
}
