/*
 * Turns accounts, internal methods and transaction kinds into view props and content models for
 * the sum input screen. Single entities become header props, list items, transaction parties and
 * destinations, and lists of internal methods become trading or transitory content. For the "from"
 * and "to" selectors, the public per-transaction functions pick a source and pass it to one of
 * three private toDestinationUiModel overloads. All three overloads share the title and hint
 * lookups and return props with no method and no account when the source is null. The results also
 * read AppConfig: realActiveAccount sets the active flag and isMultiformTransferEnabled affects
 * one hint.
 */
package ru.alrevo.money_transaction_form.ui.sum.mapper

import android.content.Context
import androidx.annotation.StringRes
import ru.alrevo.AppConfig
import ru.alrevo.accountComponent.R
import ru.alrevo.core.DecimalFactory
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.method.entity.InternalMethod
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction.DEPOSIT
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction.TRANSFER
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction.WITHDRAWAL
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDestination
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty
import ru.alrevo.money_transaction_form.ui.account.ContentData
import ru.alrevo.money_transaction_form.ui.account.TradingAccountUiType
import ru.alrevo.money_transaction_form.ui.account.TransitoryAccountType
import ru.alrevo.money_transaction_form.ui.account.epoxy.AccountItemView
import ru.alrevo.money_transaction_form.ui.component.AccountHeaderView
import ru.alrevo.money_transaction_form.ui.format.formatAsBalance
import ru.alrevo.money_transaction_form.ui.sum.view.DestinationSelectorView

/**
 * Builds header props from the account, with the balance formatted in the account's currency at
 * scale 2 and the balance label taken from resources.
 */
fun Account.toUiModel(accountLabel: String, context: Context): AccountHeaderView.Props =
    AccountHeaderView.Props(
        accountLabel = accountLabel,
        accountNumber = number,
        balanceLabel = context.getString(R.string.sum_input_balance),
        balance = balance.formatAsBalance(currency, context, scale = 2)
    )

/**
 * The when covers the three Transaction constants with no else branch, so adding a constant makes
 * this stop compiling until a branch is added.
 */
fun Transaction.toWarningLabel(context: Context): String {
    return when(this) {
        DEPOSIT -> context.getString(R.string.sum_input_important_info_about_deposit)
        WITHDRAWAL -> context.getString(R.string.sum_input_important_info_about_withdrawal)
        TRANSFER -> context.getString(R.string.sum_input_important_info_about_deposit) // same warning as for deposit
    }
}

/**
 * id, currencyId and type are left null because Account supplies no values for them.
 */
fun Account.toUiModel() = AccountItemView.Props(
    id = null,
    number = number,
    balance = balance,
    currency = currency,
    currencyId = null,
    accountTypeDisplayName = accountTypeDisplayName,
    type = null
)

/**
 * Groups methods by a case-insensitive match on type, so "mt5" and "MT5" both go to MT5. A type
 * matching neither MT4 nor MT5, including a null one, goes to OTHER. Inside each group the methods
 * keep their input order.
 */
fun List<InternalMethod>.toTradingUiModel(selectedAccountNumber: String?) =
    groupBy { model ->
        when {
            TradingAccountUiType.MT4.type.equals(model.type, ignoreCase = true) -> TradingAccountUiType.MT4
            TradingAccountUiType.MT5.type.equals(model.type, ignoreCase = true) -> TradingAccountUiType.MT5
            else -> TradingAccountUiType.OTHER
        }
    }.let { grouped ->
        // every account type is present, even without accounts
        mapOf(
            TradingAccountUiType.MT4 to grouped[TradingAccountUiType.MT4].orEmpty().map { account -> account.toAccountItemViewProps() },
            TradingAccountUiType.MT5 to grouped[TradingAccountUiType.MT5].orEmpty().map { account -> account.toAccountItemViewProps() },
            TradingAccountUiType.OTHER to grouped[TradingAccountUiType.OTHER].orEmpty().map { account -> account.toAccountItemViewProps() }
        )
    }.let {
        // The selected account number is passed through unchanged. The map always holds all three
        // keys, possibly with empty lists.
        ContentData.TradingAccounts(selectedAccountNumber, it)
    }

/**
 * The method's name fills the number slot and its alias fills the type display name. The balance
 * text is parsed through getBalance, so a non-numeric balance throws here.
 */
fun InternalMethod.toAccountItemViewProps() = AccountItemView.Props(
    id = id,
    number = name,
    balance = balance.getBalance(),
    currency = currency,
    currencyId = currencyId,
    accountTypeDisplayName = alias,
    type = type
)

/**
 * All methods are placed under the single All key, in input order, without grouping. Unlike
 * toAccountItemViewProps, accountTypeDisplayName is left null instead of taking the alias.
 */
