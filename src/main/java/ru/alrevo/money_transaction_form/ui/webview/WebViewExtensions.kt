package ru.alrevo.money_transaction_form.ui.webview

import android.net.Uri

/**
 * Returns the receiver unchanged when fields is null; values are appended as given, without URL
 * encoding.
 */
fun String.addParamsFromFields(fields: Map<String, String>?): String {
    val uri = StringBuilder(this)
    if (fields != null) {
        fields
            .entries
            .forEachIndexed { index, (key, value) ->
                // Only keys that are not already query parameters of the original URL are appended;
                // an opaque URL such as mailto: has no query parameters to read.
                if (Uri.parse(this).run { isOpaque || !queryParameterNames.contains(key) }) {
                    // For example, "pay" with {a=1, b=2} gives "pay?a=1&b=2", and "pay?x=1" with
                    // {a=1} gives "pay?x=1&a=1".
                    val separator: String = if (index > 0 || this.contains("?")) "&" else "?"
                    uri.append("$separator$key=$value")
                }
            }
    }
    return uri.toString()
}
