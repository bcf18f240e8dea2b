/*
 * State transform that copies the internal state with isLogoHidden set to the hideLogo value given
 * at construction; SNSViewModelPrepareReset sets that field back to false.
 */
package com.ixrevan.sns.core.presentation.base

import com.ixrevan.sns.core.presentation.base.SNSViewModel.SNSViewModelInternalState

internal class SNSViewModelPrepareHideLogo(private val hideLogo: Boolean) : Function1<SNSViewModelInternalState, SNSViewModelInternalState> {

    override fun invoke(it: SNSViewModelInternalState): SNSViewModelInternalState = it.copy(
        isLogoHidden = hideLogo,
    )
}
