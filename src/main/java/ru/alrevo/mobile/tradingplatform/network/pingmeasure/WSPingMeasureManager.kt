package ru.alrevo.mobile.tradingplatform.network.pingmeasure

import com.squareup.moshi.Moshi
import io.reactivex.Observable
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Measures latency to WS servers through [WSPingMeasureService].
 */
class WSPingMeasureManager(
    okHttpClient: OkHttpClient,
    moshi: Moshi
) {
    private val service = WSPingMeasureService(okHttpClient, moshi)

    /**
     * Connects to all given [urls] simultaneously
     *
     * Emits a URL each time its server finishes a measurement, for up to 3 seconds,
     * then disconnects from all [urls]
     */
    fun sortUrlsByPing(urls: List<String>): Observable<String> =
        Observable.defer {
            // Every connection is started before the measurement stream is subscribed to.
            urls.forEach {
                service.connectAndRunMeasurement(it)
            }

            // URLs come out in the order their measurements finish, so faster servers come first.
            // Results for URLs outside [urls] are dropped. A URL can be emitted more than once if
            // its server reports again within the window.
            service.measurementState
                .filter { it is PingMeasurementState.PingMeasured }
                .map { (it as PingMeasurementState.PingMeasured).url }
                .filter { urls.contains(it) }
                .take(3, TimeUnit.SECONDS)
                .timeout(3, TimeUnit.SECONDS)
                .doFinally {
                    // Runs on completion, error or dispose, so every requested connection is
                    // closed however the stream ends.
                    urls.forEach {
                        service.disconnect(it)
                    }
                }
        }

}
