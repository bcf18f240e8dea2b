/*
 * Keeps the token and the endpoint list only in two in-memory fields. Each getter returns whatever
 * was last saved, or null before any save; deleteToken resets only the token to null.
 */
package ru.alrevo.mobile.tradingplatform.storage

import javax.inject.Inject

class AuthPersistenceImpl @Inject constructor(): AuthPersistence {


    /**
     * Both fields are volatile, so a value saved on one thread is seen by reads on other threads.
     */
    @Volatile
    private var token: List<Int>? = null

    @Volatile
    private var socketEndpoints: List<String>? = null

    override fun saveToken(token: List<Int>) {
        this.token = token
    }

    override fun deleteToken() {
        this.token = null
    }

    override fun getToken(): List<Int>? {
        return token
    }

    override fun saveWebSocketEndpoints(urls: List<String>) {
        this.socketEndpoints = urls
    }

    override fun getWebSocketEndpoints(): List<String>? {
        return socketEndpoints
    }
}
