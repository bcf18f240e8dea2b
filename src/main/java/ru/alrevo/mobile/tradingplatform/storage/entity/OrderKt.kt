/*
 * String codes for order types: balance and credit sit beside the buy and sell directions, and
 * each side has limit and stop variants.
 */
@file:JvmName("OrderKt")

package ru.alrevo.mobile.tradingplatform.storage.entity

const val ORDER_TYPE_BALANCE = "balance"
const val ORDER_TYPE_CREDIT = "credit"
const val ORDER_TYPE_BUY = "buy"
const val ORDER_TYPE_SELL = "sell"
const val ORDER_TYPE_BUY_LIMIT = "buy_limit"
const val ORDER_TYPE_SELL_LIMIT = "sell_limit"
const val ORDER_TYPE_BUY_STOP = "buy_stop"
const val ORDER_TYPE_SELL_STOP = "sell_stop"
