/*
 * Payment network settings: a NetworkConfig built from protocol, host and an optional version.
 */
package ru.alrevo.payment.network

import ru.alrevo.common.network.NetworkConfig

class PayNetConfig(protocol: String, host: String, version: String = "") : NetworkConfig(protocol, host, version)
