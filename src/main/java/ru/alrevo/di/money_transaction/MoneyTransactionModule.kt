/*
 * Binds the network stack and repositories behind the money transaction form. Requests flow from
 * the SDK's account network config into a Retrofit instance, then through
 * MoneyTransactionNetworkService into MoneyTransactionNetworkManager, which also takes the
 * ErrorHandler and AppConfig and is handed to the accounts, method, current transaction and field
 * repositories. A second Retrofit, qualified "RegFull", feeds RegFullApi and RegFullRepository.
 * Because every binding is MoneyTransactionScope, one component holds a single network manager and
 * a single TransactionPartyPersistence, shared by every repository that takes them.
 */
package ru.alrevo.di.money_transaction

import android.content.Context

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
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.network.NetworkConfig
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.data.remote.RegFullApi
import ru.alrevo.data.repository.regfull.RegFullRepository
import ru.alrevo.data.repository.regfull.RegFullRepositoryImpl
import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkManager
import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkService
import ru.alrevo.money_transaction_form.persistence.TransactionPartyPersistence
import ru.alrevo.money_transaction_form.persistence.TransactionPartyPersistenceImpl
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository
import ru.alrevo.money_transaction_form.repository.account.AccountsRepositoryImpl
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository
import ru.alrevo.money_transaction_form.repository.field.FieldListRepositoryImpl
import ru.alrevo.money_transaction_form.repository.field.FieldValidationRepository
import ru.alrevo.money_transaction_form.repository.field.FieldValidationRepositoryImpl
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepositoryImpl
import ru.alrevo.money_transaction_form.repository.method.TransactionSystemRepository
import ru.alrevo.money_transaction_form.repository.method.TransactionSystemRepositoryImpl
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepositoryImpl
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepositoryImpl
import ru.alrevo.money_transaction_form.ui.method.currency.mediator.CurrencyMediator
import ru.alrevo.money_transaction_form.ui.method.currency.mediator.CurrencyMediatorImpl
import ru.alrevo.payment.model.IPayModelManager
import ru.alrevo.payment.model.PayModelManagerImpl
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.network.AccountNetConfig

@Module
class MoneyTransactionModule {

    /**
     * Network
     */

    @Provides
    @Named("MoneyTransaction")
    @MoneyTransactionScope
    fun provideAccountManager(sdk: AlrevoSdk): AccountManager = sdk.accountManager

    /**
     * Gets the AccountManager through the MoneyTransaction-qualified binding, which reads
     * sdk.accountManager; the resulting handler is what the network manager receives as its
     * checker.
     */
    @Provides
    @MoneyTransactionScope
    fun provideHandler(appContext: Context, @Named("MoneyTransaction") accManager: AccountManager)
            : ErrorHandler = ErrorHandler(appContext, accManager)

    /**
     * Exposes sdk.accountNetConfig under the qualified NetworkConfig type, which the JSON
     * Retrofit's netConfig parameter asks for; provideAccountNetConfig reads the same property
     * under the AccountNetConfig type.
     */
    @Provides
    @Named("MoneyTransaction")
    @MoneyTransactionScope
    fun provideNetworkConfig(sdk: AlrevoSdk): NetworkConfig = sdk.accountNetConfig


    /**
     * Unqualified Retrofit, used only for MoneyTransactionNetworkService.
     * RxJava2CallAdapterFactory.create() sets no scheduler, so calls run on whatever thread
     * subscribes. Retrofit rejects a base URL whose path doesn't end with a slash, so a
     * netConfig.url without one makes provisioning this binding throw.
     */
    @MoneyTransactionScope
    @Provides
    fun provideRetrofitJson(okHttpClient: OkHttpClient,
                            @Named("MoneyTransaction") netConfig: NetworkConfig, gson: Gson): Retrofit =
            Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(netConfig.url)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()

    /**
     * Retrofit generates the service implementation from the interface's annotations, and the
     * scope keeps one per component.
     */
    @Provides
    @MoneyTransactionScope
    fun provideMoneyTransactionService(retrofit: Retrofit): MoneyTransactionNetworkService =
            retrofit.create(MoneyTransactionNetworkService::class.java)

    /**
     * All five repositories below that talk to the transaction backend receive this same scoped
     * instance.
     */
    @Provides
    @MoneyTransactionScope
    fun provideNetworkManager(checker: ErrorHandler,
                              service: MoneyTransactionNetworkService,
                              appConfig: AppConfig): MoneyTransactionNetworkManager =
            MoneyTransactionNetworkManager(checker, service, appConfig)

