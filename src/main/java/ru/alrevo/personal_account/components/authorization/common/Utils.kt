/*
 * Provides two helpers for the authorization screens: substituting a placeholder in server text,
 * and mapping an enter point to an analytics screen event. The response handler in this package
 * calls replaceText to put the remaining block time into a message. generateParamsForTrackEvent
 * returns null for any enter point it does not list.
 */
package ru.alrevo.personal_account.components.authorization.common

import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.utils.stringOf
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.components.authorization.analytics.AuthEvent
import ru.alrevo.personal_account.components.authorization.analytics.registration.RegEvent

/**
 * Return text, replaced value by pattern. Result may be equal to initial text, if initial text is blank or doesn't contain pattern
 */
fun replaceText(text: String, value: Any, pattern: String): String {
    // The blank and contains checks only skip work, because replace on text without the pattern
    // returns an equal string anyway. For example, text "Wait {{time}}" with pattern "{{time}}"
    // and value 5 becomes "Wait " followed by stringOf(5).
    return if (text.isNotBlank() && text.contains(pattern)) {
        // String.replace substitutes every occurrence of the pattern, not only the first.
        text.replace(pattern, stringOf(value))
    } else text
}

fun generateParamsForTrackEvent(enterPoint: EnterPoint): TrackerEvent? {
    // Each listed enter point yields a screen event with a single "View name" value. Several
    // screens share a name: AUTH_CHANGE_PASSWORD_CODE and AUTH_RESET_PASSWORD_CODE both report
    // "Code confirmation", so the value alone does not identify the enter point.
    return when (enterPoint) {
        EnterPoint.AUTH_CAPTCHA -> TrackerEvent(AuthEvent.KEY, AuthEvent.SCREEN).withValues("View name","Captcha confirmation")
        EnterPoint.AUTH_LOGIN_PASS -> TrackerEvent(AuthEvent.KEY, AuthEvent.SCREEN).withValues("View name","Login and password")
        EnterPoint.AUTH_CHANGE_PASSWORD -> TrackerEvent(AuthEvent.KEY, AuthEvent.SCREEN).withValues("View name","Force update password")
        EnterPoint.AUTH_CHANGE_PASSWORD_CODE -> TrackerEvent(AuthEvent.KEY, AuthEvent.SCREEN).withValues("View name","Code confirmation")
        EnterPoint.AUTH_RESET_PASSWORD -> TrackerEvent(AuthEvent.KEY, AuthEvent.SCREEN).withValues("View name","Restore password")
        EnterPoint.AUTH_RESET_PASSWORD_CODE -> TrackerEvent(AuthEvent.KEY, AuthEvent.SCREEN).withValues("View name","Code confirmation")
        EnterPoint.AUTH_PIN_CODE -> TrackerEvent(AuthEvent.KEY, AuthEvent.SCREEN).withValues("View name","Login Touch-Pin-code")
        EnterPoint.AUTH_SECOND_STEP -> TrackerEvent(AuthEvent.KEY, AuthEvent.SCREEN).withValues("View name","Second step")
        // Registration screens use the RegEvent key and screen constants. REG_CAPTCHA shares its
        // view name with AUTH_CAPTCHA and differs only by that key.
        EnterPoint.REG_CAPTCHA -> TrackerEvent(RegEvent.KEY, RegEvent.SCREEN).withValues("View name","Captcha confirmation")
        EnterPoint.REG_CREDENTIAL -> TrackerEvent(RegEvent.KEY, RegEvent.SCREEN).withValues("View name","First step")
        EnterPoint.REG_FLON -> TrackerEvent(RegEvent.KEY, RegEvent.SCREEN).withValues("View name","Latin spelling")
        // "Second step" here matches the name used for AUTH_SECOND_STEP under the auth key.
        EnterPoint.REG_CODE -> TrackerEvent(RegEvent.KEY, RegEvent.SCREEN).withValues("View name","Second step")
        else -> null
    }
}
