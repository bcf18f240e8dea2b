package ru.alrevo.mobile.tradingplatform.repository.remoteconfig

interface AppRemoteConfig {

    fun initialize()
    /**
     * Nullable: an absent key, or no config at all, gives null.
     */
    fun string(key: String): String?
    fun boolean(key: String): Boolean?
    fun long(key: String) : Long?
    fun fetchAndActivate()
    fun getAllConfigKeys(): List<String>
    var onFetchSuccessResult: () -> Unit
    var onFetchFailureResult: (Throwable?) -> Unit
}