    /**
     * Reads the same sdk.accountNetConfig as provideNetworkConfig, bound unqualified for
     * CurrentTransactionRepository.
     */
    @Provides
    @MoneyTransactionScope
    fun provideAccountNetConfig(sdk: AlrevoSdk): AccountNetConfig {
        return sdk.accountNetConfig
    }




    /**
     * Repositories
     */

    @Provides
    @MoneyTransactionScope
    fun provideCurrencyMediator(): CurrencyMediator = CurrencyMediatorImpl()

    /**
     * Uses RegFullApi from the RegFull-qualified Retrofit and SessionExpiredHandler from the
     * parent, so it does not go through MoneyTransactionNetworkManager or its ErrorHandler.
     */
    @Provides
    @MoneyTransactionScope
    fun provideRegFullRepository(service: RegFullApi, appConfig: AppConfig, sessionExpiredHandler: SessionExpiredHandler): RegFullRepository =
            RegFullRepositoryImpl(service, appConfig, sessionExpiredHandler)

    @Provides
    @MoneyTransactionScope
    fun provideAccountsRepository(moneyTransactionNetworkManager: MoneyTransactionNetworkManager):
            AccountsRepository = AccountsRepositoryImpl(moneyTransactionNetworkManager)

    /**
     * Receives the shared TransactionPartyPersistence, the same object TransactionPartyRepository
     * holds, and the scoped AccountsRepository that view models also get.
     */
    @Provides
    @MoneyTransactionScope
    fun provideTransactionMethodRepository(
            moneyTransactionNetworkManager: MoneyTransactionNetworkManager,
            persistence: TransactionPartyPersistence,
            appConfig: AppConfig,
            accountsRepository: AccountsRepository):
            TransactionMethodRepository = TransactionMethodRepositoryImpl(
            moneyTransactionNetworkManager, persistence, appConfig, accountsRepository
    )

    @Provides
    @MoneyTransactionScope
    fun provideTransactionSystemRepository(): TransactionSystemRepository = TransactionSystemRepositoryImpl()

    /**
     * PreferenceRepository is not provided here and is resolved from the parent graph.
     */
    @Provides
    @MoneyTransactionScope
    fun provideModelManager(pref: PreferenceRepository, appConfig: AppConfig): IPayModelManager {
        return PayModelManagerImpl(pref, appConfig)
    }

    @Provides
    @MoneyTransactionScope
    fun provideCurrentTransactionRepository(
            moneyTransactionNetworkManager: MoneyTransactionNetworkManager,
            accountNetConfig: AccountNetConfig): CurrentTransactionRepository =
            CurrentTransactionRepositoryImpl(
                    moneyTransactionNetworkManager,
                    accountNetConfig
            )

    /**
     * Provides one persistence per component; it is the state shared by
     * TransactionMethodRepository and TransactionPartyRepository, and each newly built component
     * starts with a fresh one.
     */
    @Provides
    @MoneyTransactionScope
    fun provideTransactionPartyPersistence(): TransactionPartyPersistence {
        return TransactionPartyPersistenceImpl()
    }

    @Provides
    @MoneyTransactionScope
    fun provideTransactionPartyRepository(persistence: TransactionPartyPersistence): TransactionPartyRepository {
        return TransactionPartyRepositoryImpl(persistence)
    }

    @Provides
    @MoneyTransactionScope
    fun provideAdditionalFieldListRepository(networkManager: MoneyTransactionNetworkManager): FieldListRepository = FieldListRepositoryImpl(networkManager)

    @Provides
    @MoneyTransactionScope
    fun provideFieldValidationRepository(networkManager: MoneyTransactionNetworkManager, gson: Gson): FieldValidationRepository = FieldValidationRepositoryImpl(networkManager, gson)

    /**
     * The qualifier keeps this Retrofit from clashing with the unqualified one.
     * createWithScheduler(Schedulers.io()) makes its calls subscribe on the io scheduler by
     * default, unlike the other instance. Its base URL comes straight from sdk.accountNetConfig,
     * the same source as the other Retrofit.
     */
    @Provides
    @Named("RegFull")
    @MoneyTransactionScope
    fun provideRetrofit(okHttpClient: OkHttpClient, sdk: AlrevoSdk, gson: Gson): Retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .baseUrl(sdk.accountNetConfig.url)
            .build()

    /**
     * The RegFull qualifier picks the io-scheduled Retrofit; RegFullRepository is the only binding
     * here that uses this API.
     */
    @Provides
    @MoneyTransactionScope
    fun provideRegFullApi(@Named("RegFull") retrofit: Retrofit): RegFullApi =
            retrofit.create(RegFullApi::class.java)
}
