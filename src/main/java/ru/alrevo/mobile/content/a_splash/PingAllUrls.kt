package ru.alrevo.mobile.content.a_splash

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import ru.alrevo.common.log.Log

/**
 * Pings every url at once and sends each result as it arrives, so faster hosts report first. The
 * channel is closed once every ping has reported, which ends the collecting loop.
 */
internal suspend fun pingAllUrls(
    pingUrls: List<PingUrl>,
    resultChannel: Channel<PingResult>,
    okHttpClient: OkHttpClient
) {
    coroutineScope {
        pingUrls.forEach { pingUrl ->
            launch {
                Log.d("FindHost", "Ping ${pingUrl.url}")
                val pingResult = FindFastestHostService.requestHealthUrl(pingUrl, okHttpClient)
                Log.d("FindHost", "Pong ${pingResult.host} ${pingResult.debugString}")
                resultChannel.send(pingResult)
            }
        }
    }
    resultChannel.close()
}
