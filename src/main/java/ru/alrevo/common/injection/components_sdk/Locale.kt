package ru.alrevo.common.injection.components_sdk

import ru.alrevo.AppConfig

/**
 * Checks of the language the SDK talks to the server in (AppConfig.localeApp).
 */
fun localeIsRu(appConfig: AppConfig): Boolean = appConfig.localeApp == "ru"

/**
 * Russian or Chinese (simplified "zh" or traditional "hk").
 */
fun localeIsRuCh(appConfig: AppConfig): Boolean =
    localeIsRu(appConfig) || appConfig.localeApp == "zh" || appConfig.localeApp == "hk"

/**
 * Ukrainian, which the app sends as "ua".
 */
fun localeIsUa(appConfig: AppConfig): Boolean = appConfig.localeApp == "ua" || appConfig.localeApp == "uk"

@JvmName("isRu")
fun AppConfig.localeIsRu(): Boolean = localeIsRu(this)

@JvmName("isRuCh")
fun AppConfig.localeIsRuCh(): Boolean = localeIsRuCh(this)

@JvmName("isUa")
fun AppConfig.localeIsUa(): Boolean = localeIsUa(this)
