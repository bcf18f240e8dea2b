/*
 * A privilege listed under a verification step. Only description is nullable.
 */
package ru.alrevo.mobile.data.repository.features.repsonse

data class VerificationPrivilegeResponse(
    val name: String,
    val description: String?
)
