/*
 * Defines the store behind a transaction form's fields: fetch loads a field list for a
 * transaction, type and currency, while the Observable methods expose fields, warnings and hidden
 * fields as streams and the Sync methods return values directly to synchronous callers.
 */
package ru.alrevo.money_transaction_form.repository.field

import io.reactivex.Observable

import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.repository.field.entity.HiddenField
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction

interface FieldListRepository {
    fun fetch(transaction: Transaction, type: String, isTransit: Int, currency: Int, skipCache: Boolean): Observable<List<Field>>

    fun clearAll()

    fun insertOrReplace(value: Field)

    fun fields(): Observable<List<Field>>

    fun warnings(): Observable<List<String>>

    fun hiddenFields(): Observable<List<HiddenField>>

    fun fieldsSync(): List<Field>

    fun allFieldsSync(): List<Field>

    fun setWarnings(warnings: List<String>)

    fun updateChildren(valueCheckBox: Boolean, fieldId: String): List<String>

    /**
     * The result is nullable, so callers must handle an id that matches no field.
     */
    fun getByIdSync(id: String): Field?

    fun clearValidationErrors()
}
