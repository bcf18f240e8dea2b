package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Ignores every exception. Nothing is updated or rethrown.
 */
class InstrumentListViewModelOnViewDestroyedExceptionHandler(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
    }
}
