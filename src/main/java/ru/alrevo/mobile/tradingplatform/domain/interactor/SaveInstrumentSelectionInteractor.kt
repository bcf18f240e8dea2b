/*
 * Declares an operation taking a set of instrument ids and returning a Completable.
 */
package ru.alrevo.mobile.tradingplatform.domain.interactor

import io.reactivex.Completable

interface SaveInstrumentSelectionInteractor {

    fun execute(instrumentIds: Set<String>): Completable
}
