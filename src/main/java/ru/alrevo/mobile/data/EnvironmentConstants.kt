/*
 * Defines fixed endpoint tables, one per named environment, each giving a value for all ten
 * EnvironmentUrl keys. The index environments maps an Environment to its table. Backend and
 * statistics endpoints are split into protocol, host and version parts, while the web view and
 * account entries are full URLs. prod and custom are mutable maps, and environments holds those
 * same maps, so edits to them show up in lookups through the index.
 */
package ru.alrevo.mobile.data

object EnvironmentConstants {

    /**
     * Its string value is the same as the constant's name.
     */
    const val PREF_CUSTOM_ENVIRONMENT_URLS = "PREF_CUSTOM_ENVIRONMENT_URLS"

    /**
     * Each constant carries a lowercase string, for example RC gives "rc".
     */
    enum class Environment(val value: String) {
        DEBUG("debug"),
        TRUNK("trunk"),
        TRUNK2("trunk2"),
        RC("rc"),
        DEV("dev"),
        PROD("prod"),
        CUSTOM("custom"),
        STAGING("staging"),
    }

    /**
     * The ten keys that every table in this object fills in.
     */
    enum class EnvironmentUrl {
        WEB_VIEW_URL,
        PERSONAL_ACCOUNT_URL,
        MOB_STAT_PROTOCOL,
        MOB_STAT_HOST,
        MOB_STAT_VERSION,
        BACK_PROTOCOL,
        BACK_HOST,
        BACK_API_VERSION,
        NOTIFY_API_URL,
        NOTIFY_API_VERSION,
    }

    /**
     * Private, so it is reachable only through environments. It uses trunk web, statistics and
     * notifier hosts, but its BACK_HOST and BACK_API_VERSION match prod.
     */
    private val debug = mapOf(
        EnvironmentUrl.WEB_VIEW_URL to "https://www.trunk.corp.example",
        EnvironmentUrl.PERSONAL_ACCOUNT_URL to "https://my.trunk.corp.example/",
        EnvironmentUrl.MOB_STAT_PROTOCOL to "https",
        EnvironmentUrl.MOB_STAT_HOST to "invest-api.trunk.corp.example",
        EnvironmentUrl.MOB_STAT_VERSION to "8",
        EnvironmentUrl.BACK_PROTOCOL to "https",
        EnvironmentUrl.BACK_HOST to "mobile.prod-a.example",
        EnvironmentUrl.BACK_API_VERSION to "6",
        EnvironmentUrl.NOTIFY_API_URL to "mobile.trunk.corp.example/notifier",
        EnvironmentUrl.NOTIFY_API_VERSION to "v1",
    )

    /**
     * Unlike debug, BACK_API_VERSION here is "develop" and BACK_HOST is the trunk mobile host.
     */
    val trunk = mapOf(
        EnvironmentUrl.WEB_VIEW_URL to "https://my.trunk.corp.example/",
        EnvironmentUrl.PERSONAL_ACCOUNT_URL to "https://my.trunk.corp.example/",
        EnvironmentUrl.MOB_STAT_PROTOCOL to "https",
        EnvironmentUrl.MOB_STAT_HOST to "invest-api.trunk.corp.example",
        EnvironmentUrl.MOB_STAT_VERSION to "8",
        EnvironmentUrl.BACK_PROTOCOL to "https",
        EnvironmentUrl.BACK_HOST to "mobile.trunk.corp.example",
        EnvironmentUrl.BACK_API_VERSION to "develop",
        EnvironmentUrl.NOTIFY_API_URL to "mobile.trunk.corp.example/notifier",
        EnvironmentUrl.NOTIFY_API_VERSION to "v1",
    )

