package ru.alrevo.analytics.mobstat

/**
 * What the app tells mobstat about this installation; sent as the JSON "parameters" of
 * register/install.
 */
class InstallRequest {
    var advertisingId: String? = null
    var applicationName: String? = null
    var appsFlyerId: String? = null
    var appVersion: String? = null
    var deviceLocale: String? = null
    var deviceName: String? = null
    var devicePlatform: String? = null
    var deviceToken: String? = null
    var platformVersion: String? = null
    var pushLocale: String? = null
    var timezone: String? = null
    var vendorId: String? = null
}
