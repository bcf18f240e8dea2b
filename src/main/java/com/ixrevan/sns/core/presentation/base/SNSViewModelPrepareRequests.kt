/*
 * Preparation body: it awaits prepareData on the repository first, then starts the strings and
 * config requests concurrently, and stores strings and then config on the view model as each is
 * awaited.
 */
package com.ixrevan.sns.core.presentation.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SNSViewModelPrepareRequests(private val viewModel: SNSViewModel<*>) : suspend CoroutineScope.() -> Unit {

    override suspend fun CoroutineScope.invoke() {
        viewModel.dataRepository.prepareData()
        val strings = async(block = SNSViewModelPrepareStringsRequest(viewModel = viewModel))
        val config = async(block = SNSViewModelPrepareConfigRequest(viewModel = viewModel))
        viewModel._strings = strings.await()
        viewModel.config = config.await()
    }
}
