/*
 * Classifies each Mode: PendingBuy and PendingSell are pending, and Buy and PendingBuy count as
 * buy.
 */
@file:JvmName("OrderDraftKt")

package ru.alrevo.mobile.tradingplatform.storage.entity

val OrderDraft.Mode.isPending: Boolean get() = this == OrderDraft.Mode.PendingBuy || this == OrderDraft.Mode.PendingSell
val OrderDraft.Mode.isBuyMode: Boolean get() = this == OrderDraft.Mode.Buy || this == OrderDraft.Mode.PendingBuy
