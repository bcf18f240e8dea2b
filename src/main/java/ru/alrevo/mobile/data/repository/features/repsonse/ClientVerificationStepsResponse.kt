/*
 * Response holding the list of verification steps and extending BaseResponse.
 */
package ru.alrevo.mobile.data.repository.features.repsonse

import network.BaseResponse

data class ClientVerificationStepsResponse(
    val steps: List<VerificationStepResponse>
) : BaseResponse()
