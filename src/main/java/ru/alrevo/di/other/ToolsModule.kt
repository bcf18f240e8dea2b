/*
 * Binds the tools feature's repositories, presenters, use cases and managers to their
 * implementations, each under ToolsScope so one instance is shared per ToolsComponent.
 * Network-facing inputs such as ErrorHandler, IToolsService, ToolsApi, GeeTestNetworkService and
 * ClientDetailsApi come from ToolsNetworkModule. AlrevoSdk, AppConfig and Context are not bound in
 * either tools module, so they must be reachable from the enclosing graph. Two bindings carry the
 * "Tools" qualifier, and every consumer of them must request that same qualifier.
 */
package ru.alrevo.di.other

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.toolsFragments.fragments.confirmationCode.ConfirmationCodePresenterImpl
import ru.alrevo.common.toolsFragments.fragments.confirmationCode.IConfirmationCodePresenter
import ru.alrevo.common.toolsFragments.fragments.contacts.ContactsPresenter
import ru.alrevo.common.toolsFragments.fragments.contacts.IContactsPresenter
import ru.alrevo.common.toolsFragments.fragments.contacts.chat.ChatManager
import ru.alrevo.common.toolsFragments.fragments.contacts.chat.IChatManager
import ru.alrevo.common.toolsFragments.network.IToolsService
import ru.alrevo.common.toolsFragments.repository.IToolsRepository
import ru.alrevo.common.toolsFragments.repository.ToolsRepository
import ru.alrevo.common.toolsFragments.viewModelManager.IToolsViewModelManager
import ru.alrevo.common.toolsFragments.viewModelManager.ToolsViewModelManagerImpl
import ru.alrevo.data.remote.ClientDetailsApi
import ru.alrevo.data.remote.ToolsApi
import ru.alrevo.data.repository.tools.NewToolsRepository
import ru.alrevo.data.repository.tools.NewToolsRepositoryImpl
import ru.alrevo.domain.usecase.ChatDataUseCase
import ru.alrevo.domain.usecase.ChatDataUseCaseImpl
import ru.alrevo.domain.usecase.ClientDetailsUseCase
import ru.alrevo.domain.usecase.ClientDetailsUseCaseImpl
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.network.AccountNetConfig
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor
import ru.alrevo.personal_account.components.geetest.GeeTestNetworkService

@Module
class ToolsModule {
    /**
     * This single scoped manager is the one handed to ToolsRepository, so view-model state it
     * holds is shared through the repository.
     */
    @Provides
    @ToolsScope
    fun provideModelManager(): IToolsViewModelManager = ToolsViewModelManagerImpl()

    /**
     * One repository per component serves both ContactsPresenter and
     * ConfirmationCodePresenterImpl, so both see the same IToolsService and view-model manager.
     */
    @Provides
    @ToolsScope
    fun provideToolsRepository(checker: ErrorHandler, toolsService: IToolsService, appConfig: AppConfig, viewModelManager: IToolsViewModelManager): IToolsRepository = ToolsRepository(checker, toolsService, appConfig, viewModelManager)

    /**
     * Takes the "Tools"-qualified AccountManager; an unqualified request would resolve to a
     * different binding key.
     */
    @Provides
    @ToolsScope
    fun provideChatManager(context: Context, @Named("Tools") accountManager: AccountManager, appConfig: AppConfig): IChatManager = ChatManager(context, accountManager, appConfig)


    @Provides
    @ToolsScope
    fun provideContactsPresenter(repository: IToolsRepository, alrevoSdk: AlrevoSdk, chatManager: IChatManager): IContactsPresenter = ContactsPresenter(repository, alrevoSdk, chatManager)

    /**
     * Exposes sdk.accountNetConfig unqualified for the code presenter. ToolsNetworkModule reads
     * the same property as a "Tools" NetworkConfig, and each scoped binding keeps whatever the
     * property returned on first request.
     */
    @Provides
    @ToolsScope
    fun provideNetworkInfo(sdk: AlrevoSdk): AccountNetConfig = sdk.accountNetConfig


    /**
     * Built on the NewToolsRepository bound just below, not on IToolsRepository.
     */
    @Provides
    @ToolsScope
    fun provideZendeskSmoochUseCase(toolsRepository: NewToolsRepository): ChatDataUseCase = ChatDataUseCaseImpl(toolsRepository)

    @Provides
    @ToolsScope
    fun provideNewToolsRepository(toolsApi: ToolsApi, appConfig: AppConfig): NewToolsRepository = NewToolsRepositoryImpl(toolsApi, appConfig)


    /**
     * Returned by ToolsComponent.provideConfirmationCodePresenter. It shares its ErrorHandler and
     * repository with the rest of the component.
     */
    @Provides
    @ToolsScope
    fun provideCodePresenter(repository: IToolsRepository, accountNetConfig: AccountNetConfig, checker: ErrorHandler, @Named("Tools") geeTestInteractor: GeeTestInteractor): IConfirmationCodePresenter = ConfirmationCodePresenterImpl(repository, accountNetConfig, checker, geeTestInteractor)

    /**
     * The "Tools" qualifier is what ChatManager, ErrorHandler and GeeTestInteractor consumers ask
     * for. Removing it here changes the binding key and breaks those requests.
     */
    @Provides
    @ToolsScope
    @Named("Tools")
    fun provideAccountManager(sdk: AlrevoSdk): AccountManager = sdk.accountManager

    /**
     * Wraps the "Tools" GeeTestNetworkService created from the tools Retrofit.
     */
    @Provides
    @ToolsScope
    @Named("Tools")
    fun provideGeeTestInteractor(@Named("Tools") service: GeeTestNetworkService, appConfig: AppConfig): GeeTestInteractor = GeeTestInteractor(service, appConfig)

    /**
     * The ClientDetailsApi comes from ToolsNetworkModule's Retrofit.
     */
    @Provides
    @ToolsScope
    fun provideClientDetailsUseCase(api: ClientDetailsApi, appConfig: AppConfig): ClientDetailsUseCase = ClientDetailsUseCaseImpl(api, appConfig)
}
