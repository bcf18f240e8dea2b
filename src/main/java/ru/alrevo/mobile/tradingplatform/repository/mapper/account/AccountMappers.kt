/*
 * Maps account data from network responses to storage entities and from storage entities to domain
 * models. Account lists come from the trading-accounts response, where absent optional fields get
 * defaults and required fields are checked with requireField. Funds come from a separate WebSocket
 * account-details message. Monetary amounts become decimals at the scale of the account's
 * currency.
 */
package ru.alrevo.mobile.tradingplatform.repository.mapper.account

import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.repository.mapper.error.requireField
import ru.alrevo.mobile.tradingplatform.storage.entity.Account
import ru.alrevo.mobile.tradingplatform.storage.entity.AccountFunds
import ru.alrevo.mobile.tradingplatform.domain.entity.Account as AccountDomainModel
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountFunds as AccountFundsDomainModel

/**
 * A null items list gives an empty result, while the data block itself must pass requireField.
 */
internal fun TradingAccountsResponse.toStorageAccountListModel(): List<Account> {
	return data.requireField("data").items.orEmpty().map { it.toStorageModel() }
}

/**
 * Both id and number come from the response's number field. Absent flags default to false, balance
 * defaults to 0.0 and equity to the string "0".
 */
private fun TradingAccountsResponse.Account.toStorageModel(): Account {
	return Account(
		id = number.requireField("number"),
		number = number.requireField("number"),
		serverDisplayName = serverDisplayName.orEmpty(),
		isFavorite = isShownAtMainPage ?: false,
		isDemo = isDemo ?: false,
		platformType = platformType.requireField("platformType").toPlatformTypeStorageModel(),
		tradingIsEnabled = isTradingInAppEnable ?: false,
		balance = balance ?: 0.0,
		currencyCode = currency.requireField("currency"),
		equity = equityString ?: "0",
		leverage = leverage,
		availableLeverages = leveragesList.orEmpty(),
		accountTypeName = accountTypeDisplayName.orEmpty()
	)
}

/**
 * Stores the platform code unchanged, so storage keeps the raw string such as "mt4".
 */
private fun String.toPlatformTypeStorageModel(): String {
	return this
}

/**
 * Matching is case-sensitive, so "mt5" maps to Mt5 while "MT5" or "xyz" is wrapped in Other.
 */
private fun String.toPlatformTypeDomainModel(): AccountDomainModel.Platform {
	return when (this) {
		"mt4" -> AccountDomainModel.Platform.Mt4
		"mt5" -> AccountDomainModel.Platform.Mt5
		else -> AccountDomainModel.Platform.Other(this)
	}
}

fun Account.toDomainModel(): AccountDomainModel {
	val currency = Currency.fromCode(currencyCode)
	// Only the isDemo flag decides between Demo and Real, and both get identical fields. Equity
	// stays a string, and balance is scaled to the currency.
	return if (isDemo) {
		AccountDomainModel.Demo(
			id = id,
			name = serverDisplayName,
			number = number,
			isFavorite = isFavorite,
			platform = platformType.toPlatformTypeDomainModel(),
			balance = DecimalFactory.valueOf(balance, currency.scale),
			equity = equity,
			currency = currency,
			leverage = leverage,
			availableLeverages = availableLeverages,
			accountTypeName = accountTypeName,
			platformType = platformType
		)
	} else {
		AccountDomainModel.Real(
			id = id,
			name = serverDisplayName,
			number = number,
			isFavorite = isFavorite,
			platform = platformType.toPlatformTypeDomainModel(),
			balance = DecimalFactory.valueOf(balance, currency.scale),
			equity = equity,
			currency = currency,
			leverage = leverage,
			availableLeverages = availableLeverages,
			accountTypeName = accountTypeName,
			platformType = platformType
		)
	}
}

/**
 * Inverse of the platform parsing, so each platform value maps back to the code it was parsed
 * from.
 */
fun AccountDomainModel.Platform.toStorageModel(): String {
	return when (this) {
		is AccountDomainModel.Platform.Mt4 -> "mt4"
		is AccountDomainModel.Platform.Mt5 -> "mt5"
		is AccountDomainModel.Platform.Other -> this.code
	}
}

/**
 * Copies the funds values unchanged and takes the id and currency code from the caller, not the
 * message.
 */
fun WSResponse.AccountDetails.toFundsStorageModel(id: String, currencyCode: String): AccountFunds {
	return AccountFunds(
		id = id,
		balance = balance,
		credit = credit,
		equity = equity,
		freeMargin = freemargin,
		margin = margin,
		currencyCode = currencyCode
	)
}

/**
 * All five amounts use the currency's scale, so they share one precision.
 */
fun AccountFunds.toDomainModel(): AccountFundsDomainModel {
	val currency = Currency.fromCode(currencyCode)
	return AccountFundsDomainModel(
		id = id,
		balance = DecimalFactory.valueOf(balance, currency.scale),
		credit = DecimalFactory.valueOf(credit, currency.scale),
		equity = DecimalFactory.valueOf(equity, currency.scale),
		freeMargin = DecimalFactory.valueOf(freeMargin, currency.scale),
		margin = DecimalFactory.valueOf(margin, currency.scale),
		currency = currency
	)
}
