/*
 * Declares the questionnaire contract. Suspending calls fetch and submit the stock and W8Ben
 * questionnaires, each returning StocksQuestionnaireResponse, while non-suspending calls read and
 * store the client's saved answers keyed by Int question id.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase

import java.util.HashMap

import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.StockQuestionClientAnswer
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.StocksQuestionnaireResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.SavedQuestionnaireClientAnswers

interface StocksQuestionnaireUseCase {
    suspend fun getStockQuestionnaire(): StocksQuestionnaireResponse
    suspend fun getW8BenQuestionnaire(): StocksQuestionnaireResponse
    suspend fun submitW8BenQuestionnaire(clientAnswers: List<StockQuestionClientAnswer>): StocksQuestionnaireResponse
    suspend fun submitStocksQuestionnaire(clientAnswers: List<StockQuestionClientAnswer>): StocksQuestionnaireResponse
    fun getSavedClientAnswers(): HashMap<Int, SavedQuestionnaireClientAnswers.Answer>
    /**
     * The answer is nullable, so null may be passed for a question. The saved answers come back as
     * a mutable HashMap keyed by the same question id.
     */
    fun saveClientAnswer(questionId: Int, answer: SavedQuestionnaireClientAnswers.Answer?)
}
