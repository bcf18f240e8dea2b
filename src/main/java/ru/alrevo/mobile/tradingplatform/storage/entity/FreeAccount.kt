/*
 * Pairs an account id with a flag saying whether that account is blocked.
 */
package ru.alrevo.mobile.tradingplatform.storage.entity

data class FreeAccount(val id: String, val blocked: Boolean)
