package ru.alrevo.common.log

/**
 * SDK logger. The tag is the simple class name of [from] (or the string itself when a String is
 * passed), so call sites write Log.d(this, message).
 */
object Log {

    fun d(from: Any?, message: Any?, vararg args: Any?) {
        android.util.Log.d(tagOf(from), messageOf(message, args))
    }

    fun w(from: Any?, message: Any?, vararg args: Any?) {
        android.util.Log.w(tagOf(from), messageOf(message, args), args.firstOrNull { it is Throwable } as? Throwable)
    }

    fun e(from: Any?, message: Any?, vararg args: Any?) {
        if (message is Throwable) android.util.Log.e(tagOf(from), message.message, message)
        else android.util.Log.e(tagOf(from), messageOf(message, args))
    }

    private fun tagOf(from: Any?): String = when (from) {
        null -> "Sdk"
        is String -> from
        else -> from.javaClass.simpleName.ifEmpty { from.javaClass.name }
    }

    private fun messageOf(message: Any?, args: Array<out Any?>): String =
        (listOf(message) + args.filterNot { it is Throwable }).joinToString(" ")
}
