/*
 * Response type with no fields of its own; Gson fills only what BaseResponse declares.
 */
package ru.alrevo.mobile.domain.model.account

import network.BaseResponse

class SubmitTinResponse : BaseResponse()
