/*
 * Holds an account's number, fixed-point balance and currency, plus optional descriptive fields
 * that default to null.
 */
package ru.alrevo.money_transaction_form.repository.account.entity

import java.io.Serializable

import org.decimal4j.api.Decimal

/**
 * Serializable, so instances can go through Java serialization.
 */
data class Account(
    val number: String,
    val balance: Decimal<*>,
    val currency: String,
    val platformType: String? = null,
    val accountTypeDisplayName: String? = null,
    val purseTypeId: Int? = null,
    val accountTypeId: Int? = null,
    val alias: String? = null
) : Serializable
