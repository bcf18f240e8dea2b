/*
 * Turns server responses into routing decisions for the authorization and registration screens.
 * Each handleResponse overload logs the error code and text, then wraps the response in a
 * RoutePrediction. Its routeTo stays null when the code calls for no screen change. The
 * registration overload also turns off the message for codes it handles silently. convertToTimer
 * builds a Timer from a count of seconds.
 */
package ru.alrevo.personal_account.components.authorization.common.network

import java.util.Locale

import ru.alrevo.common.log.Log
import ru.alrevo.personal_account.common.mvpir.EnterPoint.*
import ru.alrevo.personal_account.components.authorization.common.RoutePrediction
import ru.alrevo.personal_account.components.authorization.common.network.auth.response.Timer
import ru.alrevo.personal_account.components.authorization.common.network.response.AuthResponse
import ru.alrevo.personal_account.components.authorization.common.network.response.Response
import ru.alrevo.personal_account.components.authorization.common.replaceText
import ru.alrevo.personal_account.components.registration.common.network.response.RegisterResponse

/**
 * Maps the error code of the response to the screen to route to.
 */
fun handleResponse(response: AuthResponse): RoutePrediction<AuthResponse> {
    Log.e("Auth handleResponse", response.error, response.text)
    // Upper-casing lets lower-case codes such as "pin_code_blocked" match the literals.
    // Locale.ROOT keeps this independent of the device locale; under a Turkish locale, for
    // example, "i" would otherwise become a dotted capital and miss the match.
    return when (response.error.uppercase(Locale.ROOT)) {
        "PIN_CODE_BLOCKED" -> RoutePrediction(response, AUTH_LOGIN_PASS)
        "PIN_CODE_INVALIDATED" -> RoutePrediction(response, AUTH_LOGIN_PASS)

        "CAPTCHA" -> RoutePrediction(response, AUTH_CAPTCHA)
        "CAPTCHA_VALIDATION_FAILED" -> RoutePrediction(response, AUTH_CAPTCHA)
        "SHOW_CAPTCHA" -> RoutePrediction(response, AUTH_CAPTCHA)

        "ACCESS_DENIED" -> RoutePrediction(response, AUTH_LOGIN_PASS)

        "BLOCKED" -> {
            // The {{time}} placeholder is filled with remain, for example "Try in {{time}}" with
            // remain 30. The response text is changed in place, and no route is set.
            response.text = replaceText(response.text, response.remain, "{{time}}")
            RoutePrediction(response)
        }

        "PASSWORD_EQUALS_TO_CURRENT" -> RoutePrediction(response, AUTH_CHANGE_PASSWORD)
        "NEW_PASSWORD" -> RoutePrediction(response, AUTH_CHANGE_PASSWORD)
        "SECOND_STEP" -> RoutePrediction(response, AUTH_SECOND_STEP)
        "CLIENT_EXISTS_IN_RABBIT" -> RoutePrediction(response, CLIENT_EXISTS_IN_RABBIT)
        else -> RoutePrediction(response)
    }
}


/**
 * Codes not listed keep the message shown and set no route.
 */
fun handleResponse(response: RegisterResponse): RoutePrediction<RegisterResponse> {
    Log.e("Registration handleResponse", response.error, response.text)
    return when (response.error.uppercase(Locale.ROOT)) {
        "SHOW_CAPTCHA" -> RoutePrediction(response, REG_CAPTCHA).showMessage(false)
        "ALREADY_AUTHORIZED" -> RoutePrediction(response, END).showMessage(false)
        "ALREADY_CLIENT" -> RoutePrediction(response, AUTH_LOGIN_PASS).showMessage(false)
        "CODE_SEND_FAILED" -> RoutePrediction(response).showMessage(false)
        "CAPTCHA_INVALID" -> RoutePrediction(response, REG_CAPTCHA)
        "UNIQUENESS_ERROR" -> RoutePrediction(response, REG_CREDENTIAL)
        "PHONE_INVALID" -> RoutePrediction(response, REG_CREDENTIAL)
        "TIMER_ERROR" -> RoutePrediction(response).showMessage(false)
        else -> RoutePrediction(response)
    }
}

/**
 * Generic responses are only logged, and no code gets a route.
 */
fun handleResponse(response: Response): RoutePrediction<Response> {
    Log.e("Auth handleResponse", response.error, response.text)
    return RoutePrediction(response)
}

/**
 * leftSeconds fills both Timer arguments, so convertToTimer(60, text) gives Timer(60, 60, text).
 */
fun convertToTimer(leftSeconds: Int, text: String): Timer = Timer(leftSeconds, leftSeconds, text)
