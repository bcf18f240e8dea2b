/*
 * State transform that sets isLogoHidden back to false on a copy, undoing
 * SNSViewModelPrepareHideLogo; every other field stays as copied.
 */
package com.ixrevan.sns.core.presentation.base

import com.ixrevan.sns.core.presentation.base.SNSViewModel.SNSViewModelInternalState

internal object SNSViewModelPrepareReset : Function1<SNSViewModelInternalState, SNSViewModelInternalState> {

    override fun invoke(it: SNSViewModelInternalState): SNSViewModelInternalState = it.copy(
        isLogoHidden = false,
    )
}
