/*
 * Builds the Retrofit service interfaces and a named ErrorHandler for the personal account
 * component, each cached once per component via @PersonalAccScope. The unqualified Retrofit serves
 * IPersonalNetworkService and AccountApi. The notification and screen-parameter APIs use Retrofits
 * picked by the named tag constants.
 */
package ru.alrevo.mobile.di.personalAcc

import android.app.Application

import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.mobile.content.pages.personalAccount.network.IPersonalNetworkService
import ru.alrevo.mobile.content.pages.personalAccount.network.NotificationNetworkService
import ru.alrevo.mobile.data.remote.AccountApi
import ru.alrevo.mobile.data.remote.ScreenParamsApi
import ru.alrevo.mobile.di.application.RETROFIT_NOTIFICATION_TAG
import ru.alrevo.mobile.di.application.RETROFIT_SCREEN_PARAMS_TAG
import ru.alrevo.personal_account.common.manager.AccountManager

@dagger.Module
class PersonalNetworkModule {

    @PersonalAccScope
    @Provides
    fun provideNetworkService(retrofit: Retrofit) : IPersonalNetworkService =
        retrofit.create(IPersonalNetworkService::class.java)

    @PersonalAccScope
    @Provides
    fun provideNotificationNetworkService(
        @Named(RETROFIT_NOTIFICATION_TAG) retrofit: Retrofit
    ) : NotificationNetworkService =
        retrofit.create(NotificationNetworkService::class.java)

    /**
     * Qualified as "personal", so only injection points that request that name receive this
     * handler. It is built from the Application context and the AccountManager.
     */
    @PersonalAccScope
    @Provides
    @Named("personal")
    fun provideErrorHandler(context: Application, accManager: AccountManager): ErrorHandler =
        ErrorHandler(context, accManager)

    @PersonalAccScope
    @Provides
    fun provideScreenParamsApi(
        @Named(RETROFIT_SCREEN_PARAMS_TAG) retrofit: Retrofit
    ): ScreenParamsApi = retrofit.create(ScreenParamsApi::class.java)

    @PersonalAccScope
    @Provides
    fun provideAccountApi(
        retrofit: Retrofit
    ): AccountApi = retrofit.create(AccountApi::class.java)
}
