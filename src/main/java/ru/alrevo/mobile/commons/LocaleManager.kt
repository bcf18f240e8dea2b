/*
 * Picks the app locale and the language codes from the device locale captured at construction. CIS
 * languages map to Russian, languages in availableTranslations are kept, and any other language
 * falls back to English (GB). appLocale feeds attachBaseContext, langForWebService adds the
 * service aliases and Chinese script detection, and langForMobileVersion narrows that further for
 * China builds. updateResources sets the JVM default locale and also returns a new context with
 * that locale, so callers must use the returned context. The country helpers read the resource
 * configuration or the telephony service.
 */
package ru.alrevo.mobile.commons

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import androidx.appcompat.app.AppCompatActivity
import java.lang.Character.DIRECTIONALITY_RIGHT_TO_LEFT
import java.lang.Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
import java.lang.Character.getDirectionality
import java.util.Locale
import ru.alrevo.BuildConfig
import ru.alrevo.common.utils.isForChina
import ru.alrevo.mobile.app.localeManager

class LocaleManager(private val context: Context, private val availableTranslations: List<String>) {

    /**
     * Здесь держим locale, который присвоен локалу девайса в системных настройках пользователя
     */
    val localeFromDeviceSettings: Locale = Locale.getDefault()
    /**
     * Used for every language listed in CIS_LOCALE.
     */
    private val CIS_REPLACE = Locale("ru", "RU")
    /**
     * Used when the device language is neither a CIS language nor in availableTranslations.
     */
    private val OTHER_REPLACE = Locale("en", "GB")
    private val CIS_LOCALE: MutableMap<String, Locale> = mutableMapOf()//language to locale CIS countries


    /**
     * Здесь держим языки, которые отличаются по коду в нашем сервисе и в телефонах.
     */
    private val ALIAS_LOCALE: MutableMap<String, String> = mutableMapOf()

    /**
     * hk - код для китайского языка (традиционное написание)
     */
    private val CHINA_TRADITIONAL_LOCALE_CODE = "hk"

    /**
     * zh - код для китайского языка (упрощенное написание)
     */
    private val CHINA_SIMPLIFIED_LOCALE_CODE = "zh"

    init {
        CIS_LOCALE.put("az", CIS_REPLACE)
        CIS_LOCALE.put("hy", CIS_REPLACE)
        CIS_LOCALE.put("be", CIS_REPLACE)
        CIS_LOCALE.put("kk", CIS_REPLACE)
        CIS_LOCALE.put("ky", CIS_REPLACE)
        CIS_LOCALE.put("mo", CIS_REPLACE)
        CIS_LOCALE.put("tg", CIS_REPLACE)
        CIS_LOCALE.put("tk", CIS_REPLACE)
        CIS_LOCALE.put("uz", CIS_REPLACE)
        // CIS_LOCALE is checked before availableTranslations, so a uk device resolves to ru even
        // if uk is a listed translation.
        CIS_LOCALE.put("uk", CIS_REPLACE)

        // Maps the device-side code to the code the service expects; only langForWebService
        // applies this.
        ALIAS_LOCALE.put("in", "id")
        ALIAS_LOCALE.put("uk", "ua")
    }

    /**
     * The context returned by updateResources is not kept, so the lasting effect here is the
     * Locale.setDefault call.
     */
    fun changeAppLanguage(language: String) {
        updateResources(context, language)
    }

    /**
     * Задаем контексту локаль из наших доступных
     */

    fun attachBaseContext(context: Context): Context {
        // appLocale comes from the locale captured at construction, not from a language set later
        // through changeAppLanguage.
        val locale = appLocale
        return updateResources(context, locale.language)
    }

    val appLocale: Locale get() {
        val lang = localeFromDeviceSettings.language

        // Example: device ar with ar available gives the device locale itself, region included;
        // device kk gives ru_RU; device fr gives en_GB.
        return when (CIS_LOCALE[lang]) {
            null -> if (availableTranslations.contains(lang)) localeFromDeviceSettings else OTHER_REPLACE
            else -> CIS_LOCALE[lang]!!
        }
    }

    /**
     * Same fallback order as appLocale, but returns the service code, e.g. device "in" gives
     * "id" and French gives "en".
     */
    val langForWebService: String get() {
        val lang = localeFromDeviceSettings.language

        // A CIS language yields ru here, matching appLocale.
        return when (CIS_LOCALE[lang]) {
            null -> if (availableTranslations.contains(lang)) defineAliasLocale(lang) else OTHER_REPLACE.language
            else -> CIS_LOCALE[lang]!!.language
        }
    }


