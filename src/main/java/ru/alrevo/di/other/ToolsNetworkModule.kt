/*
 * Builds one Retrofit per ToolsComponent, using Gson and RxJava2 adapters against the base URL of
 * the SDK's account network config. Every tools API interface is created from it. It also supplies
 * the ErrorHandler, which reads the "Tools" AccountManager bound in ToolsModule.
 */
package ru.alrevo.di.other

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrevo.AlrevoSdk
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.network.NetworkConfig
import ru.alrevo.common.toolsFragments.network.IToolsService
import ru.alrevo.data.remote.ClientDetailsApi
import ru.alrevo.data.remote.ToolsApi
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.components.geetest.GeeTestNetworkService

@Module
class ToolsNetworkModule {
    /**
     * Retrofit's baseUrl rejects a URL whose path does not end in '/', so netConfig.url must carry
     * that slash. OkHttpClient and Gson come from the enclosing graph.
     */
    @Provides
    @ToolsScope
    fun provideRetrofitJson(okHttpClient: OkHttpClient, @Named("Tools") netConfig: NetworkConfig, gson: Gson): Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(netConfig.url.toString())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Backs the Retrofit base URL above, reading the same sdk property that ToolsModule exposes as
     * AccountNetConfig.
     */
    @Provides
    @ToolsScope
    @Named("Tools")
    fun provideNetworkConfig(sdk: AlrevoSdk): NetworkConfig = sdk.accountNetConfig

    @Provides
    @ToolsScope
    fun provideService(retrofit: Retrofit): IToolsService = retrofit.create(IToolsService::class.java)

    @Provides
    @ToolsScope
    @Named("Tools")
    fun provideGeeTestCaptchaService(retrofit: Retrofit): GeeTestNetworkService = retrofit.create(GeeTestNetworkService::class.java)

    @Provides
    @ToolsScope
    fun provideToolsApi(retrofit: Retrofit): ToolsApi = retrofit.create(ToolsApi::class.java)

    /**
     * Shared by ToolsRepository and ConfirmationCodePresenterImpl within the component.
     */
    @Provides
    @ToolsScope
    fun provideAuthChecker(appContext: Context, @Named("Tools") accManager: AccountManager): ErrorHandler = ErrorHandler(appContext, accManager)

    /**
     * Feeds ClientDetailsUseCase in ToolsModule.
     */
    @Provides
    @ToolsScope
    fun provideClientVerificationInfoManager(retrofit: Retrofit): ClientDetailsApi = retrofit.create(ClientDetailsApi::class.java)
}
