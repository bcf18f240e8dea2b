/*
 * Proxy settings that ProxyManager stores as JSON in preferences; the class can also be passed as
 * a Parcelable.
 */
package ru.alrevo.common.network.proxy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProxyHolder(
    var isEnabled: Boolean = false,
    var hasAuth: Boolean = false,
    var host: String = "",
    var port: Int = -1,
    var username: String = "",
    var password: String = ""
) : Parcelable
