/*
 * Declares the client contract: connect to the fastest of the given hosts, authorize, fetch
 * account data and disconnect. Connect and disconnect each return a client.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data

import com.lanralor.cpp.mobile.v2.Account
import kotlinx.coroutines.flow.Flow

interface MT5WebSocketClient {
    suspend fun connectToFastestHost(urls: List<String>): MT5WebSocketClient
    suspend fun authorize(token: List<Int>): Boolean
    suspend fun getAccountData(): Flow<Account>
    suspend fun disconnect(): MT5WebSocketClient
}
