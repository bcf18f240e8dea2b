/*
 * Declares storage for edit-open-order drafts keyed by instrument id, with a blocking lookup, a
 * reactive lookup, and deletes.
 */
package ru.alrevo.mobile.tradingplatform.storage.order

import com.gojuno.koptional.Optional

import io.reactivex.Observable

import ru.alrevo.mobile.tradingplatform.storage.EditOpenOrderDraft

interface EditOpenOrderDraftPersistence {
    fun insertOrReplace(orderDraft: EditOpenOrderDraft)
    fun getByInstrumentIdSync(instrumentId: String): EditOpenOrderDraft?
    fun getByInstrumentId(instrumentId: String): Observable<com.gojuno.koptional.Optional<EditOpenOrderDraft>>
    fun deleteByInstrumentId(instrumentId: String)
    fun deleteAll()
}
