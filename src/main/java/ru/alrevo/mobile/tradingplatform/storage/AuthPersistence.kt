/*
 * Stores, clears and reads back an auth token and a list of web-socket endpoint addresses.
 */
package ru.alrevo.mobile.tradingplatform.storage

interface AuthPersistence {

    fun saveToken(token: List<Int>)

    fun deleteToken()
    fun getToken() : List<Int>?

    fun saveWebSocketEndpoints(urls: List<String>)
    fun getWebSocketEndpoints() : List<String>?
}
