/*
 * State transform that copies the state with isPreparationDone set to true, leaving
 * areStringsReady unchanged, unlike SNSViewModelPrepareExceptionState.
 */
package com.ixrevan.sns.core.presentation.base

import com.ixrevan.sns.core.presentation.base.SNSViewModel.SNSViewModelInternalState

internal object SNSViewModelPrepareFlag : Function1<SNSViewModelInternalState, SNSViewModelInternalState> {

    override fun invoke(it: SNSViewModelInternalState): SNSViewModelInternalState = it.copy(
        isPreparationDone = true,
    )
}
