/*
 * Builds the invest web page URL for an authorized client and stores the session token as a cookie
 * for that URL's host. It checks authorization, reads the host, locale and page path, then fetches
 * a token; failure at either check yields UnauthorizedException.
 */
package ru.alrevo.mobile.domain.usecase.invest

import android.webkit.CookieManager
import ru.alrevo.AlrevoSdk
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.mobile.content.pages.personalAccount.fragments.invest.UnauthorizedException
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo
import ru.alrevo.mobile.domain.usecase.UseCase
import ru.alrevo.payment.activity.webview.WebViewActivity

class GetInvestUrl(
    private val alrevoSdk: AlrevoSdk,
    private val mainRepository: IMainRepo,
) : UseCase<GetInvestUrl.Param, String>() {

    sealed class Param {
        object Empty : Param()
    }

    override suspend fun run(param: Param): Result<String> {
        // Checked before any token request, so an unauthorized client never reaches the
        // repository.
        if (!alrevoSdk.accountManager.clientIsAuthorized()) {
            return Result.failure(UnauthorizedException())
        }
        val accountAppHost = WebViewUrlHelper.getMyUrl(alrevoSdk.appConfig.localeApp)
        val investWebViewPath = WebViewActivity.WebViewType.INVEST.path
        val authTokenResult = mainRepository.geAuthorizationTokenWithUserAgent()
        val localeForWebUrl = alrevoSdk.accountNetConfig.localeForWebUrl
        return if (authTokenResult.success) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.acceptCookie()
            // Set before the URL is returned, so a WebView that loads the URL sends the token as
            // sid.
            cookieManager.setCookie(accountAppHost, "sid=${authTokenResult.token}")
            // For example, host H, locale L and path P give H/L/P.
            val pathAndroidChunk = "$accountAppHost/$localeForWebUrl/$investWebViewPath"
            Result.success(pathAndroidChunk)
        } else Result.failure(UnauthorizedException())
    }

}
