/*
 * Dagger module that wires the documents feature from network access up to its presenters.
 * AlrevoSdk supplies the "Documents"-named NetworkConfig and AccountManager. These feed a Retrofit
 * instance, the IDocService built from it, an ErrorHandler and DocNetworkManager. The interactor
 * and network manager are then shared by the activity, photo and preview presenters. All bindings
 * except the preview presenter are DocumentsScope, so each lives once per scoped component.
 */
package ru.alrevo.di.documents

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
import ru.alrevo.AppConfig
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.network.NetworkConfig
import ru.alrevo.documents.activity.DocActivityPresenter
import ru.alrevo.documents.activity.IDocActivityPresenter
import ru.alrevo.documents.data.DocNetworkManager
import ru.alrevo.documents.data.IDocNetworkManager
import ru.alrevo.documents.data.IDocService
import ru.alrevo.documents.domain.DocumentsInteractor
import ru.alrevo.documents.domain.IDocumentsInteractor
import ru.alrevo.documents.fragment.PhotoFragmentPresenter
import ru.alrevo.documents.fragment.PhotoPreviewPresenter
import ru.alrevo.documents.fragment.base.IPhotoFragmentPresenter
import ru.alrevo.documents.fragment.base.IPhotoPreviewPresenter
import ru.alrevo.personal_account.common.manager.AccountManager

@Module
@Suppress("unused")
class DocumentsModule {

    /**
     * Receives the scoped activity presenter and interactor, so the photo presenter works on the
     * same instances the activity presenter uses.
     */
    @DocumentsScope
    @Provides
    fun providePhotoFragmentPresenter(
        interactor: IDocumentsInteractor,
        presenter: IDocActivityPresenter
    ): IPhotoFragmentPresenter = PhotoFragmentPresenter(interactor, presenter)

    /**
     * Unscoped, so every injection of IPhotoPreviewPresenter creates a new PhotoPreviewPresenter,
     * though its dependencies remain the scoped instances.
     */
    @Provides
    fun providePhotoPreviewPresenter(
        networkManager: IDocNetworkManager,
        interactor: IDocumentsInteractor,
        presenter: IDocActivityPresenter
    ): IPhotoPreviewPresenter = PhotoPreviewPresenter(networkManager, interactor, presenter)

    @DocumentsScope
    @Provides
    fun provideIDocumentsPresenter(
        context: Context,
        interactor: IDocumentsInteractor,
        docNetworkManager: IDocNetworkManager
    ): IDocActivityPresenter = DocActivityPresenter(context, interactor, docNetworkManager)

    @DocumentsScope
    @Provides
    fun provideIDocumentsInteractor(): IDocumentsInteractor = DocumentsInteractor()

    @DocumentsScope
    @Provides
    fun provideNetworkManager(
        checker: ErrorHandler,
        docService: IDocService,
        appConfig: AppConfig
    ): IDocNetworkManager {
        // The ErrorHandler comes from provideHandler, and the service is the Retrofit proxy from
        // provideDocService.
        return DocNetworkManager(checker, docService, appConfig)
    }

    @DocumentsScope
    @Provides
    fun provideDocService(retrofit: Retrofit): IDocService =
        retrofit.create(IDocService::class.java)

    /**
     * The "Documents" qualifier keeps this binding apart from other AccountManager bindings in the
     * graph; provideHandler asks for it by the same name.
     */
    @Named("Documents")
    @DocumentsScope
    @Provides
    fun provideAccountManager(sdk: AlrevoSdk): AccountManager = sdk.accountManager

    @DocumentsScope
    @Provides
    fun provideHandler(appContext: Context, @Named("Documents") accManager: AccountManager): ErrorHandler {
        return ErrorHandler(appContext, accManager)
    }

    @DocumentsScope
    @Provides
    fun provideRetrofitJson(okHttpClient: OkHttpClient, @Named("Documents") netConfig: NetworkConfig, gson: Gson): Retrofit =
        Retrofit.Builder().client(okHttpClient).baseUrl(netConfig.url.toString())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Exposes the SDK's account network config under the "Documents" name that provideRetrofitJson
     * requires.
     */
    @Named("Documents")
    @DocumentsScope
    @Provides
    fun provideNetworkConfig(sdk: AlrevoSdk): NetworkConfig {
        return sdk.accountNetConfig
    }
}
