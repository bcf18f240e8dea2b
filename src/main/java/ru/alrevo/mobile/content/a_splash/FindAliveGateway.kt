/*
 * Starts the search for a reachable gateway inside the receiver scope. One launched job builds the
 * OkHttp client and the list of health ping URLs, then starts a producer and a consumer that share
 * one channel. The job is kept in FindFastestHostService.findingJob so the consumer can cancel the
 * whole search once a host answers.
 */
package ru.alrevo.mobile.content.a_splash

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.alrevo.mobile.commons.model.RequestModifierInfo
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig

internal fun CoroutineScope.findAliveGateway(
    requestModifierInfo: RequestModifierInfo,
    appContext: Context,
    environmentManager: EnvironmentManager,
    locale: String,
    remoteConfig: AppRemoteConfig,
    appInstallSourceDetails: AppInstallSourceDetails
) {
    // Created with the default rendezvous capacity, so each send waits until the consumer takes
    // the result.
    val resultChannel = Channel<PingResult>()
    // Client and URL setup run inside this job, so cancelling findingJob also stops them and both
    // child coroutines.
    FindFastestHostService.findingJob = launch {
        val okHttpClient = FindFastestHostService.getOkHttpClient(
            requestModifierInfo,
            appContext
        )
        val healthPingUrls = FindFastestHostService.getPingUrls(
            environmentManager,
            locale,
            remoteConfig,
            appInstallSourceDetails
        )
        // One coroutine pings every url, the other consumes the results as they arrive
        launch { pingAllUrls(healthPingUrls, resultChannel, okHttpClient) }
        launch { resultChannel.collectAliveGatewayResults() }
    }
}
