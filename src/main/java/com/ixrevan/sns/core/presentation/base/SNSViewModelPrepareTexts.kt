/*
 * State transform applied once strings are available: it marks areStringsReady true and fills
 * poweredByText and progressbarText by looking up two keys in the view model's strings at call
 * time.
 */
package com.ixrevan.sns.core.presentation.base

import com.ixrevan.sns.core.presentation.base.SNSViewModel.SNSViewModelInternalState

class SNSViewModelPrepareTexts constructor(private val viewModel: SNSViewModel<*>) : Function1<SNSViewModelInternalState, SNSViewModelInternalState> {

    override fun invoke(it: SNSViewModelInternalState) =
        it.copy(
            areStringsReady = true,
            poweredByText = viewModel.strings.getString("sns_general_poweredBy"),
            progressbarText = viewModel.strings.getString("sns_general_progress_text"),
        )
}