fun List<InternalMethod>.toTransitoryUiModel(selectedAccountNumber: String?) =
    mapOf(TransitoryAccountType.All to map {
        AccountItemView.Props(
            id = it.id,
            number = it.name,
            balance = it.balance.getBalance(),
            currency = it.currency,
            currencyId = it.currencyId,
            accountTypeDisplayName = null,
            type = it.type,
        )
    }).let {
        ContentData.TransitoryAccounts(selectedAccountNumber, it, false)
    }

/**
 * A null type or alias becomes an empty string for type and alias; the account's name is its
 * number.
 */
fun InternalMethod.toTransactionParty() = TransactionParty(
    id = id,
    name = name,
    type = type ?: "",
    alias = alias ?: "",
    typeDisplayName = typeDisplayName,
    currencyId = currencyId,
    number = name,
    paymentGroupType = null,
    currency = currency,
    purseTypeId = purseTypeId,
    accountTypeId = accountTypeId,
)

/**
 * Only the account side of the destination is filled. Its type is the method's alias, which may be
 * null, and its number is the method's name.
 */
fun InternalMethod.toTransactionDestination() = TransactionDestination(
    method = null,
    account = TransactionDestination.Account(
        number = name,
        type = alias,
        balance = balance.getBalance(),
        currency = currency
    )
)

private fun String.getBalance() = DecimalFactory.valueOf(toDouble(), 2)

/**
 * Deposit:
 *  - from destination: [DestinationSelectorView.Props.Method] built from the source method
 *    (other transactions: [DestinationSelectorView.Props.Account] built from the source account)
 *  - to destination: [DestinationSelectorView.Props.Account] built from the transactional account
 */
fun Transaction.toDepositFromDestinationUiModel(
    context: Context,
    transactionSource: TransactionDestination?
): DestinationSelectorView.Props = when(this) {
    // Deposit reads the method from the source and uses the method overload, which needs no
    // Context because it formats no balance. When the source is null, the result carries only the
    // title and hint.
    DEPOSIT -> toDestinationUiModel(
        source = transactionSource?.method,
        direction = TransactionDestination.Direction.From,
        transaction = this
    )
    // Withdrawal and transfer read the account part of the same source instead of its method.
    WITHDRAWAL, TRANSFER -> toDestinationUiModel(
        source = transactionSource?.account,
        context = context,
        direction = TransactionDestination.Direction.From,
        transaction = this
    )
}

/**
 * Both branches make the same Account-overload call. The transaction value therefore changes only
 * the hint, for example "choose account" for a deposit "to" side.
 */
fun Transaction.toDepositToDestinationUiModel(
    context: Context,
    transactionalAccount: Account?
): DestinationSelectorView.Props = when(this) {
    DEPOSIT -> toDestinationUiModel(
        source = transactionalAccount,
        context = context,
        direction = TransactionDestination.Direction.To,
        transaction = this
    )
    WITHDRAWAL, TRANSFER -> toDestinationUiModel(
        source = transactionalAccount,
        context = context,
        direction = TransactionDestination.Direction.To,
        transaction = this
    )
}

/**
 * Transfer:
 *  - from destination: [DestinationSelectorView.Props.Account] built from the transactional account
 *  - to destination: [DestinationSelectorView.Props.Account] built from the source account
 */
fun Transaction.toTransferFromDestinationUiModel(
    context: Context,
    transactionalAccount: Account?
): DestinationSelectorView.Props = when(this) {
    // Both branches are identical, so the result differs between transactions only through the
    // hint chosen for the From direction.
    DEPOSIT -> toDestinationUiModel(
        source = transactionalAccount,
        context = context,
        direction = TransactionDestination.Direction.From,
        transaction = this
    )
    WITHDRAWAL, TRANSFER -> toDestinationUiModel(
        source = transactionalAccount,
        context = context,
        direction = TransactionDestination.Direction.From,
        transaction = this
    )
}

/**
 * Both branches read the account part of the source and ignore its method.
 */
fun Transaction.toTransferToDestinationUiModel(
    context: Context,
    transactionSource: TransactionDestination?
): DestinationSelectorView.Props = when(this) {
    DEPOSIT -> toDestinationUiModel(
        source = transactionSource?.account,
        context = context,
        direction = TransactionDestination.Direction.To,
        transaction = this
    )
    WITHDRAWAL, TRANSFER -> toDestinationUiModel(
        source = transactionSource?.account,
        context = context,
        direction = TransactionDestination.Direction.To,
        transaction = this
    )
}

/**
 * Withdraw:
 *  - from destination: [DestinationSelectorView.Props.Account] built from the transactional account
 *  - to destination: [DestinationSelectorView.Props.Method] built from the source method
 */
fun Transaction.toWithdrawFromDestinationUiModel(
    context: Context,
    transactionalAccount: Account?
): DestinationSelectorView.Props = when(this) {
    DEPOSIT -> toDestinationUiModel(
        source = transactionalAccount,
        context = context,
        direction = TransactionDestination.Direction.From,
        transaction = this
    )
    WITHDRAWAL, TRANSFER -> toDestinationUiModel(
        source = transactionalAccount,
        context = context,
        direction = TransactionDestination.Direction.From,
        transaction = this
    )
}

