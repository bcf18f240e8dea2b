/*
 * Consumes ping results one at a time from the channel. A failure is only reported through
 * FindFastestHostService. The first success rewrites the production backend host, notifier URL,
 * protocol and API version, stores the response, reports success and cancels the search job, which
 * ends this loop.
 */
package ru.alrevo.mobile.content.a_splash

import kotlinx.coroutines.channels.Channel
import ru.alrevo.common.log.Log
import ru.alrevo.mobile.data.EnvironmentConstants

internal suspend fun Channel<PingResult>.collectAliveGatewayResults() {
    for (pingResult in this) {
        when (pingResult) {
            is PingResult.Failure -> {
                FindFastestHostService.sendErrorEvent(pingResult)
            }
            is PingResult.Success -> {
                // NOTIFY_API_URL is built by appending "/notifier" to the winning host, so a host
                // h becomes h/notifier.
                EnvironmentConstants.prod[EnvironmentConstants.EnvironmentUrl.BACK_HOST] =
                    pingResult.host
                EnvironmentConstants.prod[EnvironmentConstants.EnvironmentUrl.NOTIFY_API_URL] =
                    "${pingResult.host}/notifier"
                EnvironmentConstants.prod[EnvironmentConstants.EnvironmentUrl.BACK_PROTOCOL] =
                    pingResult.protocol
                EnvironmentConstants.prod[EnvironmentConstants.EnvironmentUrl.BACK_API_VERSION] =
                    pingResult.version
                // The completion flag and response are set before sendSuccessEvent, so they are
                // already in place when the event goes out.
                FindFastestHostService.isHostSearchCompleted = true
                FindFastestHostService.pingResponse = pingResult.response
                Log.d("FindHost", "Set ${pingResult.host}")

                FindFastestHostService.sendSuccessEvent(pingResult)
                Log.d("FindHost", "finished due to fastest host found")
                // Cancelling the search job also stops this consumer on its next suspension
                FindFastestHostService.findingJob?.cancel()
            }
        }
    }
    // Reached when iteration ends because the channel was closed and every queued result was taken
    // without any success cancelling the job.
    Log.d("FindHost", "finished due to all attempts have been made")
}
