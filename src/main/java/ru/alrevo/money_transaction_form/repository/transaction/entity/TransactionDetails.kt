package ru.alrevo.money_transaction_form.repository.transaction.entity

import org.decimal4j.api.Decimal

/**
 * This class consists of four fields, all {@link Nullable}:
 *
 * @param srcAmount          Amount, which is taken from source wallet after transaction.
 * @param dstAmount          Amount, which is transferred to destination wallet (in term of destination currency).
 * @param commission         Commission, which is charged by money transfer service.
 * @param convertRateAmount  Conversion rate amount.
 */
data class TransactionDetails(val srcAmount: Decimal<*>?,
                              val dstAmount: Decimal<*>?,
                              val commission: String?,
                              val convertRateAmount: Decimal<*>?)
