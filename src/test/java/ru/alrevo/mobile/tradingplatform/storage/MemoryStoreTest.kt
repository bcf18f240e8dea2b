/*
 * Checks that a row inserted by another thread while a transaction is open is kept alongside the
 * transaction's own row.
 */
package ru.alrevo.mobile.tradingplatform.storage

import org.junit.Assert.assertEquals
import org.junit.Test

class MemoryStoreTest {

    @Test(timeout = 10_000)
    fun anInsertFromAnotherThreadDuringATransactionIsKept() {
        val store = MemoryStore.createWithUniqueConstraint<String> { it }
        store.insertOrReplace("a")
        val writer = Thread { store.insertOrReplace("b") }

        store.inTransaction {
            insertOrReplace("c")
            writer.start()
            // Waits at most 500 ms, so if the writer cannot finish during the transaction, the
            // transaction still ends and the later join waits for it.
            writer.join(500)
        }
        writer.join()

        assertEquals(listOf("a", "b", "c"), store.select(orderBy = { it }))
    }
}
