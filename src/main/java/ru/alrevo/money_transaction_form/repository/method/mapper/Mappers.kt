/*
 * Converts payment-method and account network responses into the storage entities used by the
 * money transaction form: external payment groups, internal methods, accounts, transitory accounts
 * and transaction parties. Required fields pass through requireField, and optional ones fall back
 * to defaults such as false or an empty string. The trade and purse mappers share one filtering
 * step. On the source side of a TRANSFER it drops cent-currency entries. It then keeps only
 * entries whose type is non-null and fails isBaliMethodType. Relative icon paths are prefixed with
 * the image base URL.
 */
package ru.alrevo.money_transaction_form.repository.method.mapper

import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.core.DecimalFactory
import ru.alrevo.core.error.requireField
import ru.alrevo.money_transaction_form.network.response.ExternalMethodResponse
import ru.alrevo.money_transaction_form.network.response.InternalMethodsResponse
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.account.entity.TransitoryAccounts
import ru.alrevo.money_transaction_form.repository.method.isBaliMethodType
import ru.alrevo.money_transaction_form.repository.method.isCurrencyCent
import ru.alrevo.money_transaction_form.repository.method.entity.CurrencyCodeAndAlias
import ru.alrevo.money_transaction_form.repository.method.entity.ExternalMethodGroup
import ru.alrevo.money_transaction_form.repository.method.entity.InternalMethod
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty
import ru.alrevo.money_transaction_form.ui.method.external.mapper.MethodType

/**
 * Both id and name come from groupName. sortedByDescending on a Boolean puts true first, so
 * methods whose type matches a MethodType systemType lead. The sort is stable, so server order is
 * kept within each half.
 */
fun ExternalMethodResponse.PaymentGroup.toStorageModel(): ExternalMethodGroup {
    return ExternalMethodGroup(
        id = groupName.requireField("groupName"),
        name = groupName.requireField("groupName"),
        methods = (groupList.orEmpty())
            .map { it.toStorageModel() }
            // methods with a known system type go first
            .sortedByDescending { method -> method.type in MethodType.values().map { it.systemType } }
    )
}

/**
 * A null webViewURLPath becomes an empty string. typeDisplayName reuses displayName rather than
 * the item's type and is empty when displayName is null. The icon goes through the String
 * getIconUrl, so absolute URLs pass unchanged.
 */
fun ExternalMethodResponse.PaymentGroup.GroupItem.toStorageModel(): ExternalMethodGroup.Method =
    ExternalMethodGroup.Method(
        id = id.requireField("id").toLong(),
        name = displayName.requireField("displayName"),
        type = type.requireField("type"),
        iconUrl = iconUrl.getIconUrl(),
        isPopular = isPopular ?: false,
        useNativeForm = useNativeForm ?: false,
        alias = alias.requireField("alias"),
        typeDisplayName = displayName.orEmpty(),
        webViewURLPath = webViewURLPath?.requireField("webViewURLPath") ?: "",
        commissionTitle = commissionTitle,
        commission = comment,
        currencies = currencyIds.orEmpty()
            .map {
                // Each currency is built from its alias; its code is the required id converted
                // with toInt. Its image is resolved by the Currency getIconUrl below.
                CurrencyCodeAndAlias.fromAlias(
                    alias = it.alias.requireField("alias"),
                    code = it.id.requireField("id").toInt(),
                    imageUrl = it.getIconUrl(),
                    minAmount = it.minAmount,
                    maxAmount = it.maxAmount
                )
            },
    )

fun InternalMethodsResponse.toTradingAccountStorageModel(
    isFrom: Boolean,
    transaction: Transaction
): List<InternalMethod> {
    // The cent filter applies only when isFrom is true and the transaction is TRANSFER. A null
    // type gives null == false, which is false, so such entries are dropped along with Bali types.
    // A missing trade list yields an empty list instead of null.
    return (if (isFrom && transaction == Transaction.TRANSFER)
        this.accountList.trade?.filter { !it.currencyId.isCurrencyCent() }
    else
        this.accountList.trade)
        ?.filter { it.type?.isBaliMethodType() == false }
        ?.map { it.toStorageModel() } ?: emptyList()
}

/**
 * A null balance becomes 0.0, and every balance is built with scale 2. Null displayName and type
 * become empty strings.
 */
fun InternalMethodsResponse.CurrentAccount.toStorageInternalMethods(): Account =
    Account(
        number = displayName.orEmpty(),
        balance = DecimalFactory.valueOf(balance?.toDouble() ?: 0.0, 2),
        currency = currencyCode,
        platformType = type.orEmpty(),
        accountTypeDisplayName = typeDisplayName,
        purseTypeId = purseTypeId,
        accountTypeId = accountTypeId,
        alias = alias,
    )

