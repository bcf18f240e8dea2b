/*
 * Extension functions that map between account models. The network TradingAcc maps to Account, and
 * Account maps to the money-transaction form's Account entity; both round the balance to 2 decimal
 * places.
 */
@file:JvmName("AccountKt")

package ru.alrevo.mobile.commons.model

import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.TradingAcc
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory

fun TradingAcc.toAccount() = Account(
    this.number ?: "",
    DecimalFactory.valueOf(this.balance?.toDouble() ?: .0, 2),
    this.currency ?: "",
    this.platformType ?: "",
    this.typeDisplayName ?: ""
)

/**
 * The two constructor arguments that have no source here are passed as null, and
 * platformTypeDisplayName is supplied twice.
 */
fun Account.toMultiformAccount() = ru.alrevo.money_transaction_form.repository.account.entity.Account(
    this.number,
    DecimalFactory.valueOf(this.balance, 2),
    this.currency,
    this.platformType,
    this.platformTypeDisplayName,
    null,
    null,
    this.platformTypeDisplayName
)
