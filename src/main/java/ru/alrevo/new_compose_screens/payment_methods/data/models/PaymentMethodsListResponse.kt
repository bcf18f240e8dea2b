/*
 * Holds an optional list of payment methods alongside the inherited BaseResponse fields.
 */
package ru.alrevo.new_compose_screens.payment_methods.data.models

import com.squareup.moshi.JsonClass
import network.BaseResponse

@JsonClass(generateAdapter = true)
data class PaymentMethodsListResponse(
    val methods: List<PaymentMethodResponse>?
) : BaseResponse()
