/*
 * Provides payment networking through two Retrofit clients on one OkHttpClient. The "Json" client
 * uses Gson against the SDK's account config URL, and the "Xml" client uses SimpleXml against
 * paytureUrl. Each service interface picks its client by qualifier, and PayNetworkManager combines
 * both services with one PayScope ErrorHandler. The same handler's error stream is also exposed as
 * an Observable.
 */
package ru.alrevo.di.payment

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.network.NetworkConfig
import ru.alrevo.payment.model.network.ErrorCode
import ru.alrevo.payment.network.IPayService
import ru.alrevo.payment.network.IPaytureService
import ru.alrevo.payment.network.manager.IPaymentNetworkManager
import ru.alrevo.payment.network.manager.PayNetworkManager
import ru.alrevo.personal_account.common.manager.AccountManager

@Module
class PayNetworkModule {
    /**
     * Host for the Xml client, the "payture.url" setting where one is given; the trailing slash is
     * required for Retrofit to accept it as a base URL.
     */
    private val paytureUrl = System.getProperty("payture.url") ?: "https://secure.payture.com/"

    /**
     * Two Retrofit bindings live in PayScope, so the "Json" and "Xml" qualifiers keep their keys
     * distinct. Without them Dagger reports a duplicate binding.
     */
    @Provides
    @PayScope
    @Named("Json")
    fun provideRetrofitJson(okHttpClient: OkHttpClient, @Named("Payment") netConfig: NetworkConfig, gson: Gson): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(netConfig.url.toString())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * paytureUrl is read once, when this module is constructed, so setting the property later does
     * not change this client's host.
     */
    @Provides
    @PayScope
    @Named("Xml")
    fun provideRetrofitXml(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(paytureUrl)
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Joins the JSON IPayService and the XML IPaytureService behind one manager that reports
     * through the shared ErrorHandler.
     */
    @Provides
    @PayScope
    fun provideNetworkManager(checker: ErrorHandler, payService: IPayService, appConfig: AppConfig, paytureService: IPaytureService): IPaymentNetworkManager =
        PayNetworkManager(checker, payService, appConfig, paytureService)

    @Provides
    @PayScope
    fun providePayService(@Named("Json") retrofit: Retrofit): IPayService = retrofit.create(IPayService::class.java)

    @Provides
    @PayScope
    fun providePaytureService(@Named("Xml") retrofit: Retrofit): IPaytureService = retrofit.create(IPaytureService::class.java)

    /**
     * Uses the same sdk.accountNetConfig as the tools graph, but under the "Payment" qualifier
     * that the Json client requests.
     */
    @Provides
    @PayScope
    @Named("Payment")
    fun provideNetworkConfig(sdk: AlrevoSdk): NetworkConfig = sdk.accountNetConfig

    /**
     * Being PayScope, this one handler is shared by PayNetworkManager and provideErrorObservable,
     * so errors it reports reach that observable's subscribers.
     */
    @Provides
    @PayScope
    fun provideAuthChecker(appContext: Context, @Named("Payment") accManager: AccountManager): ErrorHandler =
        ErrorHandler(appContext, accManager)

    /**
     * Scoped, so every consumer in the component receives the Observable obtained on first
     * request.
     */
    @Provides
    @PayScope
    fun provideErrorObservable(authChecker: ErrorHandler): Observable<ErrorCode> = authChecker.getErrorObservable()
}
