/*
 * Two authorization operations, each a Completable that signals completion or error.
 */
package ru.alrevo.mobile.tradingplatform.repository

import io.reactivex.Completable

interface AuthRepository {

    fun authorize(accountNumber: String, isDemo: Boolean): Completable

    fun authorizeDemo(): Completable
}
