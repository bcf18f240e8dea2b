/*
 * Names of the legal documents reported in registration analytics, with KEY as the parameter name
 * under which the opened document's name is sent.
 */
package ru.alrevo.personal_account.components.authorization.analytics.registration

class DocName {
    companion object {
        const val PERSONAL_DATA_AGREEMENT = "Personal data agreement"
        const val CLIENT_AGREEMENT = "Client agreement"
        const val COPYRIGHTS = "Copyrights"
        const val RISK_DISCLAYMER = "Risk disclaimer"
        const val ANTI_MONEY = "Anti-money laundering policy"
        const val PRIVACY_REFUND = "Privacy and refund policy"
        const val KEY = "pdf"
    }
}
