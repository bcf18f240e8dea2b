package ru.alrevo.mobile.commons.extenstions

import android.view.View
import android.widget.Button
import android.widget.TextView
import java.io.IOException
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.ui.LoadingLayout

fun LoadingLayout.toLoading() = setState(LoadingLayout.State.LOADING)

fun LoadingLayout.toDone() = setState(LoadingLayout.State.DONE)

/**
 * Shows the error layout with the message; its repeat button runs retry.
 */
fun LoadingLayout.toError(message: String, retry: () -> Unit) {
    setState(LoadingLayout.State.ERROR)
    errorView?.findViewById<TextView>(R.id.tv_error)?.text = message
    errorView?.findViewById<Button>(R.id.btn_repeat)?.setOnClickListener { retry() }
}

/**
 * The message shown for an error: a lost connection or a failed server answer.
 */
fun Throwable.convert(view: View): String = view.context.getString(
    if (this is IOException) R.string.error_no_connection_description else R.string.common_error_server_response
)
