/*
 * Keeps web view state in two replaying relays, the transfer info and the latest redirect, and
 * passes locale, user agent and HTTP client through from the injected config and SDK. Callers push
 * values through onViewCreated and onRedirectUrlReceived. Subscribers to the exposed observables
 * get the latest value as soon as they subscribe.
 */
package ru.alrevo.money_transaction_form.ui.webview

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.OkHttpClient
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransferInfo

class WebViewViewModel @Inject constructor(
    private val appConfig: AppConfig,
    private val sdk: AlrevoSdk,
) : ViewModel() {

    private val transferInfoRelay = BehaviorRelay.create<TransferInfo>()
    /**
     * Pairs each redirect URL with a flag that tells whether extra fields must be added to it.
     */
    private val redirectUrlRelay = BehaviorRelay.create<Pair<String, Boolean>>()

    val transferInfo: Observable<TransferInfo> = transferInfoRelay
    val redirectUrl: Observable<Pair<String, Boolean>> = redirectUrlRelay

    /**
     * Null until onRedirectUrlReceived has been called at least once.
     */
    val redirectUrlSync: Pair<String, Boolean>?
        get() = redirectUrlRelay.value

    fun onViewCreated(transferInfo: TransferInfo) {
        transferInfoRelay.accept(transferInfo)
    }

    fun getAppLocale(): String = appConfig.localeApp

    fun getUserAgent(): String = appConfig.userAgent

    fun getOkHttpClient() : OkHttpClient = sdk.getOkHttpClient()

    fun onRedirectUrlReceived(url: String, needAdditionalFieldsInRedirect: Boolean) {
        redirectUrlRelay.accept(Pair(url, needAdditionalFieldsInRedirect))
    }
}
