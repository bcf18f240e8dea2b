/*
 * Holds the payment redirect screen's state in two BehaviorRelays, each replaying its latest value
 * to new subscribers: the TransferInfo given to onViewCreated and the last redirect URL paired
 * with its flag. It also hands out the sdk's OkHttpClient and the app locale and user agent from
 * AppConfig. It builds the redirect page address by joining a locale-dependent base URL with
 * REDIRECT_URL.
 */
package ru.alrevo.money_transaction_form.ui.paymentredirect

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.OkHttpClient
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransferInfo

class PaymentRedirectViewModel
@Inject constructor(
    private val appConfig: AppConfig,
    private val sdk: AlrevoSdk
) : ViewModel() {

    companion object {
        /**
         * Starts with '/' and ends with an empty redirect_data query value; it is joined to the
         * base by plain string concatenation.
         */
        const val REDIRECT_URL: String = "/payments/payment_system/redirect/?redirect_data="
    }

    private val _transferInfo: BehaviorRelay<TransferInfo> = BehaviorRelay.create()
    val transferInfo: Observable<TransferInfo> = _transferInfo

    private val redirectUrlRelay: BehaviorRelay<Pair<String, Boolean>> = BehaviorRelay.create()
    val redirectUrl: Observable<Pair<String, Boolean>> = redirectUrlRelay
    // Returns null until onRedirectUrlReceived has been called at least once; after that it
    // returns the latest pair.
    val redirectUrlSync: Pair<String, Boolean>? get() = redirectUrlRelay.value

    fun onViewCreated(transferInfo: TransferInfo) {
        _transferInfo.accept(transferInfo)
    }

    fun getOkHttpClient(): OkHttpClient {
        return sdk.okHttpClient
    }

    fun getAppLocale(): String {
        return appConfig.localeApp
    }

    fun getUserAgent(): String {
        return appConfig.userAgent
    }

    private fun getBaseUrl(): String {
        return WebViewUrlHelper.getPayUrlByLocale(getAppLocale())
    }

    // Nothing is trimmed or encoded, so a base URL ending in '/' produces a double slash before
    // "payments".
    fun getPaymentRedirectUrl(): String {
        return getBaseUrl() + REDIRECT_URL
    }

    fun onRedirectUrlReceived(url: String, needAdditionalFieldsInRedirect: Boolean) {
        redirectUrlRelay.accept(Pair(url, needAdditionalFieldsInRedirect))
    }
}
