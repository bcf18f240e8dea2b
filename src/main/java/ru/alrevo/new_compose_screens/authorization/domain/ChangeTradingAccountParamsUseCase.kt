/*
 * Declares the contract for listing trading accounts and changing leverage or trading password,
 * gated by a confirmation code. Requesting a code returns one of four outcomes, and the change
 * calls report success or an error text.
 */
package ru.alrevo.new_compose_screens.authorization.domain

import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.ConfirmationCodeType
import ru.alrevo.money_transaction_form.network.response.TradingAccountsResponse
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

interface ChangeTradingAccountParamsUseCase {

    suspend fun getAllTradingAccounts(): List<TradingAccountsResponse.Account>

    /**
     * newCaptcha defaults to null here, and Kotlin forbids implementations from redeclaring the
     * default, so calls made through this interface pass null unless a challenge is supplied.
     */
    suspend fun requestConfirmationCode(
        confirmationCodeType: ConfirmationCodeType,
        newCaptcha: GeeTestChallenge? = null
    ): RequestCodeResult

    suspend fun changeLeverage(
        leverage: Int, accNumber: String, platformType: String, confirmCode: String?
    ): ChangeTradingAccountParamsResult

    suspend fun changeTradingPassword(
        tradingPassword: String, accNumber: String, platformType: String, confirmCode: String?
    ): ChangeTradingAccountParamsResult

    /**
     * Outcomes of a code request: sent, captcha required first, wait for a timer, or failure with
     * a message.
     */
    sealed interface RequestCodeResult {
        object Success : RequestCodeResult
        object ShowCaptcha : RequestCodeResult
        /**
         * secondsLeft is nullable, so a timer result may arrive without a known duration.
         */
        data class ShowTimer(val secondsLeft: Int?) : RequestCodeResult
        data class Failed(val errorText: String): RequestCodeResult
    }

    sealed interface ChangeTradingAccountParamsResult {
        object Success: ChangeTradingAccountParamsResult
        data class Failed(val errorText: String): ChangeTradingAccountParamsResult
    }
}
