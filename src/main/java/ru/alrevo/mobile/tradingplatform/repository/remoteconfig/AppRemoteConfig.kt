package ru.alrevo.mobile.tradingplatform.repository.remoteconfig

interface AppRemoteConfig {

    fun initialize()
    fun string(key: String): String
    /**
     * Nullable, unlike string, so callers must handle an absent result.
     */
    fun boolean_(key: String): Boolean?
    fun long_(key: String) : Long?
    fun fetchAndActivate()
    fun getAllConfigKeys(): List<String>
    var onFetchSuccessResult: () -> Unit
    var onFetchFailureResult: (Throwable) -> Unit
}
