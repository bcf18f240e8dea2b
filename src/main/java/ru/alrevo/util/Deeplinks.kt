/*
 * Chooses the open-account deep link URI scheme from the build flavor check.
 */
package ru.alrevo.util

import android.net.Uri
import ru.alrevo.BuildConfig
import ru.alrevo.common.utils.isFXTM

val DEEP_LINK_URI_OPEN_ACCOUNT = if (isFXTM(BuildConfig.FLAVOR)) Uri.parse("fxtmtrader://open_account/") else Uri.parse("alpmob://open_account/")
