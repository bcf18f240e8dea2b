/*
 * Yes/No values for the mailing consent analytics parameter named by KEY.
 */
package ru.alrevo.personal_account.components.authorization.analytics.registration

class EmailSubscribe {
    companion object {
        const val YES = "Yes"
        const val NO = "No"

        const val KEY = "mailing_consent_checkbox"
    }
}
