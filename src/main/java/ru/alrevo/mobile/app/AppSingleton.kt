package ru.alrevo.mobile.app

import ru.alrevo.mobile.commons.LocaleManager

object AppSingleton {
    /**
     * init must run before localeManager is read, or reading this lateinit property throws.
     */
    private lateinit var appLocaleManager: LocaleManager

    fun init(localeManager: LocaleManager) {
        appLocaleManager = localeManager
    }

    val localeManager: LocaleManager
        get() = appLocaleManager
}

val localeManager: LocaleManager
    get() = AppSingleton.localeManager
