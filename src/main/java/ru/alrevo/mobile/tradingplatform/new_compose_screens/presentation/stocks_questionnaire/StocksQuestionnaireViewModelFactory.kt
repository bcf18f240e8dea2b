/*
 * ViewModel factory that returns the questionnaire view model from the trading flow component
 * reached through the fragment, whatever class is requested.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class StocksQuestionnaireViewModelFactory(private val fragment: StocksQuestionnaireFragment) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getTradingFlowComponent()
            .stocksQuestionnaireViewModel()
            .get() as T
    }
}
