/*
 * Predicate that is true for every content load state except Loading and its subtypes.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.ui.main.entity.ContentLoadState

private object IsNotLoading : Function1<ContentLoadState, Boolean> {
    override fun invoke(it: ContentLoadState) = it !is ContentLoadState.Loading
}
