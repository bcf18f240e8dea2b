/*
 * Builds the base URL from scheme, host and version, and adds a trailing slash after the version
 * when it is non-empty.
 */
package ru.alrevo.common.network

import android.net.Uri
import java.net.URL

open class NetworkConfig(
    private val protocol: String, private var host: String, val version: String
) {

    private val SLASH = "/"

    val url: URL
        get() {

            // Strips one trailing slash from host and writes it back to the field; host must be
            // non-empty, since last() throws otherwise. For example, a host ending in '/' with
            // version "/v1" gives a path of v1 followed by one slash.
            if (host.last() == '/') host = host.dropLast(1)
            val version = if (version.firstOrNull() == '/') version.substring(1) else version

            val uri: String = Uri.Builder().scheme(protocol)
                .encodedAuthority(host)
                .appendPath(version)
                .build().toString()
            val urlString: String = uri + if (this.version.isNotEmpty()) SLASH else ""

            return URL(urlString)

        }

}
