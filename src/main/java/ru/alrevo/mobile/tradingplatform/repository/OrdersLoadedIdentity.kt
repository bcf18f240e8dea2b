/*
 * Passes the loaded flag through unchanged as a (Boolean) -> Boolean function.
 */
package ru.alrevo.mobile.tradingplatform.repository

private object OrdersLoadedIdentity : (Boolean) -> Boolean {
    override fun invoke(loaded: Boolean) = loaded
}
