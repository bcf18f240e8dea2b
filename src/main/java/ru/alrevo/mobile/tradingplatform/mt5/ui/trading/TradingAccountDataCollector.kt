/*
 * Publishes each account snapshot to the view model's LiveData and chooses which trading controls
 * to show. Account details and props are mapped with the stored account prefs, and the skeletons
 * and account-state button are hidden. Exactly one of four branches then sets the four visibility
 * flags: zero balance, orders disabled, a netting account with netting trading off, or normal
 * trading with buy/sell buttons.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import kotlinx.coroutines.flow.FlowCollector

import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.AccountDetailsModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.MarginModeMT5

internal class TradingAccountDataCollector(
    private val viewModel: TradingMT5ViewModel
) : FlowCollector<AccountDetailsModel> {
    override suspend fun emit(value: AccountDetailsModel) {
        // Mapped once and reused, both for posting and for the isPamm check in the zero-balance
        // branch.
        val accountDetailsUI = with(viewModel.mapper) {
            value.toAccountDetails(viewModel.tradingAccountPrefs)
        }
        viewModel.accountProps.postValue(
            with(viewModel.mapper) { value.toAccountProps(viewModel.tradingAccountPrefs) }
        )
        viewModel.accountDetails.postValue(
            accountDetailsUI
        )
        viewModel.accountDetailsRaw.postValue(value)
        viewModel.instrumentToolbarSkeletonVisible.postValue(false)
        viewModel.buySellButtonsSkeletonVisible.postValue(false)
        viewModel.accountStateButtonVisible.postValue(false)

        // Branch order sets priority: a zero-balance account shows the deposit button, except for
        // PAMM, even when trading is disabled. Balance is a Long, so only an exact zero matches.
        if (value.balance == 0L) {
            // Баланс счета нулевой
            viewModel.buySellButtonsVisible.postValue(false)
            viewModel.makeDepositButtonVisible.postValue(!accountDetailsUI.isPamm)
            viewModel.mt5PlugVisible.postValue(false)
            viewModel.nettingTradingDisabledPlugVisible.postValue(false)
        } else if (viewModel.isMt5OrdersEnabled().not()) {
            // Торговля по счету отключена
            viewModel.buySellButtonsVisible.postValue(false)
            viewModel.makeDepositButtonVisible.postValue(false)
            viewModel.mt5PlugVisible.postValue(true)
            viewModel.nettingTradingDisabledPlugVisible.postValue(false)
        } else if (
            (viewModel.isMt5NettingTradingEnabled().not()) &&
            value.marginModeMT5 == MarginModeMT5.NETTING
        ) {
            // Пользователь входит на NETING счет, но праметр isMT5NettingTradingEnabled выключен
            // Скрываем кнопки и наши вью, сообщаем что netting трейдинг на этом счету сейчас выключен
            viewModel.buySellButtonsVisible.postValue(false)
            viewModel.makeDepositButtonVisible.postValue(false)
            viewModel.mt5PlugVisible.postValue(false)
            viewModel.nettingTradingDisabledPlugVisible.postValue(true)
        } else {
            // Only this branch shows the buy/sell buttons; every other branch hides them.
            viewModel.buySellButtonsVisible.postValue(true)
            viewModel.makeDepositButtonVisible.postValue(false)
            viewModel.mt5PlugVisible.postValue(false)
            viewModel.nettingTradingDisabledPlugVisible.postValue(false)
        }
    }
}
