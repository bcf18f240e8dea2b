/*
 * Filter test that passes only sets holding at least one string.
 */
package ru.alrevo.mobile.tradingplatform.repository

private object NonEmptySetPredicate : (Set<String>) -> Boolean {
    override fun invoke(it: Set<String>) = it.isNotEmpty()
}
