/*
 * Store for open-order edit drafts keyed by instrument id: save, read once or as an Optional
 * stream, and delete one or all.
 */
package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.Optional
import io.reactivex.Observable
import ru.alrevo.mobile.tradingplatform.storage.EditOpenOrderDraft

interface EditOpenOrderDraftRepository {
    fun save(orderDraft: EditOpenOrderDraft)
    fun getSync(instrumentId: String): EditOpenOrderDraft?
    fun get(instrumentId: String): Observable<Optional<EditOpenOrderDraft>>
    fun delete(instrumentId: String)
    fun deleteAll()
}
