package ru.alrevo.mobile.app

import ru.alrevo.mobile.commons.LocaleManager

object AppSingleton {
    /**
     * init must run before any getLocaleManager call, or reading this lateinit property throws.
     */
    private lateinit var appLocaleManager: LocaleManager

    fun init(localeManager: LocaleManager) {
        appLocaleManager = localeManager
    }

    fun getLocaleManager(): LocaleManager {
        return appLocaleManager
    }
}

fun getLocaleManager(): LocaleManager {
    return AppSingleton.getLocaleManager()
}