fun InternalMethodsResponse.toStorageAccounts(
    isFrom: Boolean,
    transaction: Transaction
): List<Account> {
    // This is the same selection as toTradingAccountStorageModel, but it builds Account objects
    // directly from each trade entry. Unlike toStorageInternalMethods, it reads balance and
    // displayName without null fallbacks.
    return (if (isFrom && transaction == Transaction.TRANSFER)
        this.accountList.trade?.filter { !it.currencyId.isCurrencyCent() }
    else
        this.accountList.trade)
        ?.filter { it.type?.isBaliMethodType() == false }
        ?.map {
            Account(
                number = it.displayName,
                balance = DecimalFactory.valueOf(it.balance.toDouble(), 2),
                currency = it.currencyCode,
                platformType = it.type.orEmpty(),
                accountTypeDisplayName = it.typeDisplayName,
                purseTypeId = it.purseTypeId,
                accountTypeId = it.accountTypeId,
                alias = it.alias,
            )
        } ?: emptyList()
}

fun InternalMethodsResponse.toTransitoryAccounts(
    isFrom: Boolean,
    transaction: Transaction
): TransitoryAccounts {
    // The same filter runs over the purse list instead of trade, and the resulting accounts,
    // possibly none, are wrapped in TransitoryAccounts.
    return TransitoryAccounts(
        (if (isFrom && transaction == Transaction.TRANSFER)
            this.accountList.purse?.filter { !it.currencyId.isCurrencyCent() }
        else
            this.accountList.purse)
            ?.filter { it.type?.isBaliMethodType() == false }
            ?.map {
                Account(
                    number = it.displayName,
                    balance = DecimalFactory.valueOf(it.balance.toDouble(), 2),
                    currency = it.currencyCode,
                    platformType = it.type.orEmpty(),
                    accountTypeDisplayName = it.typeDisplayName,
                    purseTypeId = it.purseTypeId,
                    accountTypeId = it.accountTypeId,
                    alias = it.alias,
                )
            } ?: emptyList())
}

fun InternalMethodsResponse.toTransitoryAccountStorageModel(
    isFrom: Boolean,
    transaction: Transaction
): List<InternalMethod> {
    // The purse-list counterpart of toTradingAccountStorageModel: the same cent and type
    // filtering, then conversion to InternalMethod.
    return (if (isFrom && transaction == Transaction.TRANSFER) {
        this.accountList.purse?.filter { !it.currencyId.isCurrencyCent() }
    } else {
        this.accountList.purse
    })
        ?.filter { it.type?.isBaliMethodType() == false }
        ?.map { it.toStorageModel() } ?: emptyList()
}

/**
 * A field-for-field copy that renames displayName to name and currencyCode to currency, with no
 * validation or defaults.
 */
fun InternalMethodsResponse.InternalMethod.toStorageModel(): InternalMethod =
    InternalMethod(
        id = id,
        name = displayName,
        alias = alias,
        type = type,
        typeDisplayName = typeDisplayName,
        balance = balance,
        currencyId = currencyId,
        currency = currencyCode,
        purseTypeId = purseTypeId,
        accountTypeId = accountTypeId
    )

/**
 * accountTypeId may stay null only when type is exactly "purse". For any other type it is
 * required. number and paymentGroupType are always null here. The id is stringified, and
 * currencyId is required and converted with toInt.
 */
fun ExternalMethodResponse.CurrentAccount.toStorageModel(): TransactionParty =
    TransactionParty(
        id = this.id.requireField("id").toString(),
        name = this.displayName,
        type = this.type.requireField("type"),
        alias = this.alias.requireField("alias"),
        typeDisplayName = this.typeDisplayName ?: "",
        currencyId = this.currencyId.requireField("currencyId").toInt(),
        number = null,
        paymentGroupType = null,
        currency = this.currencyCode,
        purseTypeId = this.purseTypeId,
        accountTypeId = if (this.type == "purse") this.accountTypeId else this.accountTypeId.requireField(
            "accountTypeId"
        ),
        displayName = this.displayName.requireField("displayName"),
    )

/**
 * Mirrors the ExternalMethodResponse version field for field, including the purse exception for
 * accountTypeId.
 */
fun InternalMethodsResponse.CurrentAccount.toStorageModel(): TransactionParty =
    TransactionParty(
        id = this.id.requireField("id").toString(),
        name = this.displayName,
        type = this.type.requireField("type"),
        alias = this.alias.requireField("alias"),
        typeDisplayName = this.typeDisplayName ?: "",
        currencyId = this.currencyId.requireField("currencyId").toInt(),
        number = null,
        paymentGroupType = null,
        currency = this.currencyCode,
        purseTypeId = this.purseTypeId,
        accountTypeId = if (this.type == "purse") this.accountTypeId else this.accountTypeId.requireField(
            "accountTypeId"
        ),
        displayName = this.displayName.requireField("displayName"),
    )

/**
 * A null value, or any string containing "http", is returned as is. Otherwise the path is appended
 * to the image base. For example, "icons/card.png" becomes getUrlForImages() + "icons/card.png",
 * with no separator added.
 */
private fun String?.getIconUrl(): String? {
    return if (this == null || this.contains("http"))
        this
    else
        WebViewUrlHelper.getUrlForImages() + this
}

/**
 * The same rule applied to a currency's imageUrl: null or absolute values are kept, and relative
 * paths get the image base prefix.
 */
private fun ExternalMethodResponse.PaymentGroup.GroupItem.Currency.getIconUrl(): String? {
    return if (this.imageUrl == null || this.imageUrl.contains("http"))
        this.imageUrl
    else
        WebViewUrlHelper.getUrlForImages() + this.imageUrl
}
