package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.repository

import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.StockQuestionClientAnswer
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.StocksQuestionnaireResponse

/**
 * The repository is intended for getting and submitting the stock questionnaire and the W-8BEN questionnaire.
 */
interface StocksQuestionnaireRepository {

    /**
     * Returns a stock questionnaire.
     */
    suspend fun getStocksQuestionnaire(): StocksQuestionnaireResponse

    /**
     * Returns a W-8BEN questionnaire.
     */
    suspend fun getW8BenQuestionnaire(): StocksQuestionnaireResponse

    /**
     * Submits the client's answers to the stock questionnaire.
     */
    suspend fun submitStocksQuestionnaire(
        clientAnswers: List<StockQuestionClientAnswer>,
    ): StocksQuestionnaireResponse

    /**
     * Submits the client's answers to the W-8BEN questionnaire.
     */
    suspend fun submitW8benQuestionnaire(clientAnswers: List<StockQuestionClientAnswer>): StocksQuestionnaireResponse
}
