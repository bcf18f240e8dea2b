/*
 * Supplies the defaults map; being empty, every fallback lookup returns null.
 */
package ru.alrevo.mobile.remoteconfig

private val debugConfig = mapOf(
    "TEST_enable_tech_analysis" to false.toString(),
    "TEST_message_tech_analysis" to "default_value",
)

internal val defaultConfig: Map<String, String> = emptyMap()
