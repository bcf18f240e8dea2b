/*
 * One verification step. Status is an untyped string, and actionScreen may be null.
 */
package ru.alrevo.mobile.data.repository.features.repsonse

data class VerificationStepResponse(
    val name: String,
    val description: String,
    val status: String,
    val actionScreen: String?,
    val privileges: List<VerificationPrivilegeResponse>
)
