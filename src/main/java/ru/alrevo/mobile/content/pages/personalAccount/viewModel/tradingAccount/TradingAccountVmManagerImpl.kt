/*
 * Serves account-screen data by reading and changing accounts kept in a shared
 * TradingAccountsHolder, and maps each account record into requests and view models. Each public
 * method first looks up the account through getAccByNumber, and uses empty strings, zeros or false
 * wherever the account or one of its fields is missing. createTradingAccountViewModel builds the
 * full screen model from the password and information blocks. It sets the CFD flag through
 * isCFDTradingEnabled, which checks feature toggles, the build flavor and client info from the
 * holder. leverageWasChanged and getDemoBalanceViewModel write into the holder's state rather than
 * into copies.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount

import remote_config.FT_IS_STOCKS_NATIVE_SUBSCRIPTIONS_ENABLED
import ru.alrevo.BuildConfig
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.DataBalanceDemoChanged
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.TradingAcc
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.share.TradingAccountsHolder
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.mapper.toAccountType
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.mapper.toTradingPlatform
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.AnotherAppRequest
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.DemoBalanceViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.InformationBlock
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.LeverageVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.PasswordBlock
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.ShowAtMainPageRequest
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.TradingAccountVModel
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MT5_STOCKS
import ru.alrevo.money_transaction_form.repository.method.isBaliMethodType

class TradingAccountVmManagerImpl(
    val holder: TradingAccountsHolder,
    private val featureToggles: FeatureToggles
) : ITradingAccountVmManager {

    override fun getAccByNumber(accNumber: String): TradingAcc? {
        return holder.getAccByNumber(accNumber)
    }

    override fun getShowAtMainPageRequest(
        checked: Boolean,
        accNumber: String
    ): ShowAtMainPageRequest {
        val acc = getAccByNumber(accNumber)
        // A missing account or platform type becomes an empty string before mapping, so the
        // request is still built, and the checkbox state is sent as 1 or 0.
        val tradingPlatform = (acc?.platformType ?: "").toTradingPlatform()
        return ShowAtMainPageRequest(tradingPlatform, accNumber, show = if (checked) 1 else 0)
    }

    override fun getAnotherAppRequestByAccNumber(
        accNumber: String
    ): AnotherAppRequest {
        val acc = getAccByNumber(accNumber)
        val tradingPlatform = acc?.platformType ?: ""
        val serverDisplayName = acc?.serverDisplayName ?: ""
        val isTradingInAppEnabled = acc?.isTradingInAppEnable ?: false
        return AnotherAppRequest(accNumber, tradingPlatform.toTradingPlatform(), serverDisplayName, isTradingInAppEnabled)
    }

    override fun getTradingAccountVModelByNumber(
        accNumber: String
    ): TradingAccountVModel? {
        return createTradingAccountViewModel(getAccByNumber(accNumber))
    }

    override fun leverageWasChanged(
        accNumber: String,
        leverage: Int
    ): Boolean {
        // This changes the account object that the holder returns in place, and an unknown number
        // is silently skipped, since the method returns true in both cases.
        getAccByNumber(accNumber)?.also {
            it.leverage = leverage
        }
        return true
    }

    override fun getDemoBalanceViewModel(
        accNumber: String,
        data: DataBalanceDemoChanged?,
        currency: String?
    ): DemoBalanceViewModel {
        // The changed balance data goes into the holder before the view model is built, and a null
        // currency becomes an empty string.
        holder.updateBalanceDemoAcc(accNumber = accNumber, data = data)
        return DemoBalanceViewModel(data, currency ?: "")
    }

    override fun getLeverageListByAccNumber(accNumber: String): ArrayList<LeverageVModel> {
        val acc = getAccByNumber(accNumber)
        // -1 makes sure that no list entry is marked checked when the account or its current
        // leverage is missing.
        val currentLeverage = acc?.leverage ?: -1
        val leverages = arrayListOf<LeverageVModel>()
        // Entries keep the order of leveragesList, and a null entry gets value 0 and is never
        // checked; for example, [100, 500] with current leverage 500 gives "1:100" unchecked and
        // "1:500" checked.
        acc?.leveragesList?.forEach {
            leverages.add(
                LeverageVModel(
                    it ?: 0, "1:$it",
                    isChecked = it != null && it == currentLeverage
                )
            )
        }
        return leverages
    }


    /**
     * This returns null only when the account was not found, and every nullable field of a found
     * account falls back to a default.
     */
    private fun createTradingAccountViewModel(response: TradingAcc?)
            : TradingAccountVModel? {
        return response?.let { data ->
            val number = data.number ?: ""
            val title = data.typeDisplayName ?: ""
            val equity = data.equity ?: 0.0
            val balance = data.balance ?: 0.0
            val currency = data.currency ?: ""
            val isDemo = data.isDemo ?: false
            val passwordBlock = getPassBlock(data)
            val infoBlock = getInfoBlock(data)
            val minDeposit = data.minDeposit ?: 0.0
            // A null answer from the toggle counts as disabled.
            val isNativeSubscriptionsEnabled =
                featureToggles.isFeatureEnabled(FT_IS_STOCKS_NATIVE_SUBSCRIPTIONS_ENABLED) == true
            // These three flags are fixed to true for every account.
            val showListButtons = true
            val isInternalTransferAvailable = true
            val isAvailableAnotherApp = true
            val accountType = data.platformType?.toAccountType()
            // A missing platform type counts as not a Bali deposit.
            val isBaliDeposit = data.platformType?.isBaliMethodType() ?: false

            // The arguments are positional, so their order must match the TradingAccountVModel
            // constructor exactly.
            return TradingAccountVModel(
                number,
                title,
                equity,
                balance,
                currency,
                passwordBlock,
                infoBlock,
                isDemo,
                minDeposit,
                showListButtons,
                isAvailableAnotherApp,
                isInternalTransferAvailable,
                accountType,
                isBaliDeposit,
                isCFDTradingEnabled(number, data.typeDisplayName),
                isNativeSubscriptionsEnabled
            )
        }
    }

    private fun getInfoBlock(response: TradingAcc): InformationBlock {
        val infoAvailable = true
        val shownAtMainPage = response.isShownAtMainPage ?: false
        val serverDisplayName = response.serverDisplayName ?: ""
        // A leverage of 200 is shown as "1:200", and a null leverage gives an empty string.
        val leverage = if(response.leverage != null) "1:${response.leverage}" else ""
        return InformationBlock(
            hasBlock = infoAvailable,
            isShownAtMainPage = shownAtMainPage,
            serverDisplayName = serverDisplayName,
            leverage = leverage,

        )
    }

    private fun getPassBlock(response: TradingAcc): PasswordBlock {
        // Null and empty passwords both hide the block, and when a password exists the account
        // number serves as the login.
        val hasPassword = response.password.isNullOrEmpty().not()
        val accountNumber = response.number ?: ""
        return if (!hasPassword) {
            PasswordBlock(hasBlock = false)
        } else {
            PasswordBlock(
                hasBlock = true,
                login = accountNumber,
                password = response.password.orEmpty()
            )
        }
    }

    // null when CFD trading does not apply to the account or the client's country
    private fun isCFDTradingEnabled(accountNumber: String, accountType: String?): Boolean? {
        // The checks run in order: account type, then client info, then country permission. A
        // failure at any of these gives null, and only the final test of an active account with
        // stock trading available can give false.
        if (!isCFDTradingEnabledForAccount(accountType)) {
            return null
        }

        val clientInfo = holder.getClientInfo() ?: return null

        if (clientInfo.isStocksTradingInUsersCountryAllowed != true) {
            return null
        }

        // The account is looked up again from the holder by number, so an unknown number yields
        // false just as an inactive account does.
        val isAccountActive = holder.getAccByNumber(accountNumber)?.isActive == true

        return isAccountActive && clientInfo.isStockTradingAvailable == true
    }

    private fun isCFDTradingEnabledForAccount(accountType: String?): Boolean {
        // With the MT5_STOCKS toggle off or returning null, no account type qualifies.
        if (featureToggles.isFeatureEnabled(MT5_STOCKS) != true) {
            return false
        }

        // The FXTM flavor accepts any type that maps to MT5. Other flavors accept only the two
        // strings below, compared case-insensitively, and a null type matches neither of them.
        return if (isFXTM(BuildConfig.FLAVOR)) {
            accountType?.toAccountType() == TradingAccountType.MT5
        } else {
            accountType.equals(ALREVO_CFD_TRADING_ENABLED_ACCOUNT_TYPE, ignoreCase = true) ||
                accountType.equals(ALREVO_CFD_TRADING_ENABLED_DEMO_ACCOUNT_TYPE, ignoreCase = true)
        }
    }

    /**
     * These strings are compared against typeDisplayName, which createTradingAccountViewModel
     * passes in as the account type.
     */
    companion object {
        private const val ALREVO_CFD_TRADING_ENABLED_DEMO_ACCOUNT_TYPE = "demo.ecn.mt5"
        private const val ALREVO_CFD_TRADING_ENABLED_ACCOUNT_TYPE = "ecn.mt5"
    }
}
