/*
 * Account label data; only accountTypeName may be null.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.entity

data class AccountNameNumber(
  val name: String,
  val accountTypeName: String?,
  val number: String,
  val isDemo: Boolean
)
