/*
 * Registration date: date string, timezone, and timezone_type number.
 */
package ru.alrevo.mobile.commons.model.mt_accounts

data class RegDate(
    val date: String,
    val timezone: String,
    val timezone_type: Int
)
