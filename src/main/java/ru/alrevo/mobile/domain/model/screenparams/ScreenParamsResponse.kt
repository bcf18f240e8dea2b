/*
 * Holds a response payload mapping string keys to boolean toggles.
 */
package ru.alrevo.mobile.domain.model.screenparams

import network.BaseResponse

data class ScreenParamsResponse(val toggles: Map<String, Boolean>) : BaseResponse()
