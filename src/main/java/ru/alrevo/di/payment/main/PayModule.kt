/*
 * Wires the payment screens for Dagger: it builds a model manager and a form manager, exposes the
 * SDK's account manager under the "Payment" qualifier, and assembles a central activity presenter
 * from them. Every fragment, dialog and web-view presenter is then built around that activity
 * presenter and the same model manager. Because every binding carries @PayScope, one PayScope
 * component hands each presenter the same IPayActivityPresenter and IPayModelManager instance,
 * which is how the screens share state. The network manager, error handler, error-code stream,
 * config, context and performance tracker are taken as parameters and are not built here.
 */
package ru.alrevo.di.payment.main

import android.content.Context

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

import javax.inject.Named

import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.di.payment.PayScope
import ru.alrevo.money_transaction_form.manager.MoneyTransactionFormManager
import ru.alrevo.payment.activity.main.PayActivityPresenter
import ru.alrevo.payment.activity.webview.WebViewActivityPresenter
import ru.alrevo.payment.fragment.AddCardFragmentPresenter
import ru.alrevo.payment.fragment.CalculateFragmentPresenter
import ru.alrevo.payment.fragment.CardsListFragmentPresenter
import ru.alrevo.payment.fragment.DocUploadFragmentPresenter
import ru.alrevo.payment.fragment.dialog.HistoryDialogPresenter
import ru.alrevo.payment.model.IPayModelManager
import ru.alrevo.payment.model.PayModelManagerImpl
import ru.alrevo.payment.model.network.ErrorCode
import ru.alrevo.payment.mvp.IAddCardFragmentPresenter
import ru.alrevo.payment.mvp.ICalculateFragmentPresenter
import ru.alrevo.payment.mvp.ICardsListFragmentPresenter
import ru.alrevo.payment.mvp.IDocUploadFragmentPresenter
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter
import ru.alrevo.payment.mvp.activity.IWebViewActivityPresenter
import ru.alrevo.payment.mvp.dialogs.IPayHistoryFragmentPresenter
import ru.alrevo.payment.network.manager.IPaymentNetworkManager
import ru.alrevo.personal_account.common.manager.AccountManager

@Module
class PayModule {

    /**
     * Scoped, so the preference repository and config are captured once and the resulting model
     * manager is the single instance every presenter below receives.
     */
    @PayScope
    @Provides
    fun provideModelManager(pref: PreferenceRepository, appConfig: AppConfig): IPayModelManager =
            PayModelManagerImpl(pref, appConfig)

    @PayScope
    @Provides
    fun provideMoneyTransactionFormManager(context: Context): MoneyTransactionFormManager =
        MoneyTransactionFormManager(context)

    /**
     * The qualifier keeps this binding apart from any unqualified AccountManager in the graph;
     * unlike the one in AuthModule, it does not set a router on the manager it returns.
     */
    @PayScope
    @Provides
    @Named("Payment")
    fun providePersonalAccountManager(sdk: AlrevoSdk): AccountManager = sdk.accountManager

    @PayScope
    @Provides
    fun provideActivityPresenter(appContext: Context,
                                 @Named("Payment") accManager: AccountManager,
                                 networkManager: IPaymentNetworkManager,
                                 errorHandler: ErrorHandler,
                                 moneyTransactionFormManager: MoneyTransactionFormManager,
                                 payModelManager: IPayModelManager): IPayActivityPresenter {
        // Arguments are positional and their order differs from the parameter list: the model
        // manager comes before the form manager and the error handler goes last, so keep this
        // order if the parameters are rearranged.
        return PayActivityPresenter(appContext, accManager, networkManager, payModelManager, moneyTransactionFormManager, errorHandler)
    }

    /**
     * Only this presenter receives the Observable<ErrorCode> stream, so no other presenter built
     * in this module sees those error codes.
     */
    @PayScope
    @Provides
    fun provideCalcFragmentPresenter(networkManager: IPaymentNetworkManager,
                                     payModelManager: IPayModelManager,
                                     payActivityPresenter: IPayActivityPresenter,
                                     observable: Observable<ErrorCode>,
                                     appConfig: AppConfig): ICalculateFragmentPresenter {
        return CalculateFragmentPresenter(networkManager, payModelManager, payActivityPresenter, observable, appConfig)
    }

    @PayScope
    @Provides
    fun provideAddCardFragmentPresenter(context: Context,
                                        networkManager: IPaymentNetworkManager,
                                        payModelManager: IPayModelManager,
                                        payActivityPresenter: IPayActivityPresenter): IAddCardFragmentPresenter {
        return AddCardFragmentPresenter(context, networkManager, payModelManager, payActivityPresenter)
    }

    @PayScope
    @Provides
    fun provideCardsListFragmentPresenter(networkManager: IPaymentNetworkManager,
                                          payModelManager: IPayModelManager,
                                          payActivityPresenter: IPayActivityPresenter): ICardsListFragmentPresenter {
        return CardsListFragmentPresenter(networkManager, payModelManager, payActivityPresenter)
    }

    /**
     * Needs only the shared model manager; it gets neither the network manager nor the activity
     * presenter.
     */
    @PayScope
    @Provides
    fun provideDocUploadFragmentPresenter(payModelManager: IPayModelManager): IDocUploadFragmentPresenter {
        return DocUploadFragmentPresenter(payModelManager)
    }

    @PayScope
    @Provides
    fun provideHistoryPresenter(networkManager: IPaymentNetworkManager,
                                payModelManager: IPayModelManager,
                                payActivityPresenter: IPayActivityPresenter,
                                sdk: AlrevoSdk): IPayHistoryFragmentPresenter {
        // This presenter gets the whole AlrevoSdk, not only the qualified AccountManager taken
        // from it above.
        return HistoryDialogPresenter(networkManager, payModelManager, payActivityPresenter, sdk)
    }

    /**
     * The only presenter here given the BaseAppPerformance tracker, alongside the usual network
     * manager, model manager and activity presenter.
     */
    @PayScope
    @Provides
    fun provideWebviewPresenter(context: Context,
                                appConfig: AppConfig,
                                networkManager: IPaymentNetworkManager,
                                payModelManager: IPayModelManager,
                                payActivityPresenter: IPayActivityPresenter,
                                appPerformance: BaseAppPerformance): IWebViewActivityPresenter {
        return WebViewActivityPresenter(context, appConfig, networkManager, payModelManager, payActivityPresenter, appPerformance)
    }

}
