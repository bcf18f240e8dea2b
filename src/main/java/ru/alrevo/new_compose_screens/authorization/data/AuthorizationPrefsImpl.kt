/*
 * Keeps authorization state in one private SharedPreferences file behind the AuthorizationPrefs
 * interface. Each property reads its own key on get and writes it on set, and clearAuthPrefs wipes
 * the whole file. The client token is created lazily: the first read after install, or after
 * clearAuthPrefs, generates and stores a random UUID, and later reads return that same value until
 * the next clear.
 */
package ru.alrevo.new_compose_screens.authorization.data

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID
import javax.inject.Inject

class AuthorizationPrefsImpl @Inject constructor(context: Context): AuthorizationPrefs {

    companion object {
        private const val PREFS_NAME = "AuthorizationPrefs"
        private const val CLIENT_TOKEN_KEY = "CLIENT_TOKEN_KEY"
        private const val USER_NAME_KEY = "USER_NAME_KEY"
        private const val FINGERPRINT_CODE_KEY = "FINGERPRINT_CODE_KEY"
        private const val IS_LOGIN_VIA_PIN_ACTIVATED_KEY = "IS_LOGIN_VIA_PIN_ACTIVATED_KEY"
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. Every key lives in this one file, which is what lets
     * clearAuthPrefs reset them all together.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, 0)

    /**
     * Имя пользователя
     */
    override var userName: String
        get() = prefs.getString(USER_NAME_KEY, "") ?: ""
        set(name) {
            val editor = prefs.edit()
            editor.putString(USER_NAME_KEY, name)
            // apply() updates the in-memory map at once and writes to disk in the background, so
            // the next get already returns the new value.
            editor.apply()
        }

    /**
     * Переключатель активации авторизации по PIN-коду
     */
    override var isLoginViaPinActivated: Boolean
        get() = prefs.getBoolean(IS_LOGIN_VIA_PIN_ACTIVATED_KEY, false)
        set(activated) {
            val editor = prefs.edit()
            editor.putBoolean(IS_LOGIN_VIA_PIN_ACTIVATED_KEY, activated)
            editor.apply()
        }

    /**
     * Защищеный ключ для авторизации по сохраненному отпечатку пальца
     */
    override var fingerprintCode: String
        get() = prefs.getString(FINGERPRINT_CODE_KEY, "") ?: ""
        set(code) {
            val editor = prefs.edit()
            editor.putString(FINGERPRINT_CODE_KEY, code)
            editor.apply()
        }

    /**
     * Токен клиента; если он ещё не сохранён, генерируется и сохраняется новый
     */
    override val clientToken: String
        get() {
            var token = prefs.getString(CLIENT_TOKEN_KEY, "") ?: ""
            // An empty stored string counts as missing, so reading this property can also write to
            // storage.
            if (token.isEmpty()) {
                token = UUID.randomUUID().toString()
                val editor = prefs.edit()
                editor.putString(CLIENT_TOKEN_KEY, token)
                editor.apply()
            }
            return token
        }

    /**
     * Очистка SharedPreferences, хранящих данные авторизации
     */
    override fun clearAuthPrefs() {
        val editor = prefs.edit()
        editor.clear()
        editor.apply()
    }
}
