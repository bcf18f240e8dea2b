/*
 * Declares Retrofit calls for two questionnaires, stocks and w8ben. Each has a GET that loads it
 * for a locale and a POST to the same path that sends the client's answers. All four replies parse
 * as StocksQuestionnaireResponse.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.StockQuestionnaireClientAnswers
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.StocksQuestionnaireResponse

interface StocksQuestionnaireApi {

    @GET("{locale}/questionnaire/stocks")
    suspend fun getStocksQuestionnaire(
        @Path("locale") locale: String,
    ): StocksQuestionnaireResponse

    @POST("{use_locale}/questionnaire/stocks")
    suspend fun submitStocksQuestionnaire(
        @Path("use_locale") use_locale: String,
        @Body stockQuestionnaireClientAnswers: StockQuestionnaireClientAnswers,
    ): StocksQuestionnaireResponse

    @GET("{locale}/questionnaire/w8ben")
    suspend fun getW8benQuestionnaire(
        @Path("locale") locale: String,
    ): StocksQuestionnaireResponse

    /**
     * Reuses the stocks answer body and reply types, so both questionnaires share one answer
     * format.
     */
    @POST("{use_locale}/questionnaire/w8ben")
    suspend fun submitW8benQuestionnaire(
        @Path("use_locale") use_locale: String,
        @Body stockQuestionnaireClientAnswers: StockQuestionnaireClientAnswers,
    ): StocksQuestionnaireResponse
}
