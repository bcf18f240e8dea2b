/*
 * Suspend block that loads SNSStrings from the view model's data repository;
 * SNSViewModelPrepareRequests runs it with async next to the config request and stores the result
 * in _strings.
 */
package com.ixrevan.sns.core.presentation.base

import com.ixrevan.sns.core.data.source.dynamic.DynamicDataRepository
import kotlinx.coroutines.CoroutineScope

class SNSViewModelPrepareStringsRequest(private val viewModel: SNSViewModel<*>) : suspend CoroutineScope.() -> DynamicDataRepository.SNSStrings {

    override suspend fun CoroutineScope.invoke(): DynamicDataRepository.SNSStrings = viewModel.dataRepository.getStrings()
}
