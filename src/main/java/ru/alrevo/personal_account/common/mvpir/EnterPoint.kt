/*
 * Destinations the account router can be sent to, including END, which demo routing falls back to
 * when its queue is empty; values are Serializable.
 */
package ru.alrevo.personal_account.common.mvpir

import java.io.Serializable

enum class EnterPoint: Serializable {

    AUTO,
    DEMO,
    AUTH_LOGIN_PASS,
    AUTH_CHANGE_PASSWORD,
    AUTH_CHANGE_PASSWORD_CODE,
    AUTH_RESET_PASSWORD,
    AUTH_RESET_PASSWORD_CODE,
    AUTH_CAPTCHA,
    AUTH_PIN_CODE,
    AUTH_SECOND_STEP,
    END,
    REG_CAPTCHA,
    REG_CREDENTIAL,
    REG_FLON,
    REG_CODE,
    REG_SUCCESS,
    REG_END,
    CLIENT_EXISTS_IN_RABBIT

}
