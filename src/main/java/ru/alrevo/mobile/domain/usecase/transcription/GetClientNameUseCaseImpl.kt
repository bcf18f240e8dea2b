/*
 * Persists the client name transcription through the preference repository, under one fixed key
 * shared by the setter and the getter.
 */
package ru.alrevo.mobile.domain.usecase.transcription

import javax.inject.Inject
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.mobile.domain.model.transcription.NameTranscription

class GetClientNameUseCaseImpl @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) : GetClientNameUseCase {

    override fun setClientName(clientNameTranscription: NameTranscription) {
        val key = "reg_field_client_name"
        preferenceRepository.save(key, clientNameTranscription)
    }

    override fun getClientName(): NameTranscription {
        val key = "reg_field_client_name"
        // A null result, such as the null default passed here, becomes a new NameTranscription, so
        // callers never receive null.
        return preferenceRepository.restore(key, NameTranscription::class.java, null)
            ?: NameTranscription()
    }
}
