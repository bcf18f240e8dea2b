/*
 * Contract for asynchronously obtaining the URL of the CFD questionnaire web page.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

interface GetCfdQuestionnareUrlUseCase {
    suspend fun getWebViewUrl(): String
}
