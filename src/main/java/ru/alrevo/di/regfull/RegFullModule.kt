/*
 * Wires the full-registration data layer: a dedicated Retrofit, the RegFullApi proxy built from
 * it, and the repository that wraps that API together with the app config and session-expiry
 * handler. All three are held once per RegFullScope component, so one repository and API serve the
 * subcomponent's lifetime.
 */
package ru.alrevo.di.regfull

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.data.remote.RegFullApi
import ru.alrevo.data.repository.regfull.RegFullRepository
import ru.alrevo.data.repository.regfull.RegFullRepositoryImpl

@Module
class RegFullModule {

    @Provides
    @RegFullScope
    @Named("RegFull")
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        sdk: AlrevoSdk,
        gson: Gson
    ): Retrofit {
        // Requests made through the RxJava 2 adapter subscribe on Schedulers.io(), so callers need
        // not add subscribeOn; the base URL comes from the SDK's account network config.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
            )
            .baseUrl(sdk.accountNetConfig.url)
            .build()
    }

    @Provides
    @RegFullScope
    fun provideRegFullApi(
        @Named("RegFull") retrofit: Retrofit
    ): RegFullApi {
        return retrofit.create(RegFullApi::class.java)
    }

    @Provides
    @RegFullScope
    fun provideRegFullRepository(
        service: RegFullApi,
        appConfig: AppConfig,
        sessionExpiredHandler: SessionExpiredHandler
    ): RegFullRepository {
        return RegFullRepositoryImpl(service, appConfig, sessionExpiredHandler)
    }
}
