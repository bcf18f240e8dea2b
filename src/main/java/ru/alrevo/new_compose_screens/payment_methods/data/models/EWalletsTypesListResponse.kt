/*
 * Response holding a nullable list of wallet types, on top of BaseResponse's own fields.
 */
package ru.alrevo.new_compose_screens.payment_methods.data.models

import com.squareup.moshi.JsonClass

import network.BaseResponse

@JsonClass(generateAdapter = true)
data class EWalletsTypesListResponse(
    val methods: List<EWalletsTypeResponse>?
) : BaseResponse()
