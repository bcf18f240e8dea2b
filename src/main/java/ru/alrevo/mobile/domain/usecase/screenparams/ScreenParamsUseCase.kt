/*
 * Contract for fetching boolean screen toggles with fallback defaults, and for clearing cached
 * results.
 */
package ru.alrevo.mobile.domain.usecase.screenparams

import io.reactivex.Observable

interface ScreenParamsUseCase {
    fun getScreenParams(locale: String, screen: String, defaultParams: Map<String, Boolean>): Observable<Map<String, Boolean>>
    fun resetCache()
}
