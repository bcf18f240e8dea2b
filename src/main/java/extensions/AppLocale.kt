/*
 * Holds a process-wide locale string that stays "en" until initAppLocale reads it from resources.
 */
package extensions

import android.content.Context
import com.zensavia.core.R

private var locale = "en"

fun initAppLocale(context: Context) {
    locale = context.getString(R.string.app_locale)
}

fun appLocale(): String {
    return locale
}
