/*
 * Resolves drawable resource ids for flag icons at runtime through Resources.getIdentifier. A
 * fixed table maps currency codes to short suffixes. getIconByCode looks a code up there and hands
 * the suffix to getIconByLocale, which builds an icon_flag_ name. getIconByName builds a resource
 * name from free text instead. Each lookup returns 0 when nothing matches.
 */
package ru.alrevo.mobile.app

import android.content.Context

object DrawableUtils {
    private const val PREFIX = "icon_flag_"
    private const val RESOURCE_SECTION = "drawable"
    /**
     * Keys are matched exactly and case-sensitively, so "usd" finds nothing, and values become the
     * part after PREFIX.
     */
    private var localeByCode: MutableMap<String, String> = LinkedHashMap()

    init {
        localeByCode["AMD"] = "am"
        localeByCode["AZN"] = "az"
        localeByCode["AED"] = "ar"
        localeByCode["AUD"] = "au"
        localeByCode["BGN"] = "bg"
        localeByCode["BYN"] = "by"
        localeByCode["BRL"] = "br"
        localeByCode["CNY"] = "cn"
        localeByCode["CAD"] = "ca"
        localeByCode["CHF"] = "ch"
        localeByCode["CLP"] = "cl"
        localeByCode["COP"] = "co"
        localeByCode["CZK"] = "cz"
        localeByCode["DKK"] = "dk"
        localeByCode["DEM"] = "de"
        localeByCode["EGP"] = "eg"
        localeByCode["ESP"] = "es"
        localeByCode["EUR"] = "emu"
        localeByCode["FRF"] = "fr"
        localeByCode["GBP"] = "uk"
        localeByCode["HKD"] = "hk"
        localeByCode["HUF"] = "hu"
        localeByCode["HRK"] = "hrk"
        localeByCode["IDR"] = "id"
        localeByCode["INR"] = "in"
        localeByCode["ISK"] = "is"
        localeByCode["ITL"] = "it"
        localeByCode["ILS"] = "ils"
        localeByCode["JPY"] = "jp"
        localeByCode["KGS"] = "kg"
        localeByCode["KZT"] = "kz"
        localeByCode["KRW"] = "kr"
        localeByCode["MDL"] = "md"
        localeByCode["MXN"] = "mx"
        localeByCode["MYR"] = "myr"
        localeByCode["NLG"] = "nl"
        localeByCode["NOK"] = "no"
        localeByCode["NZD"] = "nz"
        localeByCode["PHP"] = "ph"
        localeByCode["PLN"] = "pl"
        localeByCode["RON"] = "ro"
        localeByCode["RUB"] = "ru"
        localeByCode["SGD"] = "sg"
        localeByCode["SEK"] = "se"
        localeByCode["TJS"] = "tj"
        localeByCode["TMT"] = "tm"
        localeByCode["TRY"] = "tr"
        localeByCode["TWD"] = "tw"
        localeByCode["THB"] = "thb"
        localeByCode["UAH"] = "ua"
        localeByCode["UZS"] = "uz"
        localeByCode["USD"] = "us"
        localeByCode["ZAR"] = "za"
    }

    /**
     * Example: "USD" maps to "us", so the id of drawable icon_flag_us is looked up, while a code
     * missing from the table gives null and therefore 0.
     */
    fun getIconByCode(context: Context, code: String): Int {
        return getIconByLocale(context, getLocaleByCode(code))
    }

    /**
     * Strips every '#' and '_', lowercases, and passes a fully qualified "drawable/_<name>" with a
     * null type, so "#Ab_c" becomes "drawable/_abc". PREFIX is not used here.
     */
    fun getIconByName(context: Context, name: String): Int {
        return context.resources.getIdentifier(
            "$RESOURCE_SECTION/_${name.replace("#", "").replace("_", "").lowercase()}",
            null,
            context.packageName
        )
    }

    fun getIconByLocale(context: Context, localeName: String?): Int {
        // A null locale returns 0 without touching resources; otherwise the name is lowercased
        // first, so "US" and "us" resolve alike.
        return if (localeName == null) {
            0
        } else context.resources.getIdentifier(
            PREFIX + localeName.lowercase(),
            "$RESOURCE_SECTION",
            context.packageName
        )
    }

    private fun getLocaleByCode(code: String): String? {
        return localeByCode[code]
    }
}
