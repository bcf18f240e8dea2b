/*
 * Resolves the locale for composable code from the current configuration.
 */
package compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import java.util.Locale

@Composable
fun composeLocale(): Locale {
    val configuration = LocalConfiguration.current
    // Falls back to the default locale list, then to English, whenever a list yields null.
    return ConfigurationCompat.getLocales(configuration)[0]
        ?: LocaleListCompat.getDefault()[0]
        ?: Locale("en")
}
