package ru.alrevo.new_compose_screens.authorization.data

/**
 * Объект для доступа и хранения в SharedPreferences данных, связанных с авторизацией
 */

interface AuthorizationPrefs {
    fun clearAuthPrefs()
    var userName: String
    var isLoginViaPinActivated: Boolean
    var fingerprintCode: String
    /**
     * Read-only for callers; the implementation creates and stores a value on first read.
     */
    val clientToken: String
}
