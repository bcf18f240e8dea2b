/*
 * Suspending predicate over the view model's internal state that returns areStringsReady, so it
 * answers true once strings are marked ready.
 */
package com.ixrevan.sns.core.presentation.base

import com.ixrevan.sns.core.presentation.base.SNSViewModel.SNSViewModelInternalState

internal class SNSViewModelAwaitStringsReady : suspend (SNSViewModelInternalState) -> Boolean {

    override suspend fun invoke(state: SNSViewModelInternalState): Boolean = state.areStringsReady
}
