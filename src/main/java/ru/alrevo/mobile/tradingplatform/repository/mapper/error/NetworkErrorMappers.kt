/*
 * Converts failures into domain AppError values: thrown exceptions are mapped by their type, and
 * token responses by their error code.
 */
package ru.alrevo.mobile.tradingplatform.repository.mapper.error

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.ConnectivityError
import ru.alrevo.mobile.tradingplatform.network.response.AuthTokenResponse

/**
 * Existing AppError instances pass through unchanged, and any other throwable is wrapped as
 * Unexpected.
 */
fun Throwable.toDomainErrorModel(): AppError = when (this) {
    is UnknownHostException -> ConnectivityError.NoConnection()
    is SocketTimeoutException -> ConnectivityError.TimedOut()
    is AppError -> this
    else -> AppError.Unexpected(this)
}

/**
 * A null error field throws DataMappingException instead of mapping, and unrecognized codes become
 * Unexpected.
 */
fun AuthTokenResponse.toDomainErrorModel() : AppError =
    when (error.requireField("error")) {
        "access_denied" -> AppError.TradingApiError.AccessDenied()
        "session_expired" -> AppError.TradingApiError.SessionExpired()
        else -> AppError.TradingApiError.Unexpected()
    }
