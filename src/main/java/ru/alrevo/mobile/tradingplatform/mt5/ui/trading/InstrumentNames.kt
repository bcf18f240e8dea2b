package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType

/**
 * Returns the names of all instruments available for the given account type
 */
suspend fun getInstrumentNames(model: TradingMT5ViewModel, accountType: TradingAccountType): List<String>{
    // Keeps only the names, in the order the use case returns them.
    return model.getInstrumentsMT4UseCase.getInstruments(accountType,false).map { it.name }
}
