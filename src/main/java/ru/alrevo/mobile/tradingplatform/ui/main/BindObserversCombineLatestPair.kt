package ru.alrevo.mobile.tradingplatform.ui.main

import io.reactivex.functions.BiFunction

/**
 * Pairs the latest list with the string.
 */
private class BindObserversCombineLatestPair : BiFunction<List<*>, String, Pair<List<*>, String?>> {
	override fun apply(t1: List<*>, t2: String): Pair<List<*>, String?> = Pair(t1, t2)
}
