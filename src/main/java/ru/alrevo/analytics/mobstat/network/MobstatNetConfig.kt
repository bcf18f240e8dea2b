/*
 * Passes protocol, host and version straight to NetworkConfig, and version may be omitted.
 */
package ru.alrevo.analytics.mobstat.network

import ru.alrevo.common.network.NetworkConfig

class MobstatNetConfig(
    protocol: String,
    host: String,
    version: String = ""
) : NetworkConfig(protocol, host, version)
