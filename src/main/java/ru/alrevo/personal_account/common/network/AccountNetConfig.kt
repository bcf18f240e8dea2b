/*
 * Extends the network config with a locale and builds locale-prefixed captcha URLs, a web locale
 * code and a bare scheme-and-host URL.
 */
package ru.alrevo.personal_account.common.network

import android.net.Uri
import ru.alrevo.BuildConfig
import ru.alrevo.common.network.NetworkConfig
import ru.alrevo.common.utils.isFXTM
import java.net.URL

class AccountNetConfig(
        protocol: String,
        host: String,
        version: String = "",
        var locale: String,
        val registrationUrl: String = ""
) : NetworkConfig(protocol, host, version) {

    /**
     * Each lazy URL reads locale only on first access, so later changes to locale leave these
     * values as they were.
     */
    val loginCaptchaUrl: String by lazy { transformUrl("/login/captcha/") }
    val changePassCaptchaUrl: String by lazy { transformUrl("/new_password/captcha/") }
    val resetPassCaptchaUrl: String by lazy { transformUrl("/reset_password/captcha/") }
    val registrationCaptchaUrl: String by lazy { transformUrl("/registration/captcha/") }
    val accountsTradingCaptchaUrl: String by lazy { transformUrl("/accounts/trading/captcha/") }
    /**
     * Holds only scheme and host, with no path or locale.
     */
    val versionUpdateUrl: URL by lazy {
        Uri.Builder()
                .scheme(protocol)
                .encodedAuthority(host)
                .build()
                .toString()
                .run(::URL)
    }

    /**
     * Computed on every read, so it follows later changes to locale.
     */
    val localeForWebUrl: String
        get() = if (isFXTM(BuildConfig.FLAVOR) && locale == "hk") {
            "zh-tw"
        } else {
            locale
        }

    private fun transformUrl(toEnd: String): String =
            with(url.toString()) { if (endsWith("/")) dropLast(1) else this }
                    .plus("/")
                    .plus(locale)
                    .plus(toEnd)
}
