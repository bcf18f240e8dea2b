package ru.alrevo.mobile.tradingplatform.ui.main

import io.reactivex.functions.BiFunction

/**
 * Pairs the latest list with the string; a null string passes through unchanged.
 */
private class BindObserversCombineLatestPair<T1, T2, R> : BiFunction<List<*>, String?, Pair<List<*>, String?>> {
	override fun apply(t1: List<*>, t2: String?) = Pair(t1, t2)
}
