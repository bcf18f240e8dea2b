/*
 * Coroutine exception handler for the view model's refresh work: on any uncaught failure it ends
 * loading, shows an empty list with the error flag, and drops every group's cached instruments.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class InstrumentListViewModelOnRefreshClickedExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: InstrumentListViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        model._uiState.update { it.copy(isLoading = false, instrumentList = emptyList(), hasError = true) }
        // With instrumentsInfo emptied, onTabSelectedGroup refetches a group the next time it is
        // selected.
        model.instrumentGroups = model.instrumentGroups.map { group ->
            group.copy(instrumentsInfo = emptyList())
        }.toMutableList()
    }
}
