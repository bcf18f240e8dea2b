/*
 * Serves boolean toggles for each locale and screen pair. It answers from an in-memory map when
 * that map already holds the pair. Otherwise it calls the remote API, which runs on the IO
 * scheduler and delivers on the main thread. Any failure yields the caller's defaults, and
 * whatever map results is stored for the pair until resetCache.
 */
package ru.alrevo.mobile.domain.usecase.screenparams

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.mobile.data.remote.ScreenParamsApi
import ru.alrevo.mobile.domain.model.screenparams.ScreenParamsResponse

class ScreenParamsUseCaseImpl(
    private val screenParamsApi: ScreenParamsApi,
    private val checker: ErrorHandler,
) : ScreenParamsUseCase {
    /**
     * One cached map per locale and screen, kept until resetCache clears them.
     */
    private val cachedResult = mutableMapOf<Pair<String, String>, Map<String, Boolean>>()

    override fun getScreenParams(
        locale: String,
        screen: String,
        defaultParams: Map<String, Boolean>,
    ): Observable<Map<String, Boolean>> {
        // The local copy lets the null check smart-cast the cached entry.
        val cache = cachedResult[locale to screen]
        if (cache != null) {
            return Observable.just(cache)
        }
        return screenParamsApi.getScreenToggles(locale, screen)
            .compose(checker.checkAuthAndMap(ScreenParamsResponse::class))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                response.toggles
            }.onErrorReturn {
                // Any upstream error, whether from the API call or from checkAuthAndMap, becomes
                // defaultParams, so the stream emits the defaults instead of failing.
                defaultParams
            }.map { map ->
                cachedResult[locale to screen] = map
                map
            }
    }

    override fun resetCache() {
        cachedResult.clear()
    }
}
