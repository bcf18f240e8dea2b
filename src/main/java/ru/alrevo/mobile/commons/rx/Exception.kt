/*
 * Turns a throwable into a user-facing message. Unknown host, refused connection and both timeout
 * types all map to the same server error string. Any other error uses its localized message, or
 * that same string when the message is null. A CompositeException is converted recursively, and
 * the View overload delegates through the view's context.
 */
package ru.alrevo.mobile.commons.rx

import android.content.Context
import android.view.View
import io.reactivex.exceptions.CompositeException
import ru.alrevo.common.injection.components.stringFrom
import ru.alrevo.mobile.R
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

fun convertException(context: Context, throwable: Throwable): String {

    return if (throwable is UnknownHostException) {
        context.stringFrom(R.string.alrevo_sdk_server_error_descr)
    } else if (throwable is ConnectException) {
        context.stringFrom(R.string.alrevo_sdk_server_error_descr)
    } else if (throwable is TimeoutException) {
        context.stringFrom(R.string.alrevo_sdk_server_error_descr)
    } else if (throwable is SocketTimeoutException) {
        context.stringFrom(R.string.alrevo_sdk_server_error_descr)
    } else if (throwable is CompositeException) {
        var message = throwable.localizedMessage
        // Each pass overwrites message, so the last inner exception wins; for example,
        // [UnknownHostException, IllegalStateException("x")] yields "x".
        for (e in throwable.exceptions) {
            message = convertException(context, e)
        }
        message ?: context.stringFrom(R.string.alrevo_sdk_server_error_descr)
    } else {
        throwable.localizedMessage ?: context.stringFrom(R.string.alrevo_sdk_server_error_descr)
    }
}

fun convertException(view: View, throwable: Throwable): String {
   return convertException(view.context, throwable)
}
