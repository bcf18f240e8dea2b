/*
 * Turns URL-encoded JSON strings into incoming-action models with Gson, URL-decoding first; any
 * decode or parse failure yields a TEST_EMPTY fallback instead of throwing.
 */
package ru.alrevo.common.incomingAction

import com.google.gson.GsonBuilder
import java.net.URLDecoder

fun String.toBrazeIncomingAction(): BrazeIncomingAction {
    return try {
        GsonBuilder()
            .create()
            .fromJson(
                URLDecoder.decode(this, "UTF-8"),
                BrazeIncomingAction::class.java
            )
    } catch (e: Throwable) {
        BrazeIncomingAction("TEST_EMPTY", "", "")
    }
}

fun String.toIncomingAction(): IncomingAction {
    return try {
        GsonBuilder()
            .create()
            .fromJson(URLDecoder.decode(this, "UTF-8"), IncomingAction::class.java)
    } catch (e: Throwable) {
        IncomingAction("TEST_EMPTY", "", hashMapOf())
    }
}

fun String.isIncomingAction(): Boolean {
    // This is only a substring check, so "transaction" also passes and the parse can still fall
    // back.
    return this.length > 0 && this.contains("action")
}
