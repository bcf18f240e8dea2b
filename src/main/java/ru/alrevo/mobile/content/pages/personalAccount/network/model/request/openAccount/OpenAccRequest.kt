/*
 * Account name, currency and an optional balance for opening an account.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.request.openAccount

data class OpenAccRequest(
    val account: String,
    val currency: String,
    val balance: Double?
)
