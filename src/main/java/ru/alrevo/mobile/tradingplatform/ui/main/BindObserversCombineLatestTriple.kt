/*
 * Bundles an optional value, a content load state and a boolean into one Triple, unchanged, so
 * combining operators can emit them together.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import com.gojuno.koptional.Optional
import io.reactivex.functions.Function3
import ru.alrevo.mobile.tradingplatform.ui.main.entity.ContentLoadState

private class BindObserversCombineLatestTriple<T1, T2, T3, R> : Function3<Optional<*>, ContentLoadState, Boolean, Triple<Optional<*>, ContentLoadState, Boolean>> {
	override fun apply(t1: Optional<*>, t2: ContentLoadState, t3: Boolean) = Triple(t1, t2, t3)
}