    /**
     * When isForChina(BuildConfig.BUILD_TYPE) holds, any language other than zh or hk is forced to zh.
     */
    val langForMobileVersion: String get() {
        val lang = langForWebService
        // Example: on a China build a device in ru gives zh, while hk stays hk.
        return if (isForChina(BuildConfig.BUILD_TYPE) && (lang != CHINA_SIMPLIFIED_LOCALE_CODE && lang != CHINA_TRADITIONAL_LOCALE_CODE)) {
            CHINA_SIMPLIFIED_LOCALE_CODE
        } else {
            lang
        }
    }


    val phoneCountryCode: String get() {
        // On N and later this reads the first configured locale, and on older versions the single
        // locale field; the country is empty when that locale has none.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.getResources().configuration.locales.get(0).country
        } else {
            context.getResources().configuration.locale.country
        }
    }

    /**
     * Prefers a two-letter SIM country, then a two-letter network country unless the phone is
     * CDMA, and returns an empty string if neither qualifies. Lower-casing uses Locale.US so the
     * result does not depend on the default locale.
     */
    val operatorCountryCode: String get() = context.getSystemService(Context.TELEPHONY_SERVICE)
            .let { it as TelephonyManager }
            .run {
                simCountryIso?.let {
                    if (it.length == 2) {
                        it.lowercase(Locale.US) // SIM country code is available
                    } else {
                        null
                    }
                } ?: run {
                    if (phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // network country is not used on CDMA phones
                        networkCountryIso?.let {
                            if (it.length == 2) // network country code is available
                                it.lowercase(Locale.US)
                            else null
                        }
                    } else null
                }
            } ?: ""


    private fun defineAliasLocale(langFromDeviceSettings: String): String {
        return if (langFromDeviceSettings.equals(CHINA_SIMPLIFIED_LOCALE_CODE, true)) {
            // The script subtag decides: a tag such as zh-Hant-TW contains hant and yields hk,
            // while zh-CN yields zh.
            if (localeFromDeviceSettings.toLanguageTag().contains("hant", true)) CHINA_TRADITIONAL_LOCALE_CODE else CHINA_SIMPLIFIED_LOCALE_CODE
        } else {
            ALIAS_LOCALE[langFromDeviceSettings] ?: langFromDeviceSettings
        }
    }

    /**
     * Заново устанавливает заголовок экрана из label activity, если он задан.
     */

    fun resetTitles(activity: AppCompatActivity) {
        try {
            val info = context.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
            // A labelRes of 0 means the activity declares no label resource, so the title is left
            // unchanged.
            if (info.labelRes != 0) {
                // Setting the title by resource id resolves it again in the activity's current
                // locale.
                activity.setTitle(info.labelRes)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Locale.setDefault changes the locale for the whole process. Locale(language) carries no
     * country, so ru gives a locale without RU.
     */
    private fun updateResources(immutableContext: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        // Copies the configuration instead of editing the one owned by the given context, then
        // builds a new context from the copy.
        val configuration = Configuration(immutableContext.getResources().getConfiguration())
        configuration.setLocale(locale)
        return immutableContext.createConfigurationContext(configuration)
    }

    companion object {
        /**
         * Builds a new mutable list on each access. The codes are device-side codes such as in and
         * uk, as Locale.language reports them.
         */
        val availableTranslations: MutableList<String> get() {
            return mutableListOf(
                "en",
                "ar",
                "es",
                "fa",
                "in",
                "ko",
                "ms",
                "pt",
                "ru",
                "uk",
                "vi",
                "zh"
            )
        }
    }

    val localeForFormatters: Locale get() {
        // displayName is rendered in the current default locale, which updateResources sets. An
        // Arabic app language therefore gives a name whose first letter is right-to-left, and
        // formatters then get a plain en locale. The app locale is read through the global
        // localeManager, not this instance.
        return when (getDirectionality(localeManager.appLocale.displayName[0])) {
            DIRECTIONALITY_RIGHT_TO_LEFT.toByte(), DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC.toByte() -> Locale(
                    "EN")
            else -> appLocale
        }
    }
}
