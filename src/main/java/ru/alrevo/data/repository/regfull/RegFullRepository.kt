/*
 * Suspending access to the questionnaire: fetch it, check whether it still has to be filled, and
 * submit answers.
 */
package ru.alrevo.data.repository.regfull

import ru.alrevo.personal_account.regfull.entity.ClientAnswer
import ru.alrevo.personal_account.regfull.entity.Questionnaire

interface RegFullRepository {

    suspend fun submitQuestionnaire(clientAnswers: List<ClientAnswer>): Questionnaire

    suspend fun isQuestionnaireRequired(): Boolean

    suspend fun getQuestionnaire(): Questionnaire

}
