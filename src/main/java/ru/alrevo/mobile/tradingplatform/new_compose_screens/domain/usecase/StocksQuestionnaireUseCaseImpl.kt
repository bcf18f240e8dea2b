/*
 * Runs the stocks and W8Ben questionnaire requests and keeps the client's in-progress answers in
 * memory. Each network method switches to the IO dispatcher, runs the matching repository call
 * inside sessionExpiredHandler.handle and returns its response unchanged. Answers go into one
 * SavedQuestionnaireClientAnswers instance held for this object's lifetime, with the current
 * client id passed on every save and read.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.alrevo.AlrevoSdk
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.StockQuestionClientAnswer
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.StocksQuestionnaireResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.repository.StocksQuestionnaireRepository
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.SavedQuestionnaireClientAnswers

class StocksQuestionnaireUseCaseImpl @Inject constructor(
    private val stocksQuestionnaireRepository: StocksQuestionnaireRepository,
    private val sessionExpiredHandler: SessionExpiredHandler,
    private val alrevoSdk: AlrevoSdk
) : StocksQuestionnaireUseCase {

    /**
     * Built once, at construction, with the client id known at that moment; if there is no client
     * data, the id is an empty string.
     */
    private val cachedClientAnswers = SavedQuestionnaireClientAnswers(
        clientNumberId = alrevoSdk.accountManager.provideClientData()?.clientId.orEmpty()
    )

    override suspend fun getStockQuestionnaire(): StocksQuestionnaireResponse =
        withContext(Dispatchers.IO) {
            // The repository call is passed as a block, so handle decides how it runs and what
            // happens when it fails.
            sessionExpiredHandler.handle {
                stocksQuestionnaireRepository.getStocksQuestionnaire()
            }
        }

    override suspend fun getW8BenQuestionnaire(): StocksQuestionnaireResponse =
        withContext(Dispatchers.IO) {
            sessionExpiredHandler.handle {
                stocksQuestionnaireRepository.getW8BenQuestionnaire()
            }
        }

    override suspend fun submitW8BenQuestionnaire(clientAnswers: List<StockQuestionClientAnswer>): StocksQuestionnaireResponse =
        withContext(Dispatchers.IO) {
            sessionExpiredHandler.handle {
                stocksQuestionnaireRepository.submitW8benQuestionnaire(clientAnswers)
            }
        }

    override suspend fun submitStocksQuestionnaire(clientAnswers: List<StockQuestionClientAnswer>): StocksQuestionnaireResponse =
        withContext(Dispatchers.IO) {
            sessionExpiredHandler.handle {
                stocksQuestionnaireRepository.submitStocksQuestionnaire(clientAnswers)
            }
        }

    override fun saveClientAnswer(
        questionId: Int,
        answer: SavedQuestionnaireClientAnswers.Answer?
    ) {
        // The client id is read again on each call rather than reused from construction, so a
        // client change after construction reaches the cache here; missing client data gives "".
        val clientId = alrevoSdk.accountManager.provideClientData()?.clientId ?: ""
        cachedClientAnswers.saveClientAnswerWithQuestionId(
            questionId = questionId,
            answer = answer,
            clientId = clientId
        )
    }

    /**
     * Returns whatever the cache yields for the current client id.
     */
    override fun getSavedClientAnswers(): HashMap<Int, SavedQuestionnaireClientAnswers.Answer> {
        val clientId = alrevoSdk.accountManager.provideClientData()?.clientId ?: ""
        return cachedClientAnswers.getQuestionIdWithAnswers(clientId)
    }
}
