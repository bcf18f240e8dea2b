/*
 * State transform used when preparation fails: it sets areStringsReady and isPreparationDone to
 * true, so SNSViewModelAwaitStringsReady returns true even without loaded strings.
 */
package com.ixrevan.sns.core.presentation.base

import com.ixrevan.sns.core.presentation.base.SNSViewModel.SNSViewModelInternalState

internal object SNSViewModelPrepareExceptionState : Function1<SNSViewModelInternalState, SNSViewModelInternalState> {

    override fun invoke(it: SNSViewModelInternalState): SNSViewModelInternalState =
        it.copy(
            areStringsReady = true,
            isPreparationDone = true,
        )
}
