/*
 * Turns an AccountDetailsModel and the stored TradingAccountPrefs into the header props and the
 * details card for the active account. Money fields arrive as whole numbers scaled by 10^digits,
 * so each one is divided back, wrapped by DecimalFactory at that scale and formatted with the
 * currency parsed from the model's code. Both mappers are member extensions, so callers must run
 * them inside a TradingMapper scope, such as with(mapper).
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import kotlin.math.pow
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.AccountDetailsModel
import ru.alrevo.mobile.tradingplatform.ui.components.ActiveAccountView
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.format
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class TradingMapper(private val resourceReader: ResourceReader) {
    /**
     * The account number fills both of the first two props, and the equity conversion works like
     * this: equity 123456 with digits 2 becomes 1234.56 in the account currency.
     */
    fun AccountDetailsModel.toAccountProps(tradingAccountPrefs: TradingAccountPrefs): ActiveAccountView.Props {
        return ActiveAccountView.Props(
            tradingAccountPrefs.accountNumber,
            tradingAccountPrefs.accountNumber,
            tradingAccountPrefs.isDemo,
            DecimalFactory.valueOf(equity / 10.0.pow(digits), digits).format(Currency.fromCode(currency)),
            resourceReader.getString(R.string.active_account_leverage, leverage)
        )
    }

    /**
     * Profit is equity minus balance minus credit; for example, equity 10500, balance 10000 and
     * credit 0 at digits 2 give 5.00. Margin level needs no scaling because both values share one
     * scale, so equity 10500 and margin 2000 give 525%. A zero margin shows "-" so that nothing is
     * divided by zero. Any name containing "pamm", in any letter case, marks a PAMM account.
     */
    fun AccountDetailsModel.toAccountDetails(tradingAccountPrefs: TradingAccountPrefs) = AccountDetails(
        typeIsDemo = resourceReader.getString(if (tradingAccountPrefs.isDemo) R.string.active_acc_demo_label else R.string.active_acc_live_label),
        accName = tradingAccountPrefs.accountName,
        accNumber = tradingAccountPrefs.accountNumber,
        leverage = resourceReader.getString(R.string.active_account_leverage, this.leverage),
        equity = DecimalFactory.valueOf(equity / 10.0.pow(digits), digits).format(
                Currency.fromCode(currency)
        ).toString(),
        profit = DecimalFactory.valueOf((equity - balance - credit) / 10.0.pow(digits), digits).format(
                Currency.fromCode(currency)
        ).toString(),
        inTrades = DecimalFactory.valueOf(margin / 10.0.pow(digits), digits).format(
                Currency.fromCode(currency)
        ).toString(),
        availableFunds = DecimalFactory.valueOf(freeMargin / 10.0.pow(digits), digits).format(
                Currency.fromCode(currency)
        ).toString(),
        marginLevel = if (margin == 0L) "-" else "${(equity * 100 / margin).toInt()}%",
        isDemo = tradingAccountPrefs.isDemo,
        isPamm = tradingAccountPrefs.accountName.contains("pamm", true)
    )
}
