package ru.alrevo.mobile.tradingplatform.storage.techanalysis

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.Unit
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorLineGroup

/**
 * простейшая in-memory реализация
 */
class IndicatorLineGroupsPersistenceImpl @Inject constructor() : IndicatorLineGroupsPersistence {

    /**
     * сохранение/удаление должно быть синхронным
     */
    private val store = ConcurrentHashMap<Key, IndicatorLineGroup>()

    /**
     * триггерится после каждого изменения [store]
     */
    private val writeTrigger = BehaviorRelay.createDefault(Unit).toSerialized()

    override fun insertOrReplace(instrumentId: String, lineGroups: List<IndicatorLineGroup>) {
        // An empty list throws IllegalArgumentException.
        require(lineGroups.isNotEmpty())

        lineGroups.forEach { group ->
            val key = Key(createIndicatorKey(instrumentId, group.indicatorId),
                    group.timeFrame)
            // Groups with the same indicator, instrument and timeFrame replace the earlier entry.
            store[key] = group
        }

        // Subscribers get one emission per batch, not one per group.
        writeTrigger.accept(Unit)
    }

    override fun deleteByIndicatorId(indicatorId: String) {
        val sizeBeforeDelete = store.size

        // Removing entries while iterating a ConcurrentHashMap does not throw. Matching by value
        // drops the indicator for every instrument and timeFrame.
        store.forEach { (key, value) -> if (value.indicatorId == indicatorId) store.remove(key) }

        // нет смысла перезапускать всё наверное. Если ничего не удалилось, то ничего и не делаем.
        if (sizeBeforeDelete != store.size) writeTrigger.accept(Unit)
    }

    override fun deleteAll() {
        val sizeBeforeClear = store.size
        store.clear()
        if (sizeBeforeClear != store.size) writeTrigger.accept(Unit)
    }

    /**
     * The relay starts with a value, so each subscriber gets a snapshot at once and another after
     * every change. The stream never completes. Ids with no stored group are left out of the list.
     */
    override fun getByIndicatorIdsAndTimeFrame(
        instrumentId: String,
        indicatorIds: Set<String>,
        timeFrame: String
    ): Observable<List<IndicatorLineGroup>> =
            writeTrigger.map {
                indicatorIds
                        /**
                         * вернем список только тех [IndicatorLineGroup], которые ищем. Если в [store]
                         * не нашли, то ничего не добавляем в списочек.
                         */
                        .map { indicatorId ->
                            Key(createIndicatorKey(instrumentId, indicatorId), timeFrame)
                        }
                        .mapNotNull { key ->
                            store[key]
                        }
            }

    override fun getByIndicatorIdsAndTimeFrameSync(instrumentId: String, indicatorIds: Set<String>,
            timeFrame: String) = indicatorIds
                /**
                 * вернем список только тех [IndicatorLineGroup], которые ищем. Если в [store]
                 * не нашли, то ничего не добавляем в списочек.
                 */
                .map { indicatorId -> Key(createIndicatorKey(instrumentId, indicatorId), timeFrame)}
                .mapNotNull { key -> store[key] }

    override fun getByIndicatorIdAndTimeFrameSync(instrumentId: String, indicatorId: String,
            timeFrame: String) =
                store[Key(createIndicatorKey(instrumentId, indicatorId), timeFrame)]

    private data class Key(
        val indicatorId: String,
        val timeFrame: String
    )

    /**
     * For indicator "ma" and instrument "EURUSD" this gives "ma-EURUSD". Together with timeFrame
     * it forms the store key.
     */
    private fun createIndicatorKey(instrumentId: String, indicatorId: String) = "$indicatorId-$instrumentId"
}
