/*
 * Builds the web and API addresses the app calls. The constructor reads the current environment's
 * protocol, hosts and versions from EnvironmentManager once. It turns them into NetworkConfig
 * objects and a protocol-plus-authority site URL, and it caches the language. The getters then
 * join these with fixed paths, while the site and personal-account getters ask the locale manager
 * on each call.
 */
package ru.alrevo.mobile.commons.network;

import javax.inject.Inject;

import ru.alrevo.common.network.NetworkConfig;
import ru.alrevo.common.network.WebViewUrlHelper;
import ru.alrevo.mobile.app.AppSingletonKt;
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager;
import ru.alrevo.mobile.data.EnvironmentConstants;

/**
 * Используется для формирования урлов
 */

public class UrlFactory {

    /**
     * Protocol and authority of the back API with no path; this is the base for getBackApiUrl and
     * getFlagUrl.
     */
    private String backApiSiteUrl;
    private NetworkConfig backApiConfig;
    private NetworkConfig notificationApiConfig;
    /**
     * Language code plus a slash, fixed at construction, so a later language change does not reach
     * the back-API URLs that use it.
     */
    private String appLocale;

    @Inject
    public UrlFactory(EnvironmentManager environmentManager) {
        String backProtocol = environmentManager.getCurrentEnvironmentUrls().get(EnvironmentConstants.EnvironmentUrl.BACK_PROTOCOL);
        String backHost = environmentManager.getCurrentEnvironmentUrls().get(EnvironmentConstants.EnvironmentUrl.BACK_HOST);
        String backVersion = environmentManager.getCurrentEnvironmentUrls().get(EnvironmentConstants.EnvironmentUrl.BACK_API_VERSION);

        String notificationHost = environmentManager.getCurrentEnvironmentUrls().get(EnvironmentConstants.EnvironmentUrl.NOTIFY_API_URL);
        String notificationVersion = environmentManager.getCurrentEnvironmentUrls().get(EnvironmentConstants.EnvironmentUrl.NOTIFY_API_VERSION);

        backApiConfig = new NetworkConfig(backProtocol, backHost, backVersion);
        // The notification API reuses the back API protocol but has its own host and version.
        notificationApiConfig = new NetworkConfig(backProtocol, notificationHost, notificationVersion);
        // Keeps only the protocol and host (with its port); the configured path and version are left out.
        backApiSiteUrl = backApiConfig.getUrl().getProtocol() + "://" + backApiConfig.getUrl().getAuthority();
        appLocale = AppSingletonKt.getLocaleManager().getLangForWebService() + "/";
    }

    public String getPersonalAccountUrlLocalized() {
        return WebViewUrlHelper.INSTANCE.getMyUrlByLocale(AppSingletonKt.getLocaleManager().getLangForWebService())
                + "/";
    }

    public String getRegistrationAccountUrlLocalized() {
        return getSiteUrlLocalized() + "registration/";
    }

    public String getSiteUrlLocalized() {
        return WebViewUrlHelper.INSTANCE.getUrlByLocale(AppSingletonKt.getLocaleManager().getLangForWebService(), true)
                + "/";
    }

    public String getBackApiUrl() {
        return getBackApiUrl(false);
    }

    public String getBackApiUrl(boolean needToLocalize) {
        return (needToLocalize)
                ? backApiSiteUrl + "/" + appLocale
                : backApiSiteUrl + "/";
    }

    public String getBackApiUrlWithVersionLocalized() {
        // When the URL path is empty a slash is inserted before the language; otherwise the
        // language is appended straight after the URL string.
        return (!backApiConfig.getUrl().getPath().isEmpty())
                ? backApiConfig.getUrl().toString() + appLocale
                : backApiConfig.getUrl().toString() + "/" + appLocale;
    }
    
    public String getFlagUrl(String code){
        return backApiSiteUrl + "/data/mobile-app/fxstreet/flags/" + code + ".jpg";
    }

    public String getNotificationBaseUrl() {
        // Reads the language on each call and appends it directly after the notification URL
        // string, with no separator added here.
        return notificationApiConfig.getUrl().toString() + AppSingletonKt.getLocaleManager().getLangForWebService() + "/client/";
    }

    /**
     * Joins two parts with one slash at the seam: "a/" with "/b", "a" with "b", and "a/" with "b"
     * all give "a/b". Only one duplicate slash is removed, so "a//" with "/b" gives "a//b".
     */
    public static String shrinkAndConcat(String url, String cat) {
        if (url.endsWith("/") && cat.startsWith("/")) {
            return url.substring(0, url.length() - 1) + cat;
        } else if (!url.endsWith("/") && !cat.startsWith("/")) {
            return url + "/" + cat;
        } else {
            return url + cat;
        }
    }
}
