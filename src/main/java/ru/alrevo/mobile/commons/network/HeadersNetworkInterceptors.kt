/*
 * Adds two headers to every request passing through this OkHttp interceptor: the installation id,
 * when one is configured, and the app locale's language. It then forwards the rebuilt request down
 * the chain.
 */
package ru.alrevo.mobile.commons.network

import okhttp3.Interceptor

import ru.alrevo.AppConfig
import ru.alrevo.common.utils.stringOf
import ru.alrevo.mobile.commons.LocaleManager

class HeadersNetworkInterceptors(
    private val localeManager: LocaleManager,
    private val appConfig: AppConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        val original = chain.request()
        val requestBuilder = original.newBuilder()

        // Both a null id and an empty id skip the header, so no blank installation id is ever
        // sent.
        if (appConfig.appInstallationId?.isNotEmpty() == true) {
            requestBuilder.header(
                name = "x-appinstallationid",
                value = appConfig.appInstallationId.stringOf())
        }

        // OkHttp's header() replaces any header of the same name. The method and body are copied
        // unchanged from the original request.
        return original.let {

            chain.proceed(

                requestBuilder.header(
                    name = "x-locale",
                    value = localeManager.appLocale.language
                )

                    .method(it.method, it.body)
                    .build()
            )
        }

    }
}