/**
 * There is no Context parameter, because both branches use the method overload, which formats no
 * balance.
 */
fun Transaction.toWithdrawToDestinationUiModel(
    transactionSource: TransactionDestination?
): DestinationSelectorView.Props = when(this) {
    DEPOSIT -> toDestinationUiModel(
        source = transactionSource?.method,
        direction = TransactionDestination.Direction.To,
        transaction = this
    )
    WITHDRAWAL, TRANSFER -> toDestinationUiModel(
        source = transactionSource?.method,
        direction = TransactionDestination.Direction.To,
        transaction = this
    )
}

/**
 * Account overload: formats the account's non-null balance and flags the account active when its
 * number equals the number of AppConfig.realActiveAccount.
 */
private fun toDestinationUiModel(
    source: Account?,
    context: Context,
    direction: TransactionDestination.Direction,
    transaction: Transaction
) : DestinationSelectorView.Props {

    val title = getDestinationTitleRes(direction)
    val hint = getDestinationHintRes(direction, transaction)

    // The title and hint are computed before this early return, so the selector keeps its labels
    // even when no account is available.
    if (source == null) return DestinationSelectorView.Props(titleRes = title, hintRes = hint, method = null, account = null)

    val number = source.number
    val type = source.alias
    val balance = source.balance.formatAsBalance(source.currency, context, scale = 2)
    // If realActiveAccount is null, the right side is null, so the account is active only when its
    // own number is also null.
    val isActive = source.number == AppConfig.realActiveAccount?.number
    val account = DestinationSelectorView.Props.Account(
        balance = balance,
        type = type,
        number = number,
        isActive = isActive
    )

    return DestinationSelectorView.Props(titleRes = title, hintRes = hint, method = null, account = account)
}

private fun toDestinationUiModel(
    source: TransactionDestination.Method?,
    direction: TransactionDestination.Direction,
    transaction: Transaction
) : DestinationSelectorView.Props {

    val title = getDestinationTitleRes(direction)
    val hint = getDestinationHintRes(direction, transaction)

    // A null method gives the same empty props as a null account, with both method and account
    // left null.
    if (source == null) return DestinationSelectorView.Props(titleRes = title, hintRes = hint, method = null, account = null)

    val id = source.id
    val type = source.type
    val name = source.name
    val iconUrl = source.iconUrl
    val commission = source.commission
    // Joins currency aliases with a comma and a space, so aliases USD and EUR give "USD, EUR". A
    // null currency list leaves currencies null.
    val currencies = source.currencies?.joinToString(", ") { it.alias }
    val method = DestinationSelectorView.Props.Method(
        id = id,
        type = type,
        name = name,
        commission = commission,
        currencies = currencies,
        iconUrl = iconUrl
    )

    return DestinationSelectorView.Props(titleRes = title, hintRes = hint, method = method, account = null)
}

private fun toDestinationUiModel(
    source: TransactionDestination.Account?,
    context: Context,
    direction: TransactionDestination.Direction,
    transaction: Transaction
) : DestinationSelectorView.Props {

    val title = getDestinationTitleRes(direction)
    val hint = getDestinationHintRes(direction, transaction)

    if (source == null) return DestinationSelectorView.Props(titleRes = title, hintRes = hint, method = null, account = null)

    val number = source.number
    val type = source.type
    val isActive = source.number == AppConfig.realActiveAccount?.number
    // In this overload the balance may be null, and then the formatted balance stays null rather
    // than being formatted.
    val balance = source.balance?.formatAsBalance(source.currency, context, scale = 2)

    val account = DestinationSelectorView.Props.Account(
        balance = balance,
        type = type,
        number = number,
        isActive = isActive
    )

    return DestinationSelectorView.Props(titleRes = title, hintRes = hint, method = null, account = account)
}

/**
 * Any direction other than From gets the "where to" title.
 */
private fun getDestinationTitleRes(direction: TransactionDestination.Direction) =
    if (direction == TransactionDestination.Direction.From) R.string.transaction_completed_where_from else R.string.transaction_completed_where_to

@StringRes
private fun getDestinationHintRes(direction: TransactionDestination.Direction, transaction: Transaction): Int {
    return when (transaction) {
        DEPOSIT -> {
            if (direction == TransactionDestination.Direction.From) {
                // AppConfig.isMultiformTransferEnabled is read on every call, so changing the flag
                // affects props built after the change.
                if (AppConfig.isMultiformTransferEnabled) R.string.sum_input_transaction_choose_account_or_method else R.string.sum_input_transaction_choose_method
            } else {
                R.string.sum_input_transaction_choose_account
            }
        }
        WITHDRAWAL -> {
            if (direction == TransactionDestination.Direction.From) {
                R.string.sum_input_transaction_choose_account
            } else {
                R.string.sum_input_transaction_choose_method
            }
        }
        TRANSFER -> {
            R.string.sum_input_transaction_choose_account
        }
    }
}
