/*
 * Implements the questionnaire repository by forwarding each call to StocksQuestionnaireApi on the
 * IO dispatcher, always passing the web-service locale from LocaleProvider. The two reads return
 * the stock or W-8BEN questionnaire as is, while the two submits first wrap the answer list in a
 * StockQuestionnaireClientAnswers body. No state is kept between calls beyond the injected API and
 * locale provider, so the methods can be called in any order.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.repository

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.StocksQuestionnaireApi
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.StockQuestionClientAnswer
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.StockQuestionnaireClientAnswers
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.StocksQuestionnaireResponse

class StocksQuestionnaireRepositoryImpl @Inject constructor(
    private val stocksQuestionnaireApi: StocksQuestionnaireApi,
    private val localeProvider: LocaleProvider,
) : StocksQuestionnaireRepository {

    override suspend fun getStocksQuestionnaire(): StocksQuestionnaireResponse {
        // withContext moves the network call off the caller's dispatcher; the locale is read
        // inside this block, so each request uses the locale current at call time.
        return withContext(Dispatchers.IO) {
            stocksQuestionnaireApi.getStocksQuestionnaire(locale = localeProvider.getLocaleForWebServices())
        }
    }

    override suspend fun getW8BenQuestionnaire(): StocksQuestionnaireResponse {
        return withContext(Dispatchers.IO) {
            stocksQuestionnaireApi.getW8benQuestionnaire(locale = localeProvider.getLocaleForWebServices())
        }
    }

    override suspend fun submitStocksQuestionnaire(
        clientAnswers: List<StockQuestionClientAnswer>,
    ): StocksQuestionnaireResponse {
        // The list is wrapped as given, with no check, so an empty list is still sent to the
        // server.
        val request = StockQuestionnaireClientAnswers(answers = clientAnswers)

        return withContext(Dispatchers.IO) {
            stocksQuestionnaireApi.submitStocksQuestionnaire(
                use_locale = localeProvider.getLocaleForWebServices(),
                stockQuestionnaireClientAnswers = request,
            )
        }
    }

    override suspend fun submitW8benQuestionnaire(
        clientAnswers: List<StockQuestionClientAnswer>,
    ): StocksQuestionnaireResponse {
        val request = StockQuestionnaireClientAnswers(answers = clientAnswers)

        return withContext(Dispatchers.IO) {
            // Same flow as the stock submit, but it targets the W-8BEN endpoint.
            stocksQuestionnaireApi.submitW8benQuestionnaire(
                use_locale = localeProvider.getLocaleForWebServices(),
                stockQuestionnaireClientAnswers = request,
            )
        }
    }
}
