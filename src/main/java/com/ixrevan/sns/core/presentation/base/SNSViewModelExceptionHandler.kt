/*
 * Coroutine exception handler for a view model's preparation work: it logs the failure, ensures
 * strings exist, marks preparation finished through SNSViewModelPrepareExceptionState, then passes
 * the exception and the view model's documentType to throwError.
 */
package com.ixrevan.sns.core.presentation.base

import com.ixrevan.log.Loggers
import com.ixrevan.log.tag
import com.ixrevan.sns.core.common.update
import com.ixrevan.sns.core.data.source.dynamic.DynamicDataRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SNSViewModelExceptionHandler(private val viewModel: SNSViewModel<*>) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Loggers.common.v(viewModel.tag(), "Prepare error: $exception")
        // Default strings are set only when none were assigned, so strings loaded before the
        // failure are kept.
        if (viewModel._strings == null) {
            viewModel._strings = DynamicDataRepository.SNSStrings()
        }
        viewModel._viewModelInternalState.update(SNSViewModelPrepareExceptionState)
        viewModel.throwError(exception, viewModel.documentType)
    }
}
