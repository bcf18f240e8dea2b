/*
 * Declares one asynchronous check of a transfer form: from the two parties, the field list, the
 * transfer type and the optional source and destination amounts, it yields a single
 * FieldValidationResult.
 */
package ru.alrevo.money_transaction_form.repository.field

import io.reactivex.Single

import org.decimal4j.api.Decimal

import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.repository.field.entity.FieldValidationResult
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty

interface FieldValidationRepository {

    fun validate(
        source: TransactionParty,
        destination: TransactionParty,
        fields: List<Field>,
        transferType: String,
        srcAmount: Decimal<*>?,
        dstAmount: Decimal<*>?
    ): Single<FieldValidationResult>

}
