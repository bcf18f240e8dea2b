/*
 * Bundles a user agent string with an optional app install id.
 */
package ru.alrevo.mobile.commons.model

data class RequestModifierInfo(
    val userAgent: String,
    val appInstallId: String?
)
