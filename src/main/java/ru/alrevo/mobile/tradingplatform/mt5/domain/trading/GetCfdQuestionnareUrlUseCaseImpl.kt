/*
 * Builds the URL a web view opens for the CFD questionnaire, first requesting an authorization
 * token from an unauthenticated API. The build flavor decides how the token reaches the page: for
 * isFXTM flavors it goes into a web-view cookie, otherwise it is embedded in a token-login
 * redirect URL.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import android.webkit.CookieManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import extensions.isFXTM

import ru.alrevo.AlrevoSdk
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.mobile.tradingplatform.BuildConfig
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider
import ru.alrevo.mobile.tradingplatform.mt5.data.MT5UnauthorizedApi
import ru.alrevo.mobile.tradingplatform.mt5.data.response.UserAgent

class GetCfdQuestionnareUrlUseCaseImpl @Inject constructor(
    private val mT5UnauthorizedApi: MT5UnauthorizedApi,
    private val localeProvider: LocaleProvider,
    private val alrevoSdk: AlrevoSdk,
) : GetCfdQuestionnareUrlUseCase {

    override suspend fun getWebViewUrl(): String {
        val appConfig = alrevoSdk.appConfig
        // The token request and cookie writes run on the IO dispatcher; the block's last
        // expression is the returned URL.
        return withContext(Dispatchers.IO) {
            val myUrl = WebViewUrlHelper.getMyUrl(appConfig.localeApp)
            val tokenResponse = mT5UnauthorizedApi.geAuthorizationToken(
                locale = localeProvider.getLocaleForWebServices(),
                body = UserAgent(appConfig.userAgent)
            )
            if (BuildConfig.FLAVOR.isFXTM()) {
                // A null success counts as failure, which leaves the cookie unset while the
                // questionnaire URL is still returned.
                if (tokenResponse.success == true) {
                    with(CookieManager.getInstance()) {
                        acceptCookie()
                        setCookie(myUrl, "sid=${tokenResponse.token}")
                    }
                }
                "$myUrl/${appConfig.localeApp}/$FXTM_CFD_QUESTIONNARE_PATH"
            } else {
                val url = "$myUrl/${appConfig.localeApp}/$ALREVO_CFD_QUESTIONNARE_PATH"
                // Without a token or a true success flag, the plain URL is returned, e.g. myUrl +
                // "/en/accounts/cfd_stock_questionnaire" for locale "en".
                if (tokenResponse.token != null && tokenResponse.success == true) {
                    getRedirectUrl(url, tokenResponse.token)
                } else url
            }
        }
    }

    private fun getRedirectUrl(
        url: String,
        authToken: String
    ): String {
        val appConfig = alrevoSdk.appConfig
        // Puts the token and installation id before the target page, which is passed as successUrl
        // on the locale-specific host.
        return "${WebViewUrlHelper.getUrlByLocale(appConfig.localeApp)}/token_login/?authToken=$authToken&appinstallationid=${appConfig.appInstallationId}&successUrl=${url}"
    }

    companion object {
        private const val ALREVO_CFD_QUESTIONNARE_PATH = "accounts/cfd_stock_questionnaire"
        private const val FXTM_CFD_QUESTIONNARE_PATH = "stock-trading"
    }
}
