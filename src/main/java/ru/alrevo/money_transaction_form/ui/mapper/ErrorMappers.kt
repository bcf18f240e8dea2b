/*
 * Turns each AppError case into a UiError for display. Every case uses the same title string and
 * passes its cause through. Only ValidationFieldFailed can supply its own description.
 */
package ru.alrevo.money_transaction_form.ui.mapper

import android.content.Context

import ru.alrevo.accountComponent.R
import ru.alrevo.money_transaction_form.error.AppError
import ru.alrevo.money_transaction_form.ui.error.UiError

fun AppError.toUiModel(context: Context): UiError {
    return when (this) {
        is AppError.DocNeeded -> UiError(
            title = context.getString(R.string.error_title),
            description = context.getString(R.string.error_text),
            cause = cause,
        )
        is AppError.Unexpected -> UiError(
            title = context.getString(R.string.error_title),
            description = context.getString(R.string.error_text),
            cause = cause,
        )
        is AppError.ValidateTransactionFailed -> UiError(
            title = context.getString(R.string.error_title),
            description = context.getString(R.string.error_text),
            cause = cause,
        )
        is AppError.ValidationFieldFailed -> UiError(
            title = context.getString(R.string.error_title),
            description = description ?: context.getString(R.string.error_text),
            cause = cause,
        )
    }
}
