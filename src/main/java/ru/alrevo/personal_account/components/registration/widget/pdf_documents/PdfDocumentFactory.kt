/*
 * Builds lists of PdfDocument entries for the registration screens. Each URL is built on the host
 * of the URL that WebViewUrlHelper returns for the locale. A locale of exactly "ru" selects the
 * Russian files, and any other value selects the English ones. The list methods take display names
 * from string resources through stringFrom, so they need a Context. getPersonalDataAgreement needs
 * no Context and always uses the "ru" host with an empty name.
 */
package ru.alrevo.personal_account.components.registration.widget.pdf_documents

import android.content.Context
import android.net.Uri
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.components.stringFrom
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.personal_account.components.authorization.analytics.registration.DocName

class PdfDocumentFactory {

    companion object {

        /**
         * Uri.parse keeps only the host part of the URL; if the URL has no host, this returns
         * null.
         */
        private fun getHost(localeString: String): String? {
            return Uri.parse(WebViewUrlHelper.getUrlByLocale(localeString)).host
        }

        fun getPdfDocuments(context: Context, localeString: String): List<PdfDocument> {
            mutableListOf<PdfDocument>().apply {
                // The comparison is exact and case-sensitive: "ru" matches, while "RU" or "ru_RU"
                // take the English branch.
                val ruLocale = localeString.equals("ru")
                val host = getHost(localeString)
                val riskDisclaimerUrl = when (ruLocale) {
                    true -> "https://$host/data/docs/regulations/risk_disclosure_ru.pdf"
                    false -> "https://$host/data/docs/regulations/risk_disclosure_en.pdf"
                }
                val privacyPolicyUrl = when (ruLocale) {
                    true -> "https://$host/data/docs/regulations/privacy_policy_ru.pdf"
                    false -> "https://$host/data/docs/regulations/privacy_policy_en.pdf"
                }
                val copyrights = when (ruLocale) {
                    true -> "https://$host/data/docs/regulations/copyrights_ru.pdf"
                    false -> "https://$host/data/docs/regulations/copyrights_en.pdf"
                }
                // The anti-money-laundering document uses the same URL for every locale.
                val moneyLaundering =  "https://$host/data/docs/example_company_aml.pdf"
                add(
                    PdfDocument(
                        stringFrom(context, R.string.auth_module_registration_risk_disclaimer),
                        riskDisclaimerUrl,
                        DocName.RISK_DISCLAYMER
                    )
                )
                add(
                    PdfDocument(
                        stringFrom(context, R.string.auth_module_registration_privacy_policy),
                        privacyPolicyUrl,
                        DocName.PRIVACY_REFUND
                    )
                )

                add(
                    PdfDocument(
                        stringFrom(context, R.string.auth_module_registration_copyrights),
                        copyrights,
                        DocName.COPYRIGHTS
                    )
                )

                add(
                    PdfDocument(
                        stringFrom(context, R.string.auth_module_registration_money_laundering),
                        moneyLaundering,
                        DocName.ANTI_MONEY
                    )
                )

                // Returns the filled list from inside apply as the function's result.
                return this
            }
        }

        fun getPersonalDataAgreement(): PdfDocument {
            val host = getHost("ru")
            val url = "https://$host/data/docs/regulations/consent_to_personal_data_processing_30_03_2016_ru.pdf"
            return PdfDocument("", url, DocName.PERSONAL_DATA_AGREEMENT)
        }

        fun getPrivacy(context: Context, locale: String): List<PdfDocument> {
            with(mutableListOf<PdfDocument>()) {
                val ruLocale = locale.equals("ru")
                val host = getHost(locale)
                val clientAgreement = if (ruLocale) "https://$host/storage/2020-01/client_agreement_ru_0.pdf"
                else "https://$host/storage/2020-01/client_agreement_en_0.pdf"
                // For non-ru locales this entry links to a web page on the host rather than to a
                // PDF file.
                val privasePolicy = if (ruLocale) "https://$host/data/docs/regulations/privacy_policy_ru.pdf"
                else "https://$host/en/policies-regulation/policy-statement/"

                // Entries from this method carry an empty event name, unlike those from
                // getPdfDocuments.
                add(
                    PdfDocument(stringFrom(context, R.string.auth_module_registration_client_agreement), clientAgreement, "")
                )
                add(
                    PdfDocument(stringFrom(context, R.string.auth_module_registration_privacy_policy), privasePolicy, "")
                )

                // only for ru
                if (ruLocale) {
                    // Only the Russian list gets this third entry. Its title is a literal rather
                    // than a string resource, and it points to the same file as
                    // getPersonalDataAgreement.
                    add(
                        PdfDocument(
                            "Обработка персональных данных",
                            "https://$host/data/docs/regulations/consent_to_personal_data_processing_30_03_2016_ru.pdf",
                            ""
                        )
                    )
                }

                // Returns the receiver of with, so the list has two entries for other locales and
                // three for "ru".
                return this
            }
        }
    }
}
