/*
 * Implements that access over RegFullApi and always passes appConfig.localeApp as the locale path.
 * Every call switches to Dispatchers.IO, runs its request inside expiredHandler.handle and returns
 * that block's result.
 */
package ru.alrevo.data.repository.regfull

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.AppConfig
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.data.remote.RegFullApi
import ru.alrevo.personal_account.regfull.entity.AnsweredQuestionnaire
import ru.alrevo.personal_account.regfull.entity.ClientAnswer
import ru.alrevo.personal_account.regfull.entity.Questionnaire

class RegFullRepositoryImpl(
    private val regFullApi: RegFullApi,
    private val appConfig: AppConfig,
    private val expiredHandler: SessionExpiredHandler
) : RegFullRepository {

    override suspend fun submitQuestionnaire(clientAnswers: List<ClientAnswer>): Questionnaire {
        // Wraps the answer list into the body object that the PATCH endpoint takes.
        val questionnaire = AnsweredQuestionnaire(answers = clientAnswers)
        return withContext(Dispatchers.IO) {
            expiredHandler.handle {
                regFullApi.submitQuestionnaire(
                    appConfig.localeApp,
                    questionnaire
                )
            }
        }
    }

    override suspend fun isQuestionnaireRequired(): Boolean {
        return withContext(Dispatchers.IO) {
            val questionnaire = expiredHandler.handle {
                regFullApi.getQuestionnaire(appConfig.localeApp)
            }
            // The questionnaire is required only when the server does not mark it as full, so
            // isRegFull true yields false.
            !questionnaire.isRegFull
        }
    }

    /**
     * Sends the same request as isQuestionnaireRequired but returns the whole Questionnaire.
     */
    override suspend fun getQuestionnaire(): Questionnaire {
        return withContext(Dispatchers.IO) {
            expiredHandler.handle {
                regFullApi.getQuestionnaire(appConfig.localeApp)
            }
        }
    }
}
