/*
 * Parses error replies and re-emits each one to subscribers of a shared flow.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.ErrorResponse
import kotlinx.coroutines.flow.MutableSharedFlow

class HandleErrorsUseCase {

    /**
     * Has no replay, so an error emitted while no collector is active is not kept for later
     * collectors.
     */
    val errorsFlow = MutableSharedFlow<ErrorResponse>()

    suspend fun handleOpenPositionErrors(
        clientRequestId: Long,
        innerMessage: com.google.protobuf.ByteString?
    ) {
        val errorResponse = ErrorResponse.parseFrom(innerMessage)
        errorsFlow.emit(errorResponse)
    }
}
