/*
 * Handles uncaught failures of tab selection work the same way as the refresh handler: loading
 * stops, the list empties and hasError is set.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class InstrumentListViewModelOnTabSelectedExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: InstrumentListViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        model._uiState.update { it.copy(isLoading = false, instrumentList = emptyList(), hasError = true) }
        // Clearing each group's instruments means a retry fetches them again rather than reusing
        // stale data.
        model.instrumentGroups = model.instrumentGroups.map { group ->
            group.copy(instrumentsInfo = emptyList())
        }.toMutableList()
    }
}
