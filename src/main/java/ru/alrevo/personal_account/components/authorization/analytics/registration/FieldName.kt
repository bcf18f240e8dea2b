/*
 * Form field labels for registration analytics, with KEY naming the parameter that tells which
 * field an event concerns.
 */
package ru.alrevo.personal_account.components.authorization.analytics.registration

class FieldName {
    companion object {
        const val NAME = "Name"
        const val LAST_NAME = "Last name"
        const val PHONE = "Phone"
        const val EMAIL = "Email"
        const val PASSWORD = "Password"
        const val CITY = "City"

        const val KEY = "Field name"
    }
}
