package ru.alrevo.mobile.tradingplatform.storage

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap

/**
 * Хранение данных <T> в памяти с ключом, который строит [primaryKeyGenerator].
 */
class MemoryStore<T> private constructor(
        private val primaryKeyGenerator: (T) -> Any
) {

    private val table = ConcurrentHashMap<Any, T>()
    /**
     * Created with a default value so every new selectLive subscriber gets the current table at
     * once. Serialized because writes may come from several threads.
     */
    private val writeTrigger: Relay<Unit> = BehaviorRelay.createDefault(Unit).toSerialized()

    /**
     * Select entity from Table
     *
     * @param where block, select records with condition or not
     * @param orderBy order by condition or not
     * @param orderByAscending order by ascending flag
     */
    @Suppress("UNCHECKED_CAST")
    fun select(
            orderBy: ((T) -> Comparable<*>)? = null,
            orderByAscending: Boolean = true,
            where: ((T) -> Boolean)? = null
    ): List<T> {
        var list = if (where != null) table.values.filter { where.invoke(it) } else table.values.toList()
        if (orderBy != null) {
            list = if (orderByAscending) {
                // All orderBy results must be comparable with each other. The cast is unchecked,
                // so mixed types fail only when sorting.
                list.sortedBy { record -> orderBy(record) as Comparable<Any> }
            } else {
                list.sortedByDescending { record -> orderBy(record) as Comparable<Any> }
            }
        }
        return list
    }

    /**
     * Select live entity from Table
     *
     * @param where block, select records with condition or not
     * @param orderBy order by condition or not
     * @param orderByAscending order by ascending flag
     */
    fun selectLive(
            orderBy: ((T) -> Comparable<*>)? = null,
            orderByAscending: Boolean = true,
            where: ((T) -> Boolean)? = null
    ): Observable<List<T>> {
        // Reruns the full select on every write, including writes that match nothing in the where
        // filter.
        return writeTrigger.map {
            select(orderBy, orderByAscending, where)
        }
    }

    /**
     * Insert or replace the entity to Table
     *
     * @param items list entity for insert or replace
     */
    fun insertOrReplace(items: List<T>) {
        // An empty list changes nothing and sends no emission.
        if (items.isEmpty()) {
            return
        }
        // Writers take the lock inTransaction takes, so a transaction does not overwrite their writes.
        synchronized(table, {
            items.forEach {
                table[primaryKeyGenerator(it)] = it
            }
            writeTrigger.accept(Unit)
        })
    }

    /**
     * Insert or replace the entity to Table
     *
     * @param item entity for insert or replace
     */
    fun insertOrReplace(item: T) {
        synchronized(table, {
            table[primaryKeyGenerator(item)] = item
            writeTrigger.accept(Unit)
        })
    }

    /**
     * Delete entity from Table
     */
    fun delete(
            where: ((T) -> Boolean)?
    ) {
        synchronized(table, {
            val before = table.size
            // A null filter removes every entry. Observers are notified only if something was removed.
            table.entries.removeAll { where?.invoke(it.value) ?: true }
            if (before != table.size) {
                writeTrigger.accept(Unit)
            }
        })
    }

    /**
     * Delete all entity from Table
     */
    fun deleteAll() {
        synchronized(table, {
            val before = table.size
            table.clear()
            if (before != table.size) {
                writeTrigger.accept(Unit)
            }
        })
    }

    fun count(
            where: ((T) -> Boolean)? = null
    ): Int {
        return when {
            where == null        -> table.size
            table.isNotEmpty() ->
                table.values.count { where(it) }
            else               -> 0
        }
    }

    /**
     * Start transaction for entities
     *
     * @param body runs transaction body with creating copy of this memory store
     */
    fun inTransaction(body: MemoryStore<T>.() -> Unit) {
        synchronized(table, {
            // The body works on a copy with its own relay, so writes inside it notify no outside
            // observer. If body throws, the shared table is left unchanged and nothing is emitted.
            val transactionTable = MemoryStore(this.table, this.primaryKeyGenerator)
            body.invoke(transactionTable)
            // The copy replaces the whole table, so entries the body deleted are gone too. Then
            // one emission covers all changes. Only those entries are removed, so a reader never
            // finds the table empty meanwhile.
            table.keys.retainAll(transactionTable.table.keys)
            table.putAll(transactionTable.table)
            writeTrigger.accept(Unit)
        })
    }

    companion object {

        /**
         * Create memory store with auto-increment keys instead of a unique constraint
         */
        fun <T : Any> create(): MemoryStore<T> {
            return MemoryStore(autoIncrementKeyGenerator())
        }

        fun <T> createWithUniqueConstraint(primaryKeyGenerator: (T) -> Any): MemoryStore<T> {
            return MemoryStore(primaryKeyGenerator)
        }

        private fun <T> autoIncrementKeyGenerator(): (T) -> Any {
            val failback = object : (T) -> Any {
                // Starts at 1 and never reuses a key, so inserting the same item twice stores two
                // entries.
                var nextId: Long = 1L
                override fun invoke(item: T): Any {
                    return nextId++
                }
            }
            return failback
        }

    }

    private constructor(table: ConcurrentHashMap<Any, T>, primaryKey: ((T) -> Any)) : this(primaryKey) {
        this.table.putAll(table)
    }
}
