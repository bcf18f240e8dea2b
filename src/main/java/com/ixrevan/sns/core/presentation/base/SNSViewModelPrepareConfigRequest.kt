/*
 * Suspend block that fetches the SNSConfig from the view model's data repository;
 * SNSViewModelPrepareRequests runs it with async alongside the strings request.
 */
package com.ixrevan.sns.core.presentation.base

import com.ixrevan.sns.core.data.model.SNSConfig
import kotlinx.coroutines.CoroutineScope

class SNSViewModelPrepareConfigRequest(private val viewModel: SNSViewModel<*>) : suspend CoroutineScope.() -> SNSConfig {

    override suspend fun CoroutineScope.invoke(): SNSConfig = viewModel.dataRepository.getConfig()
}
