/*
 * Turns optional domain account and funds data into the display props used by the account screen
 * views, with "-" wherever data is absent. The funds mapper builds one AccountFunds from five
 * private helpers, and each helper handles None and Some on its own. So a missing funds object
 * still yields localized labels, with dashes in every value. Amounts are formatted with the funds'
 * own currency. The leverage and name/number mappers read an Optional Account instead of funds.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.mapper

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import java.math.RoundingMode
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.div
import ru.alrevo.mobile.tradingplatform.core.times
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountFunds as DomainAccountFunds
import ru.alrevo.mobile.tradingplatform.ui.account.entity.AccountFunds
import ru.alrevo.mobile.tradingplatform.ui.account.entity.AccountNameNumber
import ru.alrevo.mobile.tradingplatform.ui.account.view.AccountFundsDetailsItemView
import ru.alrevo.mobile.tradingplatform.ui.account.view.AccountFundsView
import ru.alrevo.mobile.tradingplatform.ui.account.view.AccountLeverageView
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.format
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatColored
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * The arguments are positional, so their order must match the AccountFunds constructor: equity,
 * profit, in-trades, available funds, margin level.
 */
fun Optional<DomainAccountFunds>.toUiModel(resourceReader: ResourceReader): AccountFunds =
        AccountFunds(
                toFundProps(),
                toProfitProps(resourceReader),
                toTradeFundsProps(resourceReader),
                toAvailableFundsProps(resourceReader),
                toMarginLevelProps(resourceReader)
        )

/**
 * toNullable folds an empty Optional and a null leverage into the same null case. A leverage of
 * 100 goes through the string resource with 100 as its argument, while 0 or a negative value shows
 * "-".
 */
fun Optional<out Account>.toLeverageUiModel(resourceReader: ResourceReader): AccountLeverageView.Props =
        AccountLeverageView.Props(
                value = when (val leverage = this.toNullable()?.leverage) {
                    null -> "-"
                    // Only a positive leverage is shown
                    else -> if (leverage > 0L) resourceReader.getString(R.string.active_account_leverage, leverage) else "-"
                }
        )

/**
 * Equity is the headline figure; an empty Optional shows only "-", with no label.
 */
private fun Optional<DomainAccountFunds>.toFundProps(): AccountFundsView.Props =
        when (this) {
            is None -> AccountFundsView.Props("-")
            is Some -> {
                // Binds the Some's payload to a local so the rest of the branch reads the funds
                // object directly.
                val value = value
                // format puts the minus sign of a negative equity in front of the amount.
                AccountFundsView.Props(value.equity.format(value.currency))
            }
        }

private fun Optional<DomainAccountFunds>.toProfitProps(resourceReader: ResourceReader): AccountFundsDetailsItemView.Props =
        when (this) {
            is None -> {
                // The label is read from resources even when there is no data, so the row keeps
                // its title.
                val title = resourceReader.getString(R.string.active_account_details_profit)
                AccountFundsDetailsItemView.Props(title, "-")
            }
            is Some -> {
                val value = value
                // Profit is equity minus (balance + credit)
                val profit = value.equity.subtract(
                        value.balance.add(value.credit, RoundingMode.HALF_UP),
                        RoundingMode.HALF_UP
                )
                // For example, equity 1050, balance 1000 and credit 20 give a profit of 30, while
                // a credit of 100 gives -50.
                val title = resourceReader.getString(R.string.active_account_details_profit)
                // Unlike the other amounts, profit goes through formatColored, which also receives
                // the resource reader.
                AccountFundsDetailsItemView.Props(title, profit.formatColored(resourceReader, value.currency))
            }
        }

private fun Optional<DomainAccountFunds>.toTradeFundsProps(resourceReader: ResourceReader): AccountFundsDetailsItemView.Props =
        when (this) {
            is None -> AccountFundsDetailsItemView.Props(
                    label = resourceReader.getString(R.string.active_account_details_in_trades),
                    value = "-"
            )

            is Some -> {
                val value = value
                // The margin held by open positions is what the "in trades" row shows.
                val margin = value.margin
                AccountFundsDetailsItemView.Props(
                        label = resourceReader.getString(R.string.active_account_details_in_trades),
                        value = margin.format(value.currency)
                )
            }
        }

private fun Optional<DomainAccountFunds>.toAvailableFundsProps(resourceReader: ResourceReader): AccountFundsDetailsItemView.Props =
        when (this) {
            is None -> AccountFundsDetailsItemView.Props(
                    label = resourceReader.getString(R.string.active_account_details_in_available_funds),
                    value = "-"
            )

            is Some -> {
                val value = value
                // Free margin is what the "available funds" row shows.
                val freeMargin = value.freeMargin
                AccountFundsDetailsItemView.Props(
                        label = resourceReader.getString(R.string.active_account_details_in_available_funds),
                        value = freeMargin.format(value.currency)
                )
            }
        }

/**
 * The title is read once before branching so both outcomes share the same label.
 */
private fun Optional<DomainAccountFunds>.toMarginLevelProps(resourceReader: ResourceReader): AccountFundsDetailsItemView.Props {
    val title = resourceReader.getString(R.string.active_account_details_margin_level)
    // The || short-circuits, so this.value is read only when this is Some. A zero margin is caught
    // here so the division below never gets a zero divisor.
    return if (this !is Some || this.value.margin.isZero) {
        AccountFundsDetailsItemView.Props(title, value = "-")
    } else {
        val funds = this.value
        // Margin level is equity times 100 divided by margin, as a whole number. For example,
        // equity 1500 and margin 400 give 150000 / 400 = 375, shown as "375%".
        val marginLevel = (funds.equity.times(100).div(funds.margin)).intValue()
        AccountFundsDetailsItemView.Props(
                label = title,
                value = "$marginLevel%"
        )
    }
}

/**
 * An empty Optional gives three dashes and a false demo flag. The flag is true only when the
 * account is the Account.Demo subtype.
 */
fun Optional<out Account>.toUiModel(): AccountNameNumber =
        when (this) {
            is None -> AccountNameNumber("-", "-", "-", false)
            is Some -> {
                val value = this.value
                AccountNameNumber(value.name, value.accountTypeName, value.number, value is Account.Demo)
            }
        }