    /**
     * The same layout as trunk, with every host on the rc domain.
     */
    val rc = mapOf(
        EnvironmentUrl.WEB_VIEW_URL to "https://www.rc.corp.example",
        EnvironmentUrl.PERSONAL_ACCOUNT_URL to "https://my.rc.corp.example/",
        EnvironmentUrl.MOB_STAT_PROTOCOL to "https",
        EnvironmentUrl.MOB_STAT_HOST to "invest-api.rc.corp.example",
        EnvironmentUrl.MOB_STAT_VERSION to "8",
        EnvironmentUrl.BACK_PROTOCOL to "https",
        EnvironmentUrl.BACK_HOST to "mobile.rc.corp.example",
        EnvironmentUrl.BACK_API_VERSION to "develop",
        EnvironmentUrl.NOTIFY_API_URL to "mobile.rc.corp.example/notifier",
        EnvironmentUrl.NOTIFY_API_VERSION to "v1",
    )

    /**
     * Private and reachable only through environments. BACK_API_VERSION is an empty string here.
     */
    private val dev = mapOf(
        EnvironmentUrl.WEB_VIEW_URL to "https://www.trunk.corp.example",
        EnvironmentUrl.PERSONAL_ACCOUNT_URL to "https://my.trunk.corp.example/",
        EnvironmentUrl.MOB_STAT_PROTOCOL to "https",
        EnvironmentUrl.MOB_STAT_HOST to "investapi.dev1.dev.corp.example",
        EnvironmentUrl.MOB_STAT_VERSION to "8",
        EnvironmentUrl.BACK_PROTOCOL to "https",
        EnvironmentUrl.BACK_HOST to "mobile-api-568.dev1.dev.corp.example",
        EnvironmentUrl.BACK_API_VERSION to "",
        EnvironmentUrl.NOTIFY_API_URL to "mobile.trunk.corp.example/notifier",
        EnvironmentUrl.NOTIFY_API_VERSION to "v1",
    )

    /**
     * Mutable, so entries can be replaced at runtime, and the change is seen through environments.
     * Its BACK_HOST is the first entry of prodUrls.
     */
    val prod = mutableMapOf(
        EnvironmentUrl.WEB_VIEW_URL to "https://broker.example",
        EnvironmentUrl.PERSONAL_ACCOUNT_URL to "https://my.broker.example",
        EnvironmentUrl.MOB_STAT_PROTOCOL to "https",
        EnvironmentUrl.MOB_STAT_HOST to "invest.prod-a.example",
        EnvironmentUrl.MOB_STAT_VERSION to "8",
        EnvironmentUrl.BACK_PROTOCOL to "https",
        EnvironmentUrl.BACK_HOST to "mobile.prod-a.example",
        EnvironmentUrl.BACK_API_VERSION to "6",
        EnvironmentUrl.NOTIFY_API_URL to "mobile.prod-a.example/notifier",
        EnvironmentUrl.NOTIFY_API_VERSION to "v1",
    )

    const val BACK_PROTOCOL = "https://"
    /**
     * Bare backend hosts with no scheme, in the same form as the BACK_HOST values in the tables.
     */
    val prodUrls = listOf(
        "mobile.prod-a.example",
        "mobile.prod-b.example",
        "mobile.prod-c.example",
        "mobile.prod-d.example",
    )

    /**
     * Every value starts empty and is mutable. Its type matches the parameter of
     * CustomEnvironment.applyUrlsFor, which overwrites all ten keys.
     */
    val custom = mutableMapOf(
        EnvironmentUrl.WEB_VIEW_URL to "",
        EnvironmentUrl.PERSONAL_ACCOUNT_URL to "",
        EnvironmentUrl.MOB_STAT_PROTOCOL to "",
        EnvironmentUrl.MOB_STAT_HOST to "",
        EnvironmentUrl.MOB_STAT_VERSION to "",
        EnvironmentUrl.BACK_PROTOCOL to "",
        EnvironmentUrl.BACK_HOST to "",
        EnvironmentUrl.BACK_API_VERSION to "",
        EnvironmentUrl.NOTIFY_API_URL to "",
        EnvironmentUrl.NOTIFY_API_VERSION to "",
    )

    /**
     * TRUNK2 and STAGING have no entry, so a lookup for them returns null.
     */
    val environments = mapOf(
        Environment.DEBUG to debug,
        Environment.TRUNK to trunk,
        Environment.RC to rc,
        Environment.DEV to dev,
        Environment.PROD to prod,
        Environment.CUSTOM to custom
    )

}
