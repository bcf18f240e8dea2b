/*
 * Holds a named privilege whose description defaults to empty.
 */
package ru.alrevo.mobile.domain.model.features

data class VerificationPrivilege(
    val name: String,
    val description: String = ""
)
