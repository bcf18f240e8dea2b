/*
 * Creates a new, empty MutableLiveData that delivers single events, each holding either
 * RemoteBackendUrls or a failure.
 */
package ru.alrevo.mobile.content.a_splash

import androidx.lifecycle.MutableLiveData
import base.Event
import kotlin.Result

internal object RemoteBackendUrlsLiveDataFactory {
    operator fun invoke() = MutableLiveData<Event<Result<RemoteBackendUrls>>>()
}
