/*
 * Forwards each draft operation to EditOpenOrderDraftPersistence with its argument unchanged.
 */
package ru.alrevo.mobile.tradingplatform.repository

import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.storage.EditOpenOrderDraft
import ru.alrevo.mobile.tradingplatform.storage.order.EditOpenOrderDraftPersistence

class EditOpenOrderDraftRepositoryImpl @Inject constructor(
    private val persistence: EditOpenOrderDraftPersistence
) : EditOpenOrderDraftRepository {
    /**
     * insertOrReplace means saving again for the same key overwrites the stored draft.
     */
    override fun save(orderDraft: EditOpenOrderDraft) {
        persistence.insertOrReplace(orderDraft)
    }

    override fun getSync(instrumentId: String) =
        persistence.getByInstrumentIdSync(instrumentId)

    /**
     * distinctUntilChanged drops consecutive values that are equal by equals, so rewriting a draft
     * with identical content does not notify subscribers again.
     */
    override fun get(instrumentId: String) =
        persistence.getByInstrumentId(instrumentId).distinctUntilChanged()

    override fun delete(instrumentId: String) {
        persistence.deleteByInstrumentId(instrumentId)
    }

    override fun deleteAll() {
        persistence.deleteAll()
    }
}
