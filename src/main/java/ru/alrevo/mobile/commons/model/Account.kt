/*
 * Serializable account snapshot with number, decimal balance, currency and optional platform
 * details.
 */
package ru.alrevo.mobile.commons.model

import java.io.Serializable
import org.decimal4j.api.Decimal

data class Account(
    val number: String,
    val balance: Decimal<*>,
    val currency: String,
    val platformType: String?,
    val platformTypeDisplayName: String?
): Serializable
