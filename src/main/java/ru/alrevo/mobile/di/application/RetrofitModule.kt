/*
 * Builds the HTTP stack for injection by exposing the SDK's OkHttpClient and three Retrofit
 * bindings that all share it. One binding is unqualified and targets the versioned back-end API,
 * and two are told apart by @Named tags. None of these bindings is scoped, so each injection
 * builds a fresh Retrofit.
 */
package ru.alrevo.mobile.di.application

import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.commons.network.UrlFactory

@Module
class RetrofitModule {

    @Provides
    internal fun provideOkHttpClient(sdk: AlrevoSdk): OkHttpClient = sdk.okHttpClient

    /**
     * Uses default Gson and a plain RxJava 2 adapter, so its calls run on the subscribing thread
     * unless the caller picks one.
     */
    @Provides
    internal fun provideRetrofit(sdk: AlrevoSdk, urlFactory: UrlFactory): Retrofit = Retrofit.Builder()
            .client(sdk.okHttpClient).baseUrl(urlFactory.getBackApiUrlWithVersionLocalized())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    @Named(RETROFIT_NOTIFICATION_TAG)
    @Provides
    fun provideNotificationRetrofit(sdk: AlrevoSdk, urlFactory: UrlFactory): Retrofit {
        // Date fields carry a date and a 24-hour time separated by a space. Text in any other
        // shape fails conversion and reaches the Rx stream as an error.
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()

        return Retrofit.Builder()
            .client(sdk.okHttpClient)
            .baseUrl(urlFactory.notificationBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    @Named(RETROFIT_SCREEN_PARAMS_TAG)
    @Provides
    fun provideScreenParamsRetrofit(sdk: AlrevoSdk): Retrofit {
        val gson = GsonBuilder().create()
        return Retrofit.Builder()
            .client(sdk.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .baseUrl(sdk.accountNetConfig.url.toString())
            .build()
    }
}
