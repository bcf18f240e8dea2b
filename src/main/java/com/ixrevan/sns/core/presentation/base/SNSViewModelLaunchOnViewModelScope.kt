/*
 * Wraps a suspend block run on a view model's scope so that any Exception thrown by it is sent to
 * the view model's throwError with this wrapper's idDocSetType instead of propagating.
 */
package com.ixrevan.sns.core.presentation.base

import com.ixrevan.log.Loggers
import com.ixrevan.log.tag
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class SNSViewModelLaunchOnViewModelScope(private val block: suspend CoroutineScope.() -> Unit, private val viewModel: SNSViewModel<*>, val idDocSetType: String) : suspend CoroutineScope.() -> Unit {

    override suspend fun CoroutineScope.invoke() {
        try {
            block()
        } catch (ce: CancellationException) {
            Loggers.common.d(this.tag(), "CancellationException happened")
        } catch (e: Exception) {
            viewModel.throwError(t = e, idDocSetType = idDocSetType)
        }
    }
}
