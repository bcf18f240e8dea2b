/*
 * Builds the SDK's object graph. A root component, created through a builder that requires an
 * SdkModule, holds the shared objects: the AlrevoSdk binding, two Gson instances, the context,
 * preferences, the app config and the mobstat chain. It also hands out builders for nine feature
 * subcomponents. Each subcomponent keeps a pointer to the root, reads the root's provider fields
 * directly and caches its own Retrofits, services, presenters and repositories. Providers wrapped
 * by DoubleCheck create their object on the first get and keep it for the life of their component.
 * Objects reach callers by member injection or as view-model providers.
 */
package ru.alrevo.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.AlrevoSdk_MembersInjector;
import ru.alrevo.AppConfig;
import ru.alrevo.ClientDetailsManager;
import ru.alrevo.ClientDetailsManager_MembersInjector;
import ru.alrevo.analytics.app_performance.BaseAppPerformance;
import ru.alrevo.analytics.mobstat.ConversionListenerImpl;
import ru.alrevo.analytics.mobstat.ConversionListenerImpl_MembersInjector;
import ru.alrevo.analytics.mobstat.MobstatInteractor;
import ru.alrevo.analytics.mobstat.MobstatPresenter;
import ru.alrevo.analytics.mobstat.network.IDeviceRegisterService;
import ru.alrevo.analytics.mobstat.network.IMobstatService;
import ru.alrevo.analytics.mobstat.network.MobstatNetConfig;
import ru.alrevo.analytics.mobstat.services.InstanceIDService;
import ru.alrevo.analytics.mobstat.services.InstanceIDService_MembersInjector;
import ru.alrevo.common.incomingAction.SdkActionHandler;
import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.common.network.NetworkConfig;
import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.common.network.proxy.ProxyManager;
import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.common.startupDataUpdater.SdkStartupUpdater;
import ru.alrevo.common.toolsFragments.fragments.confirmationCode.ConfirmationCodeFragment;
import ru.alrevo.common.toolsFragments.fragments.confirmationCode.ConfirmationCodeFragment_MembersInjector;
import ru.alrevo.common.toolsFragments.fragments.confirmationCode.IConfirmationCodePresenter;
import ru.alrevo.common.toolsFragments.fragments.contacts.AlrevoContactsFragment;
import ru.alrevo.common.toolsFragments.fragments.contacts.AlrevoContactsFragment_MembersInjector;
import ru.alrevo.common.toolsFragments.fragments.contacts.ContactsViewModel;
import ru.alrevo.common.toolsFragments.fragments.contacts.ContactsViewModel_Factory;
import ru.alrevo.common.toolsFragments.fragments.contacts.IContactsPresenter;
import ru.alrevo.common.toolsFragments.fragments.contacts.chat.IChatManager;
import ru.alrevo.common.toolsFragments.fragments.verificationCode.VerificationCodeViewModel;
import ru.alrevo.common.toolsFragments.fragments.verificationCode.VerificationCodeViewModel_Factory;
import ru.alrevo.common.toolsFragments.network.IToolsService;
import ru.alrevo.common.toolsFragments.repository.IToolsRepository;
import ru.alrevo.common.toolsFragments.viewModelManager.IToolsViewModelManager;
import ru.alrevo.common.widget.CurrencyTextView;
import ru.alrevo.data.remote.ClientDetailsApi;
import ru.alrevo.data.remote.RegFullApi;
import ru.alrevo.data.remote.ToolsApi;
import ru.alrevo.data.repository.regfull.RegFullRepository;
import ru.alrevo.data.repository.tools.NewToolsRepository;
import ru.alrevo.di.documents.DocumentsComponent;
import ru.alrevo.di.documents.DocumentsModule;
import ru.alrevo.di.documents.DocumentsModule_ProvideAccountManagerFactory;
import ru.alrevo.di.documents.DocumentsModule_ProvideDocServiceFactory;
import ru.alrevo.di.documents.DocumentsModule_ProvideHandlerFactory;
import ru.alrevo.di.documents.DocumentsModule_ProvideIDocumentsInteractorFactory;
import ru.alrevo.di.documents.DocumentsModule_ProvideIDocumentsPresenterFactory;
import ru.alrevo.di.documents.DocumentsModule_ProvideNetworkConfigFactory;
import ru.alrevo.di.documents.DocumentsModule_ProvideNetworkManagerFactory;
import ru.alrevo.di.documents.DocumentsModule_ProvidePhotoFragmentPresenterFactory;
import ru.alrevo.di.documents.DocumentsModule_ProvidePhotoPreviewPresenterFactory;
import ru.alrevo.di.documents.DocumentsModule_ProvideRetrofitJsonFactory;
import ru.alrevo.documents.DocumentsManager;
import ru.alrevo.documents.DocumentsManager_MembersInjector;
import ru.alrevo.documents.activity.DocActivity;
import ru.alrevo.documents.activity.DocActivity_MembersInjector;
import ru.alrevo.documents.activity.IDocActivityPresenter;
import ru.alrevo.documents.data.IDocNetworkManager;
import ru.alrevo.documents.data.IDocService;
import ru.alrevo.documents.domain.IDocumentsInteractor;
import ru.alrevo.documents.fragment.base.BasePhotoFragment;
import ru.alrevo.documents.fragment.base.BasePhotoFragment_MembersInjector;
import ru.alrevo.documents.fragment.base.BasePreviewFragment;
import ru.alrevo.documents.fragment.base.BasePreviewFragment_MembersInjector;
import ru.alrevo.documents.fragment.base.IPhotoFragmentPresenter;
import ru.alrevo.documents.fragment.base.IPhotoPreviewPresenter;
import ru.alrevo.di.money_transaction.MoneyTransactionComponent;
import ru.alrevo.di.money_transaction.MoneyTransactionModule;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideAccountManagerFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideAccountNetConfigFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideAccountsRepositoryFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideAdditionalFieldListRepositoryFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideCurrencyMediatorFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideCurrentTransactionRepositoryFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideFieldValidationRepositoryFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideHandlerFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideModelManagerFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideMoneyTransactionServiceFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideNetworkConfigFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideNetworkManagerFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideRegFullApiFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideRegFullRepositoryFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideRetrofitFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideRetrofitJsonFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideTransactionMethodRepositoryFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideTransactionPartyPersistenceFactory;
import ru.alrevo.di.money_transaction.MoneyTransactionModule_ProvideTransactionPartyRepositoryFactory;
import ru.alrevo.di.other.ToolsComponent;
import ru.alrevo.di.other.ToolsModule;
import ru.alrevo.di.other.ToolsModule_ProvideAccountManagerFactory;
import ru.alrevo.di.other.ToolsModule_ProvideChatManagerFactory;
import ru.alrevo.di.other.ToolsModule_ProvideClientDetailsUseCaseFactory;
import ru.alrevo.di.other.ToolsModule_ProvideCodePresenterFactory;
import ru.alrevo.di.other.ToolsModule_ProvideContactsPresenterFactory;
import ru.alrevo.di.other.ToolsModule_ProvideGeeTestInteractorFactory;
import ru.alrevo.di.other.ToolsModule_ProvideModelManagerFactory;
import ru.alrevo.di.other.ToolsModule_ProvideNetworkInfoFactory;
import ru.alrevo.di.other.ToolsModule_ProvideNewToolsRepositoryFactory;
import ru.alrevo.di.other.ToolsModule_ProvideToolsRepositoryFactory;
import ru.alrevo.di.other.ToolsModule_ProvideZendeskSmoochUseCaseFactory;
import ru.alrevo.di.other.ToolsNetworkModule;
import ru.alrevo.di.other.ToolsNetworkModule_ProvideAuthCheckerFactory;
import ru.alrevo.di.other.ToolsNetworkModule_ProvideClientVerificationInfoManagerFactory;
import ru.alrevo.di.other.ToolsNetworkModule_ProvideGeeTestCaptchaServiceFactory;
import ru.alrevo.di.other.ToolsNetworkModule_ProvideNetworkConfigFactory;
import ru.alrevo.di.other.ToolsNetworkModule_ProvideRetrofitJsonFactory;
import ru.alrevo.di.other.ToolsNetworkModule_ProvideServiceFactory;
import ru.alrevo.di.other.ToolsNetworkModule_ProvideToolsApiFactory;
import ru.alrevo.di.payment.PayNetworkModule;
import ru.alrevo.di.payment.PayNetworkModule_ProvideAuthCheckerFactory;
import ru.alrevo.di.payment.PayNetworkModule_ProvideErrorObservableFactory;
import ru.alrevo.di.payment.PayNetworkModule_ProvideNetworkConfigFactory;
import ru.alrevo.di.payment.PayNetworkModule_ProvideNetworkManagerFactory;
import ru.alrevo.di.payment.PayNetworkModule_ProvidePayServiceFactory;
import ru.alrevo.di.payment.PayNetworkModule_ProvidePaytureServiceFactory;
import ru.alrevo.di.payment.PayNetworkModule_ProvideRetrofitJsonFactory;
import ru.alrevo.di.payment.PayNetworkModule_ProvideRetrofitXmlFactory;
import ru.alrevo.di.payment.PaymentComponent;
import ru.alrevo.di.payment.main.PayModule;
import ru.alrevo.di.payment.main.PayModule_ProvideActivityPresenterFactory;
import ru.alrevo.di.payment.main.PayModule_ProvideAddCardFragmentPresenterFactory;
import ru.alrevo.di.payment.main.PayModule_ProvideCalcFragmentPresenterFactory;
import ru.alrevo.di.payment.main.PayModule_ProvideCardsListFragmentPresenterFactory;
import ru.alrevo.di.payment.main.PayModule_ProvideDocUploadFragmentPresenterFactory;
import ru.alrevo.di.payment.main.PayModule_ProvideHistoryPresenterFactory;
import ru.alrevo.di.payment.main.PayModule_ProvideModelManagerFactory;
import ru.alrevo.di.payment.main.PayModule_ProvideMoneyTransactionFormManagerFactory;
import ru.alrevo.di.payment.main.PayModule_ProvidePersonalAccountManagerFactory;
import ru.alrevo.di.payment.main.PayModule_ProvideWebviewPresenterFactory;
import ru.alrevo.di.personal_account.AccountComponent;
import ru.alrevo.di.personal_account.AuthModule;
import ru.alrevo.di.personal_account.AuthModule_ProvideAuthRouterFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvideCaptchaPresenterFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvideChPassCodePresenterFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvideChPassInteractorFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvideChPassPresenterFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvideFgPassCodePresenterFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvideFgPassInteractorFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvideFgPassPresenterFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvideLoginPassInteractorFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvideLoginPassPresenterFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvideNetworkInfoFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvidePersonalAccountManagerFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvidePinCodeInteractorFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvidePincodePresenterFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvideRegSuccessPresenterFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvideSecondStepInteractorFactory;
import ru.alrevo.di.personal_account.AuthModule_ProvideSecondStepPresenterFactory;
import ru.alrevo.di.personal_account.AuthNetworkModule;
import ru.alrevo.di.personal_account.AuthNetworkModule_ProvideAuthServiceFactory;
import ru.alrevo.di.personal_account.AuthNetworkModule_ProvideRetrofitFactory;
import ru.alrevo.di.personal_account.RegModule;
import ru.alrevo.di.personal_account.RegModule_ProvideCredentialInteractorFactory;
import ru.alrevo.di.personal_account.RegModule_ProvideFlonDialogPresenterFactory;
import ru.alrevo.di.personal_account.RegModule_ProvideGeeTestInteractorFactory;
import ru.alrevo.di.personal_account.RegModule_ProvidePdfPresenterFactory;
import ru.alrevo.di.personal_account.RegModule_ProvideRegistrationCodePresenterFactory;
import ru.alrevo.di.personal_account.RegModule_UserCredentialPresenterFactory;
import ru.alrevo.di.personal_account.RegNetworkModule;
import ru.alrevo.di.personal_account.RegNetworkModule_ProvideCaptchaServiceFactory;
import ru.alrevo.di.personal_account.RegNetworkModule_ProvideRegServiceFactory;
import ru.alrevo.di.personal_account.RegNetworkModule_ProvideRetrofitFactory;
import ru.alrevo.di.regfull.RegFullComponent;
import ru.alrevo.di.regfull.RegFullModule;
import ru.alrevo.di.regfull.RegFullModule_ProvideRegFullApiFactory;
import ru.alrevo.di.regfull.RegFullModule_ProvideRegFullRepositoryFactory;
import ru.alrevo.di.regfull.RegFullModule_ProvideRetrofitFactory;
import ru.alrevo.domain.usecase.ChatDataUseCase;
import ru.alrevo.domain.usecase.ClientDetailsUseCase;
import ru.alrevo.money_transaction_form.activity.TransactionFormActivity;
import ru.alrevo.money_transaction_form.activity.TransactionFormActivity_MembersInjector;
import ru.alrevo.money_transaction_form.manager.MoneyTransactionFormManager;
import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkManager;
import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkService;
import ru.alrevo.money_transaction_form.persistence.TransactionPartyPersistence;
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository;
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository;
import ru.alrevo.money_transaction_form.repository.field.FieldValidationRepository;
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository;
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository;
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository;
import ru.alrevo.money_transaction_form.ui.account.AccountSelectionViewModel;
import ru.alrevo.money_transaction_form.ui.account.AccountSelectionViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.bank_transfer_details.BankTransferDetailsViewModel;
import ru.alrevo.money_transaction_form.ui.bank_transfer_details.BankTransferDetailsViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.confirmationcode.ConfirmationCodeViewModel;
import ru.alrevo.money_transaction_form.ui.confirmationcode.ConfirmationCodeViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.dataconfirmation.DataConfirmationViewModel;
import ru.alrevo.money_transaction_form.ui.dataconfirmation.DataConfirmationViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.field.filling.FormFillingViewModel;
import ru.alrevo.money_transaction_form.ui.field.filling.FormFillingViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.field.main.AdditionalFieldListViewModel;
import ru.alrevo.money_transaction_form.ui.field.main.AdditionalFieldListViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.method.currency.CurrencySelectionViewModel;
import ru.alrevo.money_transaction_form.ui.method.currency.CurrencySelectionViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.method.currency.mediator.CurrencyMediator;
import ru.alrevo.money_transaction_form.ui.method.external.ExternalMethodSelectionViewModel;
import ru.alrevo.money_transaction_form.ui.method.external.ExternalMethodSelectionViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.method.internal.InternalMethodSelectionViewModel;
import ru.alrevo.money_transaction_form.ui.method.internal.InternalMethodSelectionViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.method.main.MainMethodSelectionViewModel;
import ru.alrevo.money_transaction_form.ui.method.main.MainMethodSelectionViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.paymentredirect.PaymentRedirectViewModel;
import ru.alrevo.money_transaction_form.ui.paymentredirect.PaymentRedirectViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.sum.TransactionWarningViewModel;
import ru.alrevo.money_transaction_form.ui.sum.TransactionWarningViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.sum.deposit.DepositSumInputViewModel;
import ru.alrevo.money_transaction_form.ui.sum.deposit.DepositSumInputViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.sum.transfer.TransferSumInputViewModel;
import ru.alrevo.money_transaction_form.ui.sum.transfer.TransferSumInputViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.sum.withdrawal.WithdrawalSumInputViewModel;
import ru.alrevo.money_transaction_form.ui.sum.withdrawal.WithdrawalSumInputViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.summary.TransactionCompletedViewModel;
import ru.alrevo.money_transaction_form.ui.summary.TransactionCompletedViewModel_Factory;
import ru.alrevo.money_transaction_form.ui.webview.WebViewViewModel;
import ru.alrevo.money_transaction_form.ui.webview.WebViewViewModel_Factory;
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationPrefs;
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationService;
import ru.alrevo.new_compose_screens.authorization.data.RegistrationService;
import ru.alrevo.new_compose_screens.authorization.data.TradingAccountParamsService;
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationComponent;
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationModule;
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationModule_ProvideAccountManagerFactory;
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationModule_ProvideAuthorizationServiceFactory;
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationModule_ProvideCaptchaHandlerFactory;
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationModule_ProvideCaptchaServiceFactory;
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationModule_ProvideGeeTestInteractorFactory;
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationModule_ProvideNetworkInfoFactory;
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationModule_ProvideRegistrationServiceFactory;
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationModule_ProvideRetrofitFactory;
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationModule_ProvideTradingAccountParamsServiceFactory;
import ru.alrevo.new_compose_screens.authorization.domain.ChangeTradingAccountParamsUseCase;
import ru.alrevo.new_compose_screens.authorization.domain.ChangeTradingAccountParamsUseCaseImpl;
import ru.alrevo.new_compose_screens.authorization.domain.ChangeTradingAccountParamsUseCaseImpl_Factory;
import ru.alrevo.new_compose_screens.authorization.domain.FastAuthUseCase;
import ru.alrevo.new_compose_screens.authorization.domain.FastAuthUseCaseImpl;
import ru.alrevo.new_compose_screens.authorization.domain.FastAuthUseCaseImpl_Factory;
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase;
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCaseImpl;
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCaseImpl_Factory;
import ru.alrevo.new_compose_screens.authorization.domain.OpenTradingAccountUseCase;
import ru.alrevo.new_compose_screens.authorization.domain.OpenTradingAccountUseCaseImpl;
import ru.alrevo.new_compose_screens.authorization.domain.OpenTradingAccountUseCaseImpl_Factory;
import ru.alrevo.new_compose_screens.authorization.domain.ResetPasswordUseCase;
import ru.alrevo.new_compose_screens.authorization.domain.ResetPasswordUseCaseImpl;
import ru.alrevo.new_compose_screens.authorization.domain.ResetPasswordUseCaseImpl_Factory;
import ru.alrevo.new_compose_screens.authorization.presentation.fast_auth.FastAuthViewModel;
import ru.alrevo.new_compose_screens.authorization.presentation.fast_auth.FastAuthViewModel_Factory;
import ru.alrevo.new_compose_screens.authorization.presentation.login_registration.LoginRegistrationViewModel;
import ru.alrevo.new_compose_screens.authorization.presentation.login_registration.LoginRegistrationViewModel_Factory;
import ru.alrevo.new_compose_screens.authorization.presentation.name_transcription.NameTranscriptionViewModel;
import ru.alrevo.new_compose_screens.authorization.presentation.name_transcription.NameTranscriptionViewModel_Factory;
import ru.alrevo.new_compose_screens.authorization.presentation.receive_code.ReceiveCodeViewModel;
import ru.alrevo.new_compose_screens.authorization.presentation.receive_code.ReceiveCodeViewModel_Factory;
import ru.alrevo.new_compose_screens.authorization.presentation.registration_completed.RegistrationCompletedViewModel;
import ru.alrevo.new_compose_screens.authorization.presentation.registration_completed.RegistrationCompletedViewModel_Factory;
import ru.alrevo.new_compose_screens.authorization.presentation.reset_password.ResetPasswordViewModel;
import ru.alrevo.new_compose_screens.authorization.presentation.reset_password.ResetPasswordViewModel_Factory;
import ru.alrevo.new_compose_screens.authorization.presentation.two_factor_auth.TwoFactorAuthViewModel;
import ru.alrevo.new_compose_screens.authorization.presentation.two_factor_auth.TwoFactorAuthViewModel_Factory;
import ru.alrevo.new_compose_screens.document_center.data.DocumentCenterService;
import ru.alrevo.new_compose_screens.document_center.di.DocumentCenterComponent;
import ru.alrevo.new_compose_screens.document_center.di.DocumentCenterModule;
import ru.alrevo.new_compose_screens.document_center.di.DocumentCenterModule_ProvideDocumentCenterServiceFactory;
import ru.alrevo.new_compose_screens.document_center.di.DocumentCenterModule_ProvideNetworkInfoFactory;
import ru.alrevo.new_compose_screens.document_center.di.DocumentCenterModule_ProvideRetrofitFactory;
import ru.alrevo.new_compose_screens.document_center.domain.DocumentCenterUseCase;
import ru.alrevo.new_compose_screens.document_center.domain.DocumentCenterUseCaseImpl;
import ru.alrevo.new_compose_screens.document_center.domain.DocumentCenterUseCaseImpl_Factory;
import ru.alrevo.new_compose_screens.document_center.presentation.document_details.DocumentDetailsViewModel;
import ru.alrevo.new_compose_screens.document_center.presentation.document_details.DocumentDetailsViewModel_Factory;
import ru.alrevo.new_compose_screens.document_center.presentation.documents_main.DocumentsMainViewModel;
import ru.alrevo.new_compose_screens.document_center.presentation.documents_main.DocumentsMainViewModel_Factory;
import ru.alrevo.new_compose_screens.document_center.presentation.payment_details.PaymentDetailsViewModel;
import ru.alrevo.new_compose_screens.document_center.presentation.payment_details.PaymentDetailsViewModel_Factory;
import ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details.PaymentDocumentDetailsViewModel;
import ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details.PaymentDocumentDetailsViewModel_Factory;
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsViewModel;
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsViewModel_Factory;
import ru.alrevo.new_compose_screens.payment_methods.data.PaymentMethodsService;
import ru.alrevo.new_compose_screens.payment_methods.di.PaymentMethodsComponent;
import ru.alrevo.new_compose_screens.payment_methods.di.PaymentMethodsModule;
import ru.alrevo.new_compose_screens.payment_methods.di.PaymentMethodsModule_ProvideNetworkInfoFactory;
import ru.alrevo.new_compose_screens.payment_methods.di.PaymentMethodsModule_ProvidePaymentMethodServiceFactory;
import ru.alrevo.new_compose_screens.payment_methods.di.PaymentMethodsModule_ProvideRetrofitFactory;
import ru.alrevo.new_compose_screens.payment_methods.domain.EWalletsTypesUseCase;
import ru.alrevo.new_compose_screens.payment_methods.domain.EWalletsTypesUseCaseImpl;
import ru.alrevo.new_compose_screens.payment_methods.domain.EWalletsTypesUseCaseImpl_Factory;
import ru.alrevo.new_compose_screens.payment_methods.domain.PaymentMethodsUseCase;
import ru.alrevo.new_compose_screens.payment_methods.domain.PaymentMethodsUseCaseImpl;
import ru.alrevo.new_compose_screens.payment_methods.domain.PaymentMethodsUseCaseImpl_Factory;
import ru.alrevo.new_compose_screens.payment_methods.presentation.e_wallets_list.EWalletsListViewModel;
import ru.alrevo.new_compose_screens.payment_methods.presentation.e_wallets_list.EWalletsListViewModel_Factory;
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_method_upload.PaymentMethodUploadViewModel;
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_method_upload.PaymentMethodUploadViewModel_Factory;
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details.PaymentMethodsDetailsViewModel;
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details.PaymentMethodsDetailsViewModel_Factory;
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main.PaymentMethodsMainViewModel;
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main.PaymentMethodsMainViewModel_Factory;
import ru.alrevo.payment.activity.dialog.DialogHistoryActivity;
import ru.alrevo.payment.activity.dialog.DialogHistoryActivity_MembersInjector;
import ru.alrevo.payment.activity.main.PayActivity;
import ru.alrevo.payment.activity.main.PayActivity_MembersInjector;
import ru.alrevo.payment.activity.webview.WebViewActivity;
import ru.alrevo.payment.activity.webview.WebViewActivity_MembersInjector;
import ru.alrevo.payment.fragment.AddCardFragment;
import ru.alrevo.payment.fragment.AddCardFragment_MembersInjector;
import ru.alrevo.payment.fragment.CalculateFragment;
import ru.alrevo.payment.fragment.CalculateFragment_MembersInjector;
import ru.alrevo.payment.fragment.CardsListFragment;
import ru.alrevo.payment.fragment.CardsListFragment_MembersInjector;
import ru.alrevo.payment.fragment.DocUploadFragment;
import ru.alrevo.payment.fragment.DocUploadFragment_MembersInjector;
import ru.alrevo.payment.fragment.dialog.HistoryBottomSheetDialog;
import ru.alrevo.payment.fragment.dialog.HistoryBottomSheetDialog_MembersInjector;
import ru.alrevo.payment.model.IPayModelManager;
import ru.alrevo.payment.model.network.ErrorCode;
import ru.alrevo.payment.mvp.IAddCardFragmentPresenter;
import ru.alrevo.payment.mvp.ICalculateFragmentPresenter;
import ru.alrevo.payment.mvp.ICardsListFragmentPresenter;
import ru.alrevo.payment.mvp.IDocUploadFragmentPresenter;
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter;
import ru.alrevo.payment.mvp.activity.IWebViewActivityPresenter;
import ru.alrevo.payment.mvp.dialogs.IPayHistoryFragmentPresenter;
import ru.alrevo.payment.network.IPayService;
import ru.alrevo.payment.network.IPaytureService;
import ru.alrevo.payment.network.manager.IPaymentNetworkManager;
import ru.alrevo.personal_account.common.AccountActivity;
import ru.alrevo.personal_account.common.AccountActivity_MembersInjector;
import ru.alrevo.personal_account.common.manager.AccountManager;
import ru.alrevo.personal_account.common.manager.AccountManager_MembersInjector;
import ru.alrevo.personal_account.common.network.AccountNetConfig;
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter;
import ru.alrevo.personal_account.components.authorization.captcha.CaptchaController;
import ru.alrevo.personal_account.components.authorization.captcha.CaptchaController_MembersInjector;
import ru.alrevo.personal_account.components.authorization.captcha.ICaptchaPresenter;
import ru.alrevo.personal_account.components.authorization.change_pass.forced.ChPassInteractor;
import ru.alrevo.personal_account.components.authorization.change_pass.forced.change.ChPassController;
import ru.alrevo.personal_account.components.authorization.change_pass.forced.change.ChPassController_MembersInjector;
import ru.alrevo.personal_account.components.authorization.change_pass.forced.change.IChPassPresenter;
import ru.alrevo.personal_account.components.authorization.change_pass.forced.code.ChPassCodeController;
import ru.alrevo.personal_account.components.authorization.change_pass.forced.code.ChPassCodeController_MembersInjector;
import ru.alrevo.personal_account.components.authorization.change_pass.forced.code.IChPassCodePresenter;
import ru.alrevo.personal_account.components.authorization.change_pass.reset.IResetPassPresenter;
import ru.alrevo.personal_account.components.authorization.change_pass.reset.ResetPassController;
import ru.alrevo.personal_account.components.authorization.change_pass.reset.ResetPassController_MembersInjector;
import ru.alrevo.personal_account.components.authorization.change_pass.reset.code.IResetPassCodePresenter;
import ru.alrevo.personal_account.components.authorization.change_pass.reset.code.ResetPassCodeController;
import ru.alrevo.personal_account.components.authorization.change_pass.reset.code.ResetPassCodeController_MembersInjector;
import ru.alrevo.personal_account.components.authorization.change_pass.reset.code.ResetPassCodeInteractor;
import ru.alrevo.personal_account.components.authorization.common.network.IAuthService;
import ru.alrevo.personal_account.components.authorization.end_auth.EndController;
import ru.alrevo.personal_account.components.authorization.end_auth.EndController_MembersInjector;
import ru.alrevo.personal_account.components.authorization.login_pass.ILoginPassPresenter;
import ru.alrevo.personal_account.components.authorization.login_pass.LoginPassController;
import ru.alrevo.personal_account.components.authorization.login_pass.LoginPassController_MembersInjector;
import ru.alrevo.personal_account.components.authorization.login_pass.LoginPassInteractor;
import ru.alrevo.personal_account.components.authorization.pin_finger.IPincodePresenter;
import ru.alrevo.personal_account.components.authorization.pin_finger.PinFingerController;
import ru.alrevo.personal_account.components.authorization.pin_finger.PinFingerController_MembersInjector;
import ru.alrevo.personal_account.components.authorization.pin_finger.PinFingerInteractor;
import ru.alrevo.personal_account.components.authorization.second_step.ISecondStepPresenter;
import ru.alrevo.personal_account.components.authorization.second_step.SecondStepController;
import ru.alrevo.personal_account.components.authorization.second_step.SecondStepController_MembersInjector;
import ru.alrevo.personal_account.components.authorization.second_step.SecondStepInteractor;
import ru.alrevo.personal_account.components.geetest.CaptchaHandler;
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor;
import ru.alrevo.personal_account.components.geetest.GeeTestNetworkService;
import ru.alrevo.personal_account.components.registration.common.RegistrationInteractor;
import ru.alrevo.personal_account.components.registration.common.network.IRegService;
import ru.alrevo.personal_account.components.registration.flon_dialog.FlonDialogController;
import ru.alrevo.personal_account.components.registration.flon_dialog.FlonDialogController_MembersInjector;
import ru.alrevo.personal_account.components.registration.flon_dialog.FlonDialogPresenter;
import ru.alrevo.personal_account.components.registration.reg_code.IRegistrationCodePresenter;
import ru.alrevo.personal_account.components.registration.reg_code.RegistrationCodeController;
import ru.alrevo.personal_account.components.registration.reg_code.RegistrationCodeController_MembersInjector;
import ru.alrevo.personal_account.components.registration.reg_complete.RegSuccessController;
import ru.alrevo.personal_account.components.registration.reg_complete.RegSuccessController_MembersInjector;
import ru.alrevo.personal_account.components.registration.reg_complete.RegSuccessPresenter;
import ru.alrevo.personal_account.components.registration.user_credential.IUCredentialPresenter;
import ru.alrevo.personal_account.components.registration.user_credential.UCredentialController;
import ru.alrevo.personal_account.components.registration.user_credential.UCredentialController_MembersInjector;
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.widget.IPdfDocumentPresenter;
import ru.alrevo.personal_account.components.registration.widget.user_credential.AbstractCredentialWidget_MembersInjector;
import ru.alrevo.personal_account.components.registration.widget.user_credential.agreement.AgreementWidget;
import ru.alrevo.personal_account.components.registration.widget.user_credential.birthdate.BirthDateWidget;
import ru.alrevo.personal_account.components.registration.widget.user_credential.country_city.CountryCityWidget;
import ru.alrevo.personal_account.components.registration.widget.user_credential.country_city.CountryCityWidget_MembersInjector;
import ru.alrevo.personal_account.components.registration.widget.user_credential.email.EmailWidget;
import ru.alrevo.personal_account.components.registration.widget.user_credential.flon.FLOnWidget;
import ru.alrevo.personal_account.components.registration.widget.user_credential.partner_id.PartnerIdWidget;
import ru.alrevo.personal_account.components.registration.widget.user_credential.password.PasswordWidget;
import ru.alrevo.personal_account.components.registration.widget.user_credential.phone.PhoneWidget;
import ru.alrevo.personal_account.regfull.RegFullVewModel;
import ru.alrevo.personal_account.regfull.RegFullVewModel_Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSdkComponent {
  // Private, so the graph can only be started through builder(); the outer class itself holds no
  // state.
  private DaggerSdkComponent() {
  }

  // Each call starts a new builder. Each component built from it owns a separate set of cached
  // objects, including its own AlrevoSdk binding.
  public static SdkComponent.Builder builder() {
    return new Builder();
  }

  // Collects module instances until build() runs. SdkModule has no default, so build() fails
  // without it. The other four modules are created with their no-argument constructors when left
  // unset.
  private static final class Builder implements SdkComponent.Builder {
    /**
     * Stays null until sdkModule() is called, and build() refuses to go on while it is still null.
     */
    private SdkModule sdkModule;

    private SdkNetworkModule sdkNetworkModule;

    private MobstatModule mobstatModule;

    private MobstatNetworkModule mobstatNetworkModule;

    private StartupUpdaterModule startupUpdaterModule;

    @Override
    public Builder sdkModule(SdkModule sdkModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null argument fails
      // right here and never leaves the field empty for a default to replace later. Calling the
      // setter again replaces the module stored earlier.
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    @Override
    public Builder sdkNetworkModule(SdkNetworkModule sdkNetworkModule) {
      this.sdkNetworkModule = Preconditions.checkNotNull(sdkNetworkModule);
      return this;
    }

    @Override
    public Builder statModule(MobstatModule statModule) {
      // The setter named statModule fills the mobstatModule field. Each setter here writes exactly
      // one field, even where the names differ.
      this.mobstatModule = Preconditions.checkNotNull(statModule);
      return this;
    }

    @Override
    public Builder statNetworkModule(MobstatNetworkModule statNetworkModule) {
      this.mobstatNetworkModule = Preconditions.checkNotNull(statNetworkModule);
      return this;
    }

    @Override
    public Builder statDomainUpdater(StartupUpdaterModule statDomainUpdater) {
      // The setter named statDomainUpdater fills startupUpdaterModule, which later feeds only the
      // domain updater provider.
      this.startupUpdaterModule = Preconditions.checkNotNull(statDomainUpdater);
      return this;
    }

    @Override
    public SdkComponent build() {
      // Throws IllegalStateException when sdkModule() was never called. This is the one required
      // module, since the root's SDK, context, Gson, preference and app-config providers are all
      // created from it.
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      // Defaults are created only for modules still null, so a module passed through a setter is
      // always kept.
      if (sdkNetworkModule == null) {
        this.sdkNetworkModule = new SdkNetworkModule();
      }
      if (mobstatModule == null) {
        this.mobstatModule = new MobstatModule();
      }
      if (mobstatNetworkModule == null) {
        this.mobstatNetworkModule = new MobstatNetworkModule();
      }
      if (startupUpdaterModule == null) {
        this.startupUpdaterModule = new StartupUpdaterModule();
      }
      // The builder keeps its fields after this call. Calling build() again therefore yields a
      // second root that reuses these same module objects, but starts with empty caches and its
      // own AlrevoSdk binding.
      return new SdkComponentImpl(sdkModule, sdkNetworkModule, mobstatModule, mobstatNetworkModule, startupUpdaterModule);
    }
  }

  // Root graph. Every subcomponent implementation reads this class's provider fields directly, so
  // the objects it caches are shared by every subcomponent built from this root: the preference
  // repository, AppConfig, both Gsons, the context and AlrevoSdk.
  private static final class SdkComponentImpl implements SdkComponent {
    /**
     * Self-reference handed to each subcomponent builder, so the built subcomponent can read this
     * root's providers.
     */
    private final SdkComponentImpl sdkComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck. Each cached Retrofit in this root or in a subcomponent calls the
     * module method again when it is first created. Whether those calls yield one client or
     * several is up to SdkNetworkModule.
     */
    private Provider<OkHttpClient> provideOkClientProvider;

    /**
     * Cached context. It feeds the preference repository, the authorization prefs, the proxy
     * manager, the action handler, the session-expired handler, and presenters and view models in
     * several subcomponents.
     */
    private Provider<Context> provideContext$sdk_alrevoReleaseProvider;

    /**
     * Cached AlrevoSdk binding. Network configs, account managers, AppConfig and many view models
     * across the file are created from it.
     */
    private Provider<AlrevoSdk> provideSdk$sdk_alrevoReleaseProvider;

    /**
     * Built from the AlrevoSdk binding. Only the mobstat Retrofit reads it.
     */
    private Provider<MobstatNetConfig> provideStatNetConfigProvider;

    /**
     * Default Gson, shared by both mobstat Retrofits, the preference repository, the stat
     * presenter, the field validation repository and most feature Retrofits. The auth and
     * authorization Retrofits take the custom Gson instead, and the document-center and
     * payment-methods Retrofits are given no Gson.
     */
    private Provider<Gson> provideGson$sdk_alrevoReleaseProvider;

    private Provider<Retrofit> retrofitProvider;

    /**
     * Mobstat service created from retrofitProvider. The stat interactor is its only reader.
     */
    private Provider<IMobstatService> provideAuthServiceProvider;

    /**
     * Read only by the device register service provider just below it.
     */
    private Provider<Retrofit> provideRegisterServiceRetrofitProvider;

    private Provider<IDeviceRegisterService> provideDeviceRegisterServiceProvider;

    /**
     * Combines the mobstat service with the device register service. The stat presenter is its
     * only consumer.
     */
    private Provider<MobstatInteractor> provideStatInteractorProvider;

    /**
     * AppConfig created from the AlrevoSdk binding and cached once per root. It is the binding
     * read most widely across the subcomponents, reaching interactors, presenters, repositories,
     * widgets and view models, so they all see one config object.
     */
    private Provider<AppConfig> provideAppInfoProvider;

    /**
     * Preference repository cached once per root. Every controller, widget and presenter that
     * receives it holds the same object, so a value written through one is read back through the
     * others.
     */
    private Provider<PreferenceRepository> providePreferenceRepository$sdk_alrevoReleaseProvider;

    /**
     * Only injectAlrevoSdk reads it, both here and in AccountComponentImpl. Both paths get the
     * same presenter.
     */
    private Provider<MobstatPresenter> provideStatPresenterProvider;

    /**
     * Created from the context. It goes to AlrevoSdk, to the fast-auth and login-register use
     * cases, and to the fast-auth view model.
     */
    private Provider<AuthorizationPrefs> provideAuthorizationPrefsProvider;

    /**
     * Created from the AlrevoSdk binding, the context and the preference repository. Only
     * AlrevoSdk injection reads it.
     */
    private Provider<SdkActionHandler> provideIncomingActionHandler$sdk_alrevoReleaseProvider;

    /**
     * Because it is cached, AlrevoSdk and the domain updater end up holding the same proxy
     * manager.
     */
    private Provider<ProxyManager> provideProxyManager$sdk_alrevoReleaseProvider;

    /**
     * Created from AppConfig. The domain updater and the payment web-view presenter share it.
     */
    private Provider<BaseAppPerformance> provideAppPerformanceProvider;

    /**
     * Created from the proxy manager, AppConfig and the performance tracker. Only AlrevoSdk
     * injection reads it.
     */
    private Provider<SdkStartupUpdater> provideDomainUpdaterProvider;

    /**
     * Second Gson, read only by the auth Retrofit in AccountComponentImpl and the Retrofit in
     * AuthorizationComponentImpl.
     */
    private Provider<Gson> provideCustomGson$sdk_alrevoReleaseProvider;

    /**
     * Created from the context and the AlrevoSdk binding. It reaches both RegFull repositories,
     * the document-center use case and the two payment-methods use cases.
     */
    private Provider<SessionExpiredHandler> provideSessionExpiredHandler$sdk_alrevoReleaseProvider;

    private SdkComponentImpl(SdkModule sdkModuleParam, SdkNetworkModule sdkNetworkModuleParam,
        MobstatModule mobstatModuleParam, MobstatNetworkModule mobstatNetworkModuleParam,
        StartupUpdaterModule startupUpdaterModuleParam) {

      // All wiring happens at construction. No module method runs until the first get on a
      // provider, so building the root creates no SDK objects.
      initialize(sdkModuleParam, sdkNetworkModuleParam, mobstatModuleParam, mobstatNetworkModuleParam, startupUpdaterModuleParam);

    }

    /**
     * Each Factory.create call captures the provider objects it is given, not the fields. Every
     * line must therefore come after the lines that assign the providers it reads. Moved above
     * them, it would hand a null provider to a factory, and the failure would only show at the
     * first get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SdkModule sdkModuleParam,
        final SdkNetworkModule sdkNetworkModuleParam, final MobstatModule mobstatModuleParam,
        final MobstatNetworkModule mobstatNetworkModuleParam,
        final StartupUpdaterModule startupUpdaterModuleParam) {
      // The AlrevoSdk binding goes first, since the stat config, the register-service Retrofit,
      // AppConfig, the action handler and the session-expired handler below all capture it.
      this.provideSdk$sdk_alrevoReleaseProvider = DoubleCheck.provider(SdkModule_ProvideSdk$sdk_alrevoReleaseFactory.create(sdkModuleParam));
      this.provideOkClientProvider = SdkNetworkModule_ProvideOkClientFactory.create(sdkNetworkModuleParam);
      this.provideStatNetConfigProvider = DoubleCheck.provider(MobstatModule_ProvideStatNetConfigFactory.create(mobstatModuleParam, provideSdk$sdk_alrevoReleaseProvider));
      // One default Gson is cached per root. Both mobstat Retrofits, the preference repository and
      // the stat presenter receive the same instance.
      this.provideGson$sdk_alrevoReleaseProvider = DoubleCheck.provider(SdkModule_ProvideGson$sdk_alrevoReleaseFactory.create(sdkModuleParam));
      // This Retrofit uses MobstatNetConfig, while the register-service Retrofit below takes the
      // AlrevoSdk directly. The two are cached separately.
      this.retrofitProvider = DoubleCheck.provider(MobstatNetworkModule_RetrofitFactory.create(mobstatNetworkModuleParam, provideOkClientProvider, provideStatNetConfigProvider, provideGson$sdk_alrevoReleaseProvider));
      // Cached service. Its first get builds the mobstat Retrofit, which in turn pulls a client,
      // the stat net config and the Gson.
      this.provideAuthServiceProvider = DoubleCheck.provider(MobstatNetworkModule_ProvideAuthServiceFactory.create(mobstatNetworkModuleParam, retrofitProvider));
      this.provideRegisterServiceRetrofitProvider = DoubleCheck.provider(MobstatNetworkModule_ProvideRegisterServiceRetrofitFactory.create(mobstatNetworkModuleParam, provideOkClientProvider, provideSdk$sdk_alrevoReleaseProvider, provideGson$sdk_alrevoReleaseProvider));
      this.provideDeviceRegisterServiceProvider = DoubleCheck.provider(MobstatNetworkModule_ProvideDeviceRegisterServiceFactory.create(mobstatNetworkModuleParam, provideRegisterServiceRetrofitProvider));
      // The interactor's first get resolves both services, and so both Retrofits, even if only one
      // service is used later.
      this.provideStatInteractorProvider = DoubleCheck.provider(MobstatModule_ProvideStatInteractorFactory.create(mobstatModuleParam, provideAuthServiceProvider, provideDeviceRegisterServiceProvider));
      // AppConfig is created from the AlrevoSdk binding, not the context, so its first read also
      // resolves the SDK provider.
      this.provideAppInfoProvider = DoubleCheck.provider(SdkModule_ProvideAppInfoFactory.create(sdkModuleParam, provideSdk$sdk_alrevoReleaseProvider));
      // Assigned here, before the preference repository, authorization prefs, action handler,
      // proxy manager and session-expired handler that capture it on the following lines.
      this.provideContext$sdk_alrevoReleaseProvider = DoubleCheck.provider(SdkModule_ProvideContext$sdk_alrevoReleaseFactory.create(sdkModuleParam));
      this.providePreferenceRepository$sdk_alrevoReleaseProvider = DoubleCheck.provider(SdkModule_ProvidePreferenceRepository$sdk_alrevoReleaseFactory.create(sdkModuleParam, provideContext$sdk_alrevoReleaseProvider, provideGson$sdk_alrevoReleaseProvider));
      // Takes four providers assigned above. If DoubleCheck's get throws while building it,
      // nothing is cached and the next get tries again.
      this.provideStatPresenterProvider = DoubleCheck.provider(MobstatModule_ProvideStatPresenterFactory.create(mobstatModuleParam, provideStatInteractorProvider, provideAppInfoProvider, providePreferenceRepository$sdk_alrevoReleaseProvider, provideGson$sdk_alrevoReleaseProvider));
      this.provideAuthorizationPrefsProvider = DoubleCheck.provider(SdkModule_ProvideAuthorizationPrefsFactory.create(sdkModuleParam, provideContext$sdk_alrevoReleaseProvider));
      // The action handler captures the SDK, context and preference providers, all assigned
      // earlier in this method.
      this.provideIncomingActionHandler$sdk_alrevoReleaseProvider = DoubleCheck.provider(SdkModule_ProvideIncomingActionHandler$sdk_alrevoReleaseFactory.create(sdkModuleParam, provideSdk$sdk_alrevoReleaseProvider, provideContext$sdk_alrevoReleaseProvider, providePreferenceRepository$sdk_alrevoReleaseProvider));
      this.provideProxyManager$sdk_alrevoReleaseProvider = DoubleCheck.provider(SdkModule_ProvideProxyManager$sdk_alrevoReleaseFactory.create(sdkModuleParam, provideContext$sdk_alrevoReleaseProvider));
      this.provideAppPerformanceProvider = DoubleCheck.provider(SdkModule_ProvideAppPerformanceFactory.create(sdkModuleParam, provideAppInfoProvider));
      // The domain updater depends on the proxy manager, AppConfig and performance providers, so
      // all three must already be assigned here.
      this.provideDomainUpdaterProvider = DoubleCheck.provider(StartupUpdaterModule_ProvideDomainUpdaterFactory.create(startupUpdaterModuleParam, provideProxyManager$sdk_alrevoReleaseProvider, provideAppInfoProvider, provideAppPerformanceProvider));
      // A separately cached Gson. No provider in this file receives it in place of the default
      // one, or the default in its place.
      this.provideCustomGson$sdk_alrevoReleaseProvider = DoubleCheck.provider(SdkModule_ProvideCustomGson$sdk_alrevoReleaseFactory.create(sdkModuleParam));
      // The last root provider. It is read only by subcomponents, which copy the reference when
      // they initialize.
      this.provideSessionExpiredHandler$sdk_alrevoReleaseProvider = DoubleCheck.provider(SdkModule_ProvideSessionExpiredHandler$sdk_alrevoReleaseFactory.create(sdkModuleParam, provideContext$sdk_alrevoReleaseProvider, provideSdk$sdk_alrevoReleaseProvider));
    }

    @Override
    public AlrevoSdk provideAlrevoSdk() {
      // Returns the cached AlrevoSdk; the module method runs at most once per component.
      return provideSdk$sdk_alrevoReleaseProvider.get();
    }

    @Override
    public void inject(AlrevoSdk alrevoSdk) {
      injectAlrevoSdk(alrevoSdk);
    }

    @Override
    public void inject(ConversionListenerImpl conversionListenerImpl) {
      injectConversionListenerImpl(conversionListenerImpl);
    }

    @Override
    public void inject(InstanceIDService instanceIDService) {
      injectInstanceIDService(instanceIDService);
    }

    /**
     * Sets nothing on the view, so the call returns without effect.
     */
    @Override
    public void inject(CurrencyTextView currencyTextView) {
    }

    /**
     * Like the accessors below, this returns a new builder on every call. Each component it builds
     * starts with empty caches of its own but reads this root's cached objects.
     */
    @Override
    public AccountComponent.Builder authComponentBuilder() {
      return new AccountComponentBuilder(sdkComponentImpl);
    }

    @Override
    public PaymentComponent.Builder payComponentBuilder() {
      return new PaymentComponentBuilder(sdkComponentImpl);
    }

    @Override
    public ToolsComponent.Builder toolsComponentBuilder() {
      return new ToolsComponentBuilder(sdkComponentImpl);
    }

    @Override
    public RegFullComponent.Builder regFullComponentBuilder() {
      return new RegFullComponentBuilder(sdkComponentImpl);
    }

    @Override
    public MoneyTransactionComponent.Builder moneyTransactionComponentBuilder() {
      return new MoneyTransactionComponentBuilder(sdkComponentImpl);
    }

    @Override
    public AuthorizationComponent.Builder authorizationComponentBuilder() {
      return new AuthorizationComponentBuilder(sdkComponentImpl);
    }

    @Override
    public DocumentCenterComponent.Builder documentCenterComponentBuilder() {
      return new DocumentCenterComponentBuilder(sdkComponentImpl);
    }

    @Override
    public PaymentMethodsComponent.Builder paymentMethodsComponentBuilder() {
      return new PaymentMethodsComponentBuilder(sdkComponentImpl);
    }

    /**
     * A new builder per call. The documents presenters, interactor and network stack are shared
     * only within one built component.
     */
    @Override
    public DocumentsComponent.Builder docComponentBuilder() {
      return new DocumentsComponentBuilder(sdkComponentImpl);
    }

    /**
     * Each get here is a first use, so injecting AlrevoSdk builds the mobstat presenter chain if
     * it is not built yet. That chain runs through its interactor, both mobstat services, their
     * two Retrofits and a client call. The same applies to the preference repository, action
     * handler, domain updater and proxy manager. Members are set in the order listed.
     */
    private AlrevoSdk injectAlrevoSdk(AlrevoSdk instance) {
      AlrevoSdk_MembersInjector.injectMobstat(instance, provideStatPresenterProvider.get());
      AlrevoSdk_MembersInjector.injectPrefRepository(instance, providePreferenceRepository$sdk_alrevoReleaseProvider.get());
      AlrevoSdk_MembersInjector.injectAuthorizationPrefs(instance, provideAuthorizationPrefsProvider.get());
      AlrevoSdk_MembersInjector.injectActionHandler(instance, provideIncomingActionHandler$sdk_alrevoReleaseProvider.get());
      AlrevoSdk_MembersInjector.injectDomainUpdater(instance, provideDomainUpdaterProvider.get());
      AlrevoSdk_MembersInjector.injectProxyManager(instance, provideProxyManager$sdk_alrevoReleaseProvider.get());
      return instance;
    }

    /**
     * Sets only the AlrevoSdk binding, so unlike AlrevoSdk injection it does not build the mobstat
     * chain.
     */
    private InstanceIDService injectInstanceIDService(InstanceIDService instance) {
      InstanceIDService_MembersInjector.injectSdk(instance, provideSdk$sdk_alrevoReleaseProvider.get());
      return instance;
    }

    /**
     * Gives the listener the root's cached preference repository, the same object AlrevoSdk holds.
     */
    private ConversionListenerImpl injectConversionListenerImpl(ConversionListenerImpl instance) {
      ConversionListenerImpl_MembersInjector.injectPrefRepo(instance, providePreferenceRepository$sdk_alrevoReleaseProvider.get());
      return instance;
    }
  }

  // Only AuthModule and AuthNetworkModule can be supplied, and each is created with its default
  // constructor when left unset.
  private static final class AccountComponentBuilder implements AccountComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private AuthModule authModule;

    private AuthNetworkModule authNetworkModule;

    private AccountComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public AccountComponentBuilder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    @Override
    public AccountComponentBuilder networkModule(AuthNetworkModule networkModule) {
      this.authNetworkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public AccountComponent build() {
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (authNetworkModule == null) {
        this.authNetworkModule = new AuthNetworkModule();
      }
      // RegModule and RegNetworkModule are always created fresh here, because the builder has no
      // setter for them. Registration wiring cannot be swapped through this builder.
      return new AccountComponentImpl(sdkComponentImpl, authModule, authNetworkModule, new RegModule(), new RegNetworkModule());
    }
  }

  // The login, PIN, second-step, captcha, password change and reset, and registration screens
  // share one set of cached presenters, interactors and two Retrofits per component. A controller
  // injected again from the same component gets the same presenter object.
  private static final class AccountComponentImpl implements AccountComponent {
    private final AccountComponentImpl accountComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    /**
     * Kept after construction because iPdfDocumentPresenter calls the module on every
     * UCredentialController injection, long after initialize has finished.
     */
    private final RegModule regModule;

    /**
     * Cached AccountNetConfig created from the AlrevoSdk binding. It configures both Retrofits and
     * is also passed to the login, change-password, reset-password and credential interactors.
     */
    private Provider<AccountNetConfig> provideNetworkInfoProvider;

    private Provider<IAuthService> provideAuthServiceProvider;

    private Provider<ILoginPassPresenter> provideLoginPassPresenterProvider;

    private Provider<LoginPassInteractor> provideLoginPassInteractorProvider;

    /**
     * One router per component, created with no inputs. It is shared by every presenter here and
     * by the account manager.
     */
    private Provider<IPersonalAccountRouter> provideAuthRouterProvider;

    private Provider<IResetPassCodePresenter> provideFgPassCodePresenterProvider;

    private Provider<ResetPassCodeInteractor> provideFgPassInteractorProvider;

    private Provider<RegistrationInteractor> provideCredentialInteractorProvider;

    /**
     * Created from the AlrevoSdk binding and the router. It is injected into AccountActivity,
     * EndController and RegSuccessController, and passed to the login and registration-code
     * presenters.
     */
    private Provider<AccountManager> providePersonalAccountManagerProvider;

    private Provider<ICaptchaPresenter> provideCaptchaPresenterProvider;

    private Provider<GeeTestNetworkService> provideCaptchaServiceProvider;

    /**
     * Built on the registration Retrofit. The login, second-step, reset-code and registration-code
     * presenters share this one interactor.
     */
    private Provider<GeeTestInteractor> provideGeeTestInteractorProvider;

    private Provider<IRegistrationCodePresenter> provideRegistrationCodePresenterProvider;

    private Provider<IResetPassPresenter> provideFgPassPresenterProvider;

    private Provider<ISecondStepPresenter> provideSecondStepPresenterProvider;

    private Provider<SecondStepInteractor> provideSecondStepInteractorProvider;

    private Provider<IPincodePresenter> providePincodePresenterProvider;

    private Provider<PinFingerInteractor> providePinCodeInteractorProvider;

    private Provider<IUCredentialPresenter> userCredentialPresenterProvider;

    private Provider<IRegService> provideRegServiceProvider;

    private Provider<IChPassPresenter> provideChPassPresenterProvider;

    private Provider<ChPassInteractor> provideChPassInteractorProvider;

    private Provider<IChPassCodePresenter> provideChPassCodePresenterProvider;

    private Provider<FlonDialogPresenter> provideFlonDialogPresenterProvider;

    private Provider<RegSuccessPresenter> provideRegSuccessPresenterProvider;

    /**
     * Auth Retrofit, built with the custom Gson. It backs only IAuthService.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Registration Retrofit, built with the default Gson. It backs the captcha service and the
     * registration service.
     */
    private Provider<Retrofit> provideRetrofitProvider2;

    private AccountComponentImpl(SdkComponentImpl sdkComponentImpl, AuthModule authModuleParam,
        AuthNetworkModule authNetworkModuleParam, RegModule regModuleParam,
        RegNetworkModule regNetworkModuleParam) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.regModule = regModuleParam;
      initialize(authModuleParam, authNetworkModuleParam, regModuleParam, regNetworkModuleParam);

    }

    /**
     * Not cached. Each call runs the module method again, so every UCredentialController injection
     * gets a new PDF presenter, while all of them receive the root's single AppConfig.
     */
    private IPdfDocumentPresenter iPdfDocumentPresenter() {
      return RegModule_ProvidePdfPresenterFactory.providePdfPresenter(regModule, sdkComponentImpl.provideAppInfoProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthModule authModuleParam,
        final AuthNetworkModule authNetworkModuleParam, final RegModule regModuleParam,
        final RegNetworkModule regNetworkModuleParam) {
      // AccountNetConfig is assigned first because both Retrofits and several interactors capture
      // this provider.
      this.provideNetworkInfoProvider = DoubleCheck.provider(AuthModule_ProvideNetworkInfoFactory.create(authModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider));
      // The auth Retrofit differs from the registration Retrofit below only in the Gson it is
      // given: the custom one here, the default one there.
      this.provideRetrofitProvider = DoubleCheck.provider(AuthNetworkModule_ProvideRetrofitFactory.create(authNetworkModuleParam, sdkComponentImpl.provideOkClientProvider, provideNetworkInfoProvider, sdkComponentImpl.provideCustomGson$sdk_alrevoReleaseProvider));
      this.provideAuthServiceProvider = DoubleCheck.provider(AuthNetworkModule_ProvideAuthServiceFactory.create(authNetworkModuleParam, provideRetrofitProvider));
      // This interactor is shared by the login presenter, the captcha presenter and AccountManager
      // injection, so state it keeps is seen by all three.
      this.provideLoginPassInteractorProvider = DoubleCheck.provider(AuthModule_ProvideLoginPassInteractorFactory.create(authModuleParam, provideAuthServiceProvider, sdkComponentImpl.provideAppInfoProvider, provideNetworkInfoProvider));
      this.provideAuthRouterProvider = DoubleCheck.provider(AuthModule_ProvideAuthRouterFactory.create(authModuleParam));
      this.providePersonalAccountManagerProvider = DoubleCheck.provider(AuthModule_ProvidePersonalAccountManagerFactory.create(authModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider, provideAuthRouterProvider));
      // The registration Retrofit must be assigned before the captcha service and GeeTest
      // interactor, because the login presenter on the following lines needs the interactor. The
      // registration service reuses the same Retrofit further down.
      this.provideRetrofitProvider2 = DoubleCheck.provider(RegNetworkModule_ProvideRetrofitFactory.create(regNetworkModuleParam, sdkComponentImpl.provideOkClientProvider, provideNetworkInfoProvider, sdkComponentImpl.provideGson$sdk_alrevoReleaseProvider));
      this.provideCaptchaServiceProvider = DoubleCheck.provider(RegNetworkModule_ProvideCaptchaServiceFactory.create(regNetworkModuleParam, provideRetrofitProvider2));
      this.provideGeeTestInteractorProvider = DoubleCheck.provider(RegModule_ProvideGeeTestInteractorFactory.create(regModuleParam, provideCaptchaServiceProvider, sdkComponentImpl.provideAppInfoProvider));
      // The login presenter takes seven providers. A change to its module signature needs a
      // matching change here.
      this.provideLoginPassPresenterProvider = DoubleCheck.provider(AuthModule_ProvideLoginPassPresenterFactory.create(authModuleParam, provideAuthRouterProvider, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider, providePersonalAccountManagerProvider, sdkComponentImpl.provideAppInfoProvider, provideLoginPassInteractorProvider, provideGeeTestInteractorProvider));
      this.providePinCodeInteractorProvider = DoubleCheck.provider(AuthModule_ProvidePinCodeInteractorFactory.create(authModuleParam, provideAuthServiceProvider, sdkComponentImpl.provideAppInfoProvider));
      this.providePincodePresenterProvider = DoubleCheck.provider(AuthModule_ProvidePincodePresenterFactory.create(authModuleParam, provideAuthRouterProvider, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider, providePinCodeInteractorProvider));
      this.provideSecondStepInteractorProvider = DoubleCheck.provider(AuthModule_ProvideSecondStepInteractorFactory.create(authModuleParam, provideAuthServiceProvider, sdkComponentImpl.provideAppInfoProvider));
      this.provideSecondStepPresenterProvider = DoubleCheck.provider(AuthModule_ProvideSecondStepPresenterFactory.create(authModuleParam, provideAuthRouterProvider, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider, provideSecondStepInteractorProvider, provideGeeTestInteractorProvider));
      // The captcha presenter reuses the cached login interactor instead of getting its own.
      this.provideCaptchaPresenterProvider = DoubleCheck.provider(AuthModule_ProvideCaptchaPresenterFactory.create(authModuleParam, provideAuthRouterProvider, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider, provideLoginPassInteractorProvider));
      // One change-password interactor, shared by the change-password and change-password-code
      // presenters, so both steps of that flow work on the same object.
      this.provideChPassInteractorProvider = DoubleCheck.provider(AuthModule_ProvideChPassInteractorFactory.create(authModuleParam, provideAuthServiceProvider, sdkComponentImpl.provideAppInfoProvider, provideNetworkInfoProvider));
      this.provideChPassPresenterProvider = DoubleCheck.provider(AuthModule_ProvideChPassPresenterFactory.create(authModuleParam, provideAuthRouterProvider, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider, provideChPassInteractorProvider));
      this.provideChPassCodePresenterProvider = DoubleCheck.provider(AuthModule_ProvideChPassCodePresenterFactory.create(authModuleParam, provideAuthRouterProvider, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider, provideChPassInteractorProvider));
      // This presenter receives no interactor, unlike the reset-code presenter set up next.
      this.provideFgPassPresenterProvider = DoubleCheck.provider(AuthModule_ProvideFgPassPresenterFactory.create(authModuleParam, provideAuthRouterProvider, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider));
      this.provideFgPassInteractorProvider = DoubleCheck.provider(AuthModule_ProvideFgPassInteractorFactory.create(authModuleParam, provideAuthServiceProvider, sdkComponentImpl.provideAppInfoProvider, provideNetworkInfoProvider));
      this.provideFgPassCodePresenterProvider = DoubleCheck.provider(AuthModule_ProvideFgPassCodePresenterFactory.create(authModuleParam, provideAuthRouterProvider, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider, provideFgPassInteractorProvider, provideGeeTestInteractorProvider));
      this.provideRegSuccessPresenterProvider = DoubleCheck.provider(AuthModule_ProvideRegSuccessPresenterFactory.create(authModuleParam, provideAuthRouterProvider, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider));
      // Assigned late because nothing above it reads the registration service. It shares the
      // registration Retrofit with the captcha service.
      this.provideRegServiceProvider = DoubleCheck.provider(RegNetworkModule_ProvideRegServiceFactory.create(regNetworkModuleParam, provideRetrofitProvider2));
      // The credential interactor is shared by the user-credential presenter, the
      // registration-code presenter and CountryCityWidget injection.
      this.provideCredentialInteractorProvider = DoubleCheck.provider(RegModule_ProvideCredentialInteractorFactory.create(regModuleParam, provideRegServiceProvider, sdkComponentImpl.provideAppInfoProvider, provideNetworkInfoProvider));
      this.userCredentialPresenterProvider = DoubleCheck.provider(RegModule_UserCredentialPresenterFactory.create(regModuleParam, provideAuthRouterProvider, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider, sdkComponentImpl.provideAppInfoProvider, provideCredentialInteractorProvider));
      this.provideFlonDialogPresenterProvider = DoubleCheck.provider(RegModule_ProvideFlonDialogPresenterFactory.create(regModuleParam, provideAuthRouterProvider, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider, sdkComponentImpl.provideAppInfoProvider));
      // Assigned last because it reads the credential interactor, the account manager and the
      // GeeTest interactor, all cached above.
      this.provideRegistrationCodePresenterProvider = DoubleCheck.provider(RegModule_ProvideRegistrationCodePresenterFactory.create(regModuleParam, provideAuthRouterProvider, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider, provideCredentialInteractorProvider, providePersonalAccountManagerProvider, provideGeeTestInteractorProvider, sdkComponentImpl.provideAppInfoProvider));
    }

    @Override
    public void inject(AlrevoSdk alrevoSdk) {
      injectAlrevoSdk(alrevoSdk);
    }

    @Override
    public void inject(AccountManager accountManager) {
      injectAccountManager(accountManager);
    }

    @Override
    public void inject(AccountActivity accountActivity) {
      injectAccountActivity(accountActivity);
    }

    @Override
    public void inject(LoginPassController loginPassController) {
      injectLoginPassController(loginPassController);
    }

    @Override
    public void inject(PinFingerController pinFingerController) {
      injectPinFingerController(pinFingerController);
    }

    @Override
    public void inject(SecondStepController secondStepController) {
      injectSecondStepController(secondStepController);
    }

    @Override
    public void inject(CaptchaController captchaController) {
      injectCaptchaController(captchaController);
    }

    @Override
    public void inject(EndController endController) {
      injectEndController(endController);
    }

    @Override
    public void inject(ChPassController chPassController) {
      injectChPassController(chPassController);
    }

    @Override
    public void inject(ChPassCodeController chPassCodeController) {
      injectChPassCodeController(chPassCodeController);
    }

    @Override
    public void inject(ResetPassController resetPassController) {
      injectResetPassController(resetPassController);
    }

    @Override
    public void inject(ResetPassCodeController resetPassCodeController) {
      injectResetPassCodeController(resetPassCodeController);
    }

    @Override
    public void inject(RegSuccessController regSuccessController) {
      injectRegSuccessController(regSuccessController);
    }

    @Override
    public void inject(FLOnWidget flOnWidget) {
      injectFLOnWidget(flOnWidget);
    }

    @Override
    public void inject(UCredentialController uCredentialController) {
      injectUCredentialController(uCredentialController);
    }

    @Override
    public void inject(BirthDateWidget birthDateWidget) {
      injectBirthDateWidget(birthDateWidget);
    }

    @Override
    public void inject(PhoneWidget phoneWidget) {
      injectPhoneWidget(phoneWidget);
    }

    @Override
    public void inject(EmailWidget emailWidget) {
      injectEmailWidget(emailWidget);
    }

    @Override
    public void inject(PartnerIdWidget partnerIdWidget) {
      injectPartnerIdWidget(partnerIdWidget);
    }

    @Override
    public void inject(PasswordWidget passwordWidget) {
      injectPasswordWidget(passwordWidget);
    }

    @Override
    public void inject(CountryCityWidget countryCityWidget) {
      injectCountryCityWidget(countryCityWidget);
    }

    @Override
    public void inject(AgreementWidget agreementWidget) {
      injectAgreementWidget(agreementWidget);
    }

    @Override
    public void inject(FlonDialogController flonDialogController) {
      injectFlonDialogController(flonDialogController);
    }

    @Override
    public void inject(RegistrationCodeController registrationCodeController) {
      injectRegistrationCodeController(registrationCodeController);
    }

    /**
     * This uses the root component's cached providers. An AlrevoSdk injected through this
     * subcomponent therefore receives the same objects as one injected through SdkComponentImpl.
     */
    private AlrevoSdk injectAlrevoSdk(AlrevoSdk instance) {
      AlrevoSdk_MembersInjector.injectMobstat(instance, sdkComponentImpl.provideStatPresenterProvider.get());
      AlrevoSdk_MembersInjector.injectPrefRepository(instance, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider.get());
      AlrevoSdk_MembersInjector.injectAuthorizationPrefs(instance, sdkComponentImpl.provideAuthorizationPrefsProvider.get());
      AlrevoSdk_MembersInjector.injectActionHandler(instance, sdkComponentImpl.provideIncomingActionHandler$sdk_alrevoReleaseProvider.get());
      AlrevoSdk_MembersInjector.injectDomainUpdater(instance, sdkComponentImpl.provideDomainUpdaterProvider.get());
      AlrevoSdk_MembersInjector.injectProxyManager(instance, sdkComponentImpl.provideProxyManager$sdk_alrevoReleaseProvider.get());
      return instance;
    }

    /**
     * Sets the login interactor on whatever AccountManager is passed in. It is the same interactor
     * the login and captcha presenters use.
     */
    private AccountManager injectAccountManager(AccountManager instance) {
      AccountManager_MembersInjector.injectLoginPassInteractor(instance, provideLoginPassInteractorProvider.get());
      return instance;
    }

    /**
     * The activity's account manager is this component's cached one, while its SDK and preference
     * repository come from the root.
     */
    private AccountActivity injectAccountActivity(AccountActivity instance) {
      AccountActivity_MembersInjector.injectAccountManager(instance, providePersonalAccountManagerProvider.get());
      AccountActivity_MembersInjector.injectPrefRepository(instance, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider.get());
      AccountActivity_MembersInjector.injectSdk(instance, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider.get());
      return instance;
    }

    /**
     * Like the controller injectors below, this hands out the component's cached presenter. A new
     * controller instance receives the same presenter object as the one before it.
     */
    private LoginPassController injectLoginPassController(LoginPassController instance) {
      LoginPassController_MembersInjector.injectPresenter(instance, provideLoginPassPresenterProvider.get());
      return instance;
    }

    private PinFingerController injectPinFingerController(PinFingerController instance) {
      PinFingerController_MembersInjector.injectPresenter(instance, providePincodePresenterProvider.get());
      return instance;
    }

    private SecondStepController injectSecondStepController(SecondStepController instance) {
      SecondStepController_MembersInjector.injectPresenter(instance, provideSecondStepPresenterProvider.get());
      return instance;
    }

    private CaptchaController injectCaptchaController(CaptchaController instance) {
      CaptchaController_MembersInjector.injectPresenter(instance, provideCaptchaPresenterProvider.get());
      return instance;
    }

    /**
     * EndController gets the root's preference repository and the same account manager that the
     * activity and RegSuccessController receive.
     */
    private EndController injectEndController(EndController instance) {
      EndController_MembersInjector.injectPrefRepo(instance, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider.get());
      EndController_MembersInjector.injectPersonalAccountManager(instance, providePersonalAccountManagerProvider.get());
      return instance;
    }

    private ChPassController injectChPassController(ChPassController instance) {
      ChPassController_MembersInjector.injectPresenter(instance, provideChPassPresenterProvider.get());
      return instance;
    }

    private ChPassCodeController injectChPassCodeController(ChPassCodeController instance) {
      ChPassCodeController_MembersInjector.injectPresenter(instance, provideChPassCodePresenterProvider.get());
      return instance;
    }

    private ResetPassController injectResetPassController(ResetPassController instance) {
      ResetPassController_MembersInjector.injectPresenter(instance, provideFgPassPresenterProvider.get());
      return instance;
    }

    private ResetPassCodeController injectResetPassCodeController(
        ResetPassCodeController instance) {
      ResetPassCodeController_MembersInjector.injectPresenter(instance, provideFgPassCodePresenterProvider.get());
      return instance;
    }

    /**
     * The presenter and the account manager are both cached, so repeated injections hand over the
     * same two objects.
     */
    private RegSuccessController injectRegSuccessController(RegSuccessController instance) {
      RegSuccessController_MembersInjector.injectPresenter(instance, provideRegSuccessPresenterProvider.get());
      RegSuccessController_MembersInjector.injectAccountManager(instance, providePersonalAccountManagerProvider.get());
      return instance;
    }

    /**
     * Every credential widget injector here sets the same two root objects through the shared
     * base-widget injector. Only CountryCityWidget receives anything more.
     */
    private FLOnWidget injectFLOnWidget(FLOnWidget instance) {
      AbstractCredentialWidget_MembersInjector.injectPrefRepository(instance, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider.get());
      AbstractCredentialWidget_MembersInjector.injectAppConfig(instance, sdkComponentImpl.provideAppInfoProvider.get());
      return instance;
    }

    /**
     * The main presenter is cached, but the PDF presenter is created anew on each call through
     * iPdfDocumentPresenter.
     */
    private UCredentialController injectUCredentialController(UCredentialController instance) {
      UCredentialController_MembersInjector.injectPresenter(instance, userCredentialPresenterProvider.get());
      UCredentialController_MembersInjector.injectPdfPresenter(instance, iPdfDocumentPresenter());
      return instance;
    }

    private BirthDateWidget injectBirthDateWidget(BirthDateWidget instance) {
      AbstractCredentialWidget_MembersInjector.injectPrefRepository(instance, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider.get());
      AbstractCredentialWidget_MembersInjector.injectAppConfig(instance, sdkComponentImpl.provideAppInfoProvider.get());
      return instance;
    }

    private PhoneWidget injectPhoneWidget(PhoneWidget instance) {
      AbstractCredentialWidget_MembersInjector.injectPrefRepository(instance, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider.get());
      AbstractCredentialWidget_MembersInjector.injectAppConfig(instance, sdkComponentImpl.provideAppInfoProvider.get());
      return instance;
    }

    private EmailWidget injectEmailWidget(EmailWidget instance) {
      AbstractCredentialWidget_MembersInjector.injectPrefRepository(instance, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider.get());
      AbstractCredentialWidget_MembersInjector.injectAppConfig(instance, sdkComponentImpl.provideAppInfoProvider.get());
      return instance;
    }

    private PartnerIdWidget injectPartnerIdWidget(PartnerIdWidget instance) {
      AbstractCredentialWidget_MembersInjector.injectPrefRepository(instance, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider.get());
      AbstractCredentialWidget_MembersInjector.injectAppConfig(instance, sdkComponentImpl.provideAppInfoProvider.get());
      return instance;
    }

    private PasswordWidget injectPasswordWidget(PasswordWidget instance) {
      AbstractCredentialWidget_MembersInjector.injectPrefRepository(instance, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider.get());
      AbstractCredentialWidget_MembersInjector.injectAppConfig(instance, sdkComponentImpl.provideAppInfoProvider.get());
      return instance;
    }

    /**
     * The interactor is the same cached object that the user-credential and registration-code
     * presenters use.
     */
    private CountryCityWidget injectCountryCityWidget(CountryCityWidget instance) {
      AbstractCredentialWidget_MembersInjector.injectPrefRepository(instance, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider.get());
      AbstractCredentialWidget_MembersInjector.injectAppConfig(instance, sdkComponentImpl.provideAppInfoProvider.get());
      CountryCityWidget_MembersInjector.injectInteractor(instance, provideCredentialInteractorProvider.get());
      return instance;
    }

    private AgreementWidget injectAgreementWidget(AgreementWidget instance) {
      AbstractCredentialWidget_MembersInjector.injectPrefRepository(instance, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider.get());
      AbstractCredentialWidget_MembersInjector.injectAppConfig(instance, sdkComponentImpl.provideAppInfoProvider.get());
      return instance;
    }

    /**
     * The second presenter is the cached user-credential presenter, the same object
     * UCredentialController receives, so both controllers act on one presenter.
     */
    private FlonDialogController injectFlonDialogController(FlonDialogController instance) {
      FlonDialogController_MembersInjector.injectPresenter(instance, provideFlonDialogPresenterProvider.get());
      FlonDialogController_MembersInjector.injectManiPresenter(instance, userCredentialPresenterProvider.get());
      return instance;
    }

    private RegistrationCodeController injectRegistrationCodeController(
        RegistrationCodeController instance) {
      RegistrationCodeController_MembersInjector.injectPresenter(instance, provideRegistrationCodePresenterProvider.get());
      return instance;
    }
  }

  // Both modules may be supplied or left unset, in which case build() uses their default
  // constructors.
  private static final class PaymentComponentBuilder implements PaymentComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private PayModule payModule;

    private PayNetworkModule payNetworkModule;

    private PaymentComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public PaymentComponentBuilder payModule(PayModule payModule) {
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    @Override
    public PaymentComponentBuilder networkModule(PayNetworkModule networkModule) {
      this.payNetworkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public PaymentComponent build() {
      if (payModule == null) {
        this.payModule = new PayModule();
      }
      if (payNetworkModule == null) {
        this.payNetworkModule = new PayNetworkModule();
      }
      return new PaymentComponentImpl(sdkComponentImpl, payModule, payNetworkModule);
    }
  }

  // Payment screens: per component, one JSON Retrofit, one XML Retrofit, one network manager, one
  // model manager and one activity presenter. The calculation, add-card, cards-list, history and
  // web-view presenters all receive that activity presenter.
  private static final class PaymentComponentImpl implements PaymentComponent {
    private final PaymentComponentImpl paymentComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    /**
     * This component's own cached AccountManager. It feeds the auth checker and the activity
     * presenter.
     */
    private Provider<AccountManager> providePersonalAccountManagerProvider;

    /**
     * Error handler created from the context and the account manager. The network manager, the
     * activity presenter and the error observable all use it.
     */
    private Provider<ErrorHandler> provideAuthCheckerProvider;

    private Provider<NetworkConfig> provideNetworkConfigProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<IPayService> providePayServiceProvider;

    /**
     * XML Retrofit, created from the client only. No network config or Gson is passed to it.
     */
    private Provider<Retrofit> provideRetrofitProvider2;

    private Provider<IPaytureService> providePaytureServiceProvider;

    private Provider<IPaymentNetworkManager> provideNetworkManagerProvider;

    private Provider<MoneyTransactionFormManager> provideMoneyTransactionFormManagerProvider;

    private Provider<IPayModelManager> provideModelManagerProvider;

    private Provider<IPayActivityPresenter> provideActivityPresenterProvider;

    /**
     * Created from the auth checker and cached, so every subscriber sees the same Observable
     * instance.
     */
    private Provider<Observable<ErrorCode>> provideErrorObservableProvider;

    private Provider<ICalculateFragmentPresenter> provideCalcFragmentPresenterProvider;

    private Provider<IAddCardFragmentPresenter> provideAddCardFragmentPresenterProvider;

    private Provider<ICardsListFragmentPresenter> provideCardsListFragmentPresenterProvider;

    private Provider<IDocUploadFragmentPresenter> provideDocUploadFragmentPresenterProvider;

    private Provider<IPayHistoryFragmentPresenter> provideHistoryPresenterProvider;

    private Provider<IWebViewActivityPresenter> provideWebviewPresenterProvider;

    private PaymentComponentImpl(SdkComponentImpl sdkComponentImpl, PayModule payModuleParam,
        PayNetworkModule payNetworkModuleParam) {
      this.sdkComponentImpl = sdkComponentImpl;
      initialize(payModuleParam, payNetworkModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PayModule payModuleParam,
        final PayNetworkModule payNetworkModuleParam) {
      this.providePersonalAccountManagerProvider = DoubleCheck.provider(PayModule_ProvidePersonalAccountManagerFactory.create(payModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider));
      // The auth checker captures the account manager provider assigned on the line above.
      this.provideAuthCheckerProvider = DoubleCheck.provider(PayNetworkModule_ProvideAuthCheckerFactory.create(payNetworkModuleParam, sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, providePersonalAccountManagerProvider));
      this.provideNetworkConfigProvider = DoubleCheck.provider(PayNetworkModule_ProvideNetworkConfigFactory.create(payNetworkModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider));
      // The JSON Retrofit is configured by the network config from the AlrevoSdk binding and the
      // root's default Gson.
      this.provideRetrofitProvider = DoubleCheck.provider(PayNetworkModule_ProvideRetrofitJsonFactory.create(payNetworkModuleParam, sdkComponentImpl.provideOkClientProvider, provideNetworkConfigProvider, sdkComponentImpl.provideGson$sdk_alrevoReleaseProvider));
      this.providePayServiceProvider = DoubleCheck.provider(PayNetworkModule_ProvidePayServiceFactory.create(payNetworkModuleParam, provideRetrofitProvider));
      // The XML Retrofit has only a client from the root, and it backs the payture service alone.
      this.provideRetrofitProvider2 = DoubleCheck.provider(PayNetworkModule_ProvideRetrofitXmlFactory.create(payNetworkModuleParam, sdkComponentImpl.provideOkClientProvider));
      this.providePaytureServiceProvider = DoubleCheck.provider(PayNetworkModule_ProvidePaytureServiceFactory.create(payNetworkModuleParam, provideRetrofitProvider2));
      // The network manager combines the auth checker, both services and AppConfig. Its first get
      // therefore builds both Retrofits.
      this.provideNetworkManagerProvider = DoubleCheck.provider(PayNetworkModule_ProvideNetworkManagerFactory.create(payNetworkModuleParam, provideAuthCheckerProvider, providePayServiceProvider, sdkComponentImpl.provideAppInfoProvider, providePaytureServiceProvider));
      this.provideMoneyTransactionFormManagerProvider = DoubleCheck.provider(PayModule_ProvideMoneyTransactionFormManagerFactory.create(payModuleParam, sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider));
      this.provideModelManagerProvider = DoubleCheck.provider(PayModule_ProvideModelManagerFactory.create(payModuleParam, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider, sdkComponentImpl.provideAppInfoProvider));
      // The activity presenter's first get resolves the account manager, network manager, auth
      // checker, form manager and model manager.
      this.provideActivityPresenterProvider = DoubleCheck.provider(PayModule_ProvideActivityPresenterFactory.create(payModuleParam, sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, providePersonalAccountManagerProvider, provideNetworkManagerProvider, provideAuthCheckerProvider, provideMoneyTransactionFormManagerProvider, provideModelManagerProvider));
      this.provideErrorObservableProvider = DoubleCheck.provider(PayNetworkModule_ProvideErrorObservableFactory.create(payNetworkModuleParam, provideAuthCheckerProvider));
      // Besides the shared network and model managers, the calculation presenter is the only one
      // given the error observable.
      this.provideCalcFragmentPresenterProvider = DoubleCheck.provider(PayModule_ProvideCalcFragmentPresenterFactory.create(payModuleParam, provideNetworkManagerProvider, provideModelManagerProvider, provideActivityPresenterProvider, provideErrorObservableProvider, sdkComponentImpl.provideAppInfoProvider));
      this.provideAddCardFragmentPresenterProvider = DoubleCheck.provider(PayModule_ProvideAddCardFragmentPresenterFactory.create(payModuleParam, sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, provideNetworkManagerProvider, provideModelManagerProvider, provideActivityPresenterProvider));
      this.provideCardsListFragmentPresenterProvider = DoubleCheck.provider(PayModule_ProvideCardsListFragmentPresenterFactory.create(payModuleParam, provideNetworkManagerProvider, provideModelManagerProvider, provideActivityPresenterProvider));
      // The document-upload presenter receives only the model manager, so building it triggers no
      // network objects.
      this.provideDocUploadFragmentPresenterProvider = DoubleCheck.provider(PayModule_ProvideDocUploadFragmentPresenterFactory.create(payModuleParam, provideModelManagerProvider));
      this.provideHistoryPresenterProvider = DoubleCheck.provider(PayModule_ProvideHistoryPresenterFactory.create(payModuleParam, provideNetworkManagerProvider, provideModelManagerProvider, provideActivityPresenterProvider, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider));
      // The web-view presenter also takes the root's performance tracker, which the domain updater
      // shares.
      this.provideWebviewPresenterProvider = DoubleCheck.provider(PayModule_ProvideWebviewPresenterFactory.create(payModuleParam, sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, sdkComponentImpl.provideAppInfoProvider, provideNetworkManagerProvider, provideModelManagerProvider, provideActivityPresenterProvider, sdkComponentImpl.provideAppPerformanceProvider));
    }

    @Override
    public void inject(PayActivity payActivity) {
      injectPayActivity(payActivity);
    }

    @Override
    public void inject(DialogHistoryActivity dialogHistoryActivity) {
      injectDialogHistoryActivity(dialogHistoryActivity);
    }

    @Override
    public void inject(CalculateFragment calculateFragment) {
      injectCalculateFragment(calculateFragment);
    }

    @Override
    public void inject(AddCardFragment addCardFragment) {
      injectAddCardFragment(addCardFragment);
    }

    @Override
    public void inject(CardsListFragment cardsListFragment) {
      injectCardsListFragment(cardsListFragment);
    }

    @Override
    public void inject(DocUploadFragment docUploadFragment) {
      injectDocUploadFragment(docUploadFragment);
    }

    @Override
    public void inject(HistoryBottomSheetDialog historyBottomSheetDialog) {
      injectHistoryBottomSheetDialog(historyBottomSheetDialog);
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
      injectWebViewActivity(webViewActivity);
    }

    /**
     * The presenter is cached per component, while the SDK binding comes from the root.
     */
    private PayActivity injectPayActivity(PayActivity instance) {
      PayActivity_MembersInjector.injectPresenter(instance, provideActivityPresenterProvider.get());
      PayActivity_MembersInjector.injectSdk(instance, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider.get());
      return instance;
    }

    private DialogHistoryActivity injectDialogHistoryActivity(DialogHistoryActivity instance) {
      DialogHistoryActivity_MembersInjector.injectSdk(instance, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider.get());
      return instance;
    }

    private CalculateFragment injectCalculateFragment(CalculateFragment instance) {
      CalculateFragment_MembersInjector.injectPresenter(instance, provideCalcFragmentPresenterProvider.get());
      return instance;
    }

    private AddCardFragment injectAddCardFragment(AddCardFragment instance) {
      AddCardFragment_MembersInjector.injectPresenter(instance, provideAddCardFragmentPresenterProvider.get());
      return instance;
    }

    private CardsListFragment injectCardsListFragment(CardsListFragment instance) {
      CardsListFragment_MembersInjector.injectPresenter(instance, provideCardsListFragmentPresenterProvider.get());
      return instance;
    }

    private DocUploadFragment injectDocUploadFragment(DocUploadFragment instance) {
      DocUploadFragment_MembersInjector.injectPresenter(instance, provideDocUploadFragmentPresenterProvider.get());
      // The SDK binding set here is the root's single cached instance, the same one PayActivity
      // receives.
      DocUploadFragment_MembersInjector.injectSdk(instance, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider.get());
      return instance;
    }

    private HistoryBottomSheetDialog injectHistoryBottomSheetDialog(HistoryBottomSheetDialog instance) {
      HistoryBottomSheetDialog_MembersInjector.injectPresenter(instance, provideHistoryPresenterProvider.get());
      return instance;
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectPresenter(instance, provideWebviewPresenterProvider.get());
      return instance;
    }
  }

  private static final class ToolsComponentBuilder implements ToolsComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private ToolsModule toolsModule;

    private ToolsNetworkModule toolsNetworkModule;

    private ToolsComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public ToolsComponentBuilder toolsModule(ToolsModule toolsModule) {
      this.toolsModule = Preconditions.checkNotNull(toolsModule);
      return this;
    }

    @Override
    public ToolsComponentBuilder networkModule(ToolsNetworkModule networkModule) {
      this.toolsNetworkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public ToolsComponent build() {
      if (toolsModule == null) {
        this.toolsModule = new ToolsModule();
      }
      if (toolsNetworkModule == null) {
        this.toolsNetworkModule = new ToolsNetworkModule();
      }
      return new ToolsComponentImpl(sdkComponentImpl, toolsModule, toolsNetworkModule);
    }
  }

  // Tool screens: contacts, chat, confirmation code and client details. One JSON Retrofit per
  // component backs four service bindings, and the presenters share one tools repository and auth
  // checker.
  private static final class ToolsComponentImpl implements ToolsComponent {
    private final ToolsComponentImpl toolsComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<ErrorHandler> provideAuthCheckerProvider;

    private Provider<NetworkConfig> provideNetworkConfigProvider;

    private Provider<Retrofit> provideRetrofitJsonProvider;

    private Provider<IToolsService> provideServiceProvider;

    private Provider<IToolsViewModelManager> provideModelManagerProvider;

    private Provider<IToolsRepository> provideToolsRepositoryProvider;

    private Provider<AccountNetConfig> provideNetworkInfoProvider;

    private Provider<GeeTestNetworkService> provideCaptchaServiceProvider;

    private Provider<GeeTestInteractor> provideGeeTestInteractorProvider;

    private Provider<IConfirmationCodePresenter> provideCodePresenterProvider;

    private Provider<IContactsPresenter> provideContactsPresenterProvider;

    private Provider<IChatManager> provideChatManagerProvider;

    private Provider<ChatDataUseCase> provideZendeskSmoochUseCaseProvider;

    private Provider<ClientDetailsApi> provideClientVerificationInfoManagerProvider;

    private Provider<ClientDetailsUseCase> provideClientDetailsUseCaseProvider;

    private Provider<NewToolsRepository> provideNewToolsRepositoryProvider;

    private Provider<ToolsApi> provideToolsApiProvider;

    private Provider<ContactsViewModel> contactsViewModelProvider;

    private ToolsComponentImpl(SdkComponentImpl sdkComponentImpl, ToolsModule toolsModuleParam,
        ToolsNetworkModule toolsNetworkModuleParam) {
      this.sdkComponentImpl = sdkComponentImpl;
      initialize(toolsModuleParam, toolsNetworkModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ToolsModule toolsModuleParam,
        final ToolsNetworkModule toolsNetworkModuleParam) {
      // Each subcomponent caches its own AccountManager binding, all created from the same
      // AlrevoSdk provider. Whether they end up as one object depends on the module methods.
      // Within this component, every consumer below shares this cached one.
      this.provideAccountManagerProvider = DoubleCheck.provider(ToolsModule_ProvideAccountManagerFactory.create(toolsModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider));
      // Created from the context and the cached account manager on the line above. Both the tools
      // repository and the code presenter receive it.
      this.provideAuthCheckerProvider = DoubleCheck.provider(ToolsNetworkModule_ProvideAuthCheckerFactory.create(toolsNetworkModuleParam, sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, provideAccountManagerProvider));
      this.provideNetworkConfigProvider = DoubleCheck.provider(ToolsNetworkModule_ProvideNetworkConfigFactory.create(toolsNetworkModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider));
      // This JSON Retrofit backs the tools service, the GeeTest captcha service, the client
      // details API and the tools API.
      this.provideRetrofitJsonProvider = DoubleCheck.provider(ToolsNetworkModule_ProvideRetrofitJsonFactory.create(toolsNetworkModuleParam, sdkComponentImpl.provideOkClientProvider, provideNetworkConfigProvider, sdkComponentImpl.provideGson$sdk_alrevoReleaseProvider));
      this.provideServiceProvider = DoubleCheck.provider(ToolsNetworkModule_ProvideServiceFactory.create(toolsNetworkModuleParam, provideRetrofitJsonProvider));
      // Model manager created with no dependencies. Only the tools repository uses it.
      this.provideModelManagerProvider = DoubleCheck.provider(ToolsModule_ProvideModelManagerFactory.create(toolsModuleParam));
      this.provideToolsRepositoryProvider = DoubleCheck.provider(ToolsModule_ProvideToolsRepositoryFactory.create(toolsModuleParam, provideAuthCheckerProvider, provideServiceProvider, sdkComponentImpl.provideAppInfoProvider, provideModelManagerProvider));
      // Cached AccountNetConfig from the AlrevoSdk binding. Only the confirmation-code presenter
      // reads it.
      this.provideNetworkInfoProvider = DoubleCheck.provider(ToolsModule_ProvideNetworkInfoFactory.create(toolsModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider));
      this.provideCaptchaServiceProvider = DoubleCheck.provider(ToolsNetworkModule_ProvideGeeTestCaptchaServiceFactory.create(toolsNetworkModuleParam, provideRetrofitJsonProvider));
      this.provideGeeTestInteractorProvider = DoubleCheck.provider(ToolsModule_ProvideGeeTestInteractorFactory.create(toolsModuleParam, provideCaptchaServiceProvider, sdkComponentImpl.provideAppInfoProvider));
      // The code presenter's first get resolves the tools repository, network info, auth checker
      // and GeeTest interactor.
      this.provideCodePresenterProvider = DoubleCheck.provider(ToolsModule_ProvideCodePresenterFactory.create(toolsModuleParam, provideToolsRepositoryProvider, provideNetworkInfoProvider, provideAuthCheckerProvider, provideGeeTestInteractorProvider));
      // Chat manager created from the context, the account manager and AppConfig. The contacts
      // presenter and AlrevoContactsFragment share it.
      this.provideChatManagerProvider = DoubleCheck.provider(ToolsModule_ProvideChatManagerFactory.create(toolsModuleParam, sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, provideAccountManagerProvider, sdkComponentImpl.provideAppInfoProvider));
      this.provideContactsPresenterProvider = DoubleCheck.provider(ToolsModule_ProvideContactsPresenterFactory.create(toolsModuleParam, provideToolsRepositoryProvider, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider, provideChatManagerProvider));
      // Client details API built on the same JSON Retrofit. It feeds only the client details use
      // case.
      this.provideClientVerificationInfoManagerProvider = DoubleCheck.provider(ToolsNetworkModule_ProvideClientVerificationInfoManagerFactory.create(toolsNetworkModuleParam, provideRetrofitJsonProvider));
      this.provideClientDetailsUseCaseProvider = DoubleCheck.provider(ToolsModule_ProvideClientDetailsUseCaseFactory.create(toolsModuleParam, provideClientVerificationInfoManagerProvider, sdkComponentImpl.provideAppInfoProvider));
      this.provideToolsApiProvider = DoubleCheck.provider(ToolsNetworkModule_ProvideToolsApiFactory.create(toolsNetworkModuleParam, provideRetrofitJsonProvider));
      // A second repository, separate from the tools repository above, built from the tools API
      // and AppConfig. It feeds the chat-data use case.
      this.provideNewToolsRepositoryProvider = DoubleCheck.provider(ToolsModule_ProvideNewToolsRepositoryFactory.create(toolsModuleParam, provideToolsApiProvider, sdkComponentImpl.provideAppInfoProvider));
      this.provideZendeskSmoochUseCaseProvider = DoubleCheck.provider(ToolsModule_ProvideZendeskSmoochUseCaseFactory.create(toolsModuleParam, provideNewToolsRepositoryProvider));
      // Not wrapped in DoubleCheck, so each get builds a new ContactsViewModel. All of them
      // receive the same cached chat-data use case and AlrevoSdk.
      this.contactsViewModelProvider = ContactsViewModel_Factory.create(provideZendeskSmoochUseCaseProvider, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider);
    }

    @Override
    public IConfirmationCodePresenter provideConfirmationCodePresenter() {
      return provideCodePresenterProvider.get();
    }

    @Override
    public void inject(AlrevoContactsFragment alrevoContactsFragment) {
      injectAlrevoContactsFragment(alrevoContactsFragment);
    }

    @Override
    public void inject(ConfirmationCodeFragment confirmationCodeFragment) {
      injectConfirmationCodeFragment(confirmationCodeFragment);
    }

    @Override
    public void inject(ClientDetailsManager clientDetailsManager) {
      injectClientDetailsManager(clientDetailsManager);
    }

    @Override
    public Provider<VerificationCodeViewModel> verificationCodeViewModel() {
      return VerificationCodeViewModel_Factory.create();
    }

    @Override
    public Provider<ContactsViewModel> contactsViewModel() {
      return contactsViewModelProvider;
    }

    private AlrevoContactsFragment injectAlrevoContactsFragment(AlrevoContactsFragment instance) {
      AlrevoContactsFragment_MembersInjector.injectPresenter(instance, provideContactsPresenterProvider.get());
      AlrevoContactsFragment_MembersInjector.injectChatManager(instance, provideChatManagerProvider.get());
      return instance;
    }

    private ConfirmationCodeFragment injectConfirmationCodeFragment(
        ConfirmationCodeFragment instance) {
      ConfirmationCodeFragment_MembersInjector.injectPresenterImpl(instance, provideCodePresenterProvider.get());
      ConfirmationCodeFragment_MembersInjector.injectAppConfig(instance, sdkComponentImpl.provideAppInfoProvider.get());
      return instance;
    }

    /**
     * The use case is cached per component, so repeated injections share one use case.
     */
    private ClientDetailsManager injectClientDetailsManager(ClientDetailsManager instance) {
      ClientDetailsManager_MembersInjector.injectDetailsUseCase(instance, provideClientDetailsUseCaseProvider.get());
      return instance;
    }
  }

  private static final class RegFullComponentBuilder implements RegFullComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private RegFullModule regFullModule;

    private RegFullComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public RegFullComponentBuilder regFullModule(RegFullModule regFullModule) {
      this.regFullModule = Preconditions.checkNotNull(regFullModule);
      return this;
    }

    @Override
    public RegFullComponent build() {
      if (regFullModule == null) {
        this.regFullModule = new RegFullModule();
      }
      return new RegFullComponentImpl(sdkComponentImpl, regFullModule);
    }
  }

  // Builds the RegFull view models on a cached Retrofit, API and repository. This repository is
  // separate from the one MoneyTransactionComponentImpl builds.
  private static final class RegFullComponentImpl implements RegFullComponent {
    private final RegFullComponentImpl regFullComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<RegFullApi> provideRegFullApiProvider;

    private Provider<RegFullRepository> provideRegFullRepositoryProvider;

    private Provider<RegFullVewModel> regFullVewModelProvider;

    private RegFullComponentImpl(SdkComponentImpl sdkComponentImpl,
        RegFullModule regFullModuleParam) {
      this.sdkComponentImpl = sdkComponentImpl;

      initialize(regFullModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegFullModule regFullModuleParam) {
      // The AlrevoSdk provider itself, not a NetworkConfig binding, feeds this Retrofit.
      this.provideRetrofitProvider = DoubleCheck.provider(RegFullModule_ProvideRetrofitFactory.create(regFullModuleParam, sdkComponentImpl.provideOkClientProvider, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider, sdkComponentImpl.provideGson$sdk_alrevoReleaseProvider));
      this.provideRegFullApiProvider = DoubleCheck.provider(RegFullModule_ProvideRegFullApiFactory.create(regFullModuleParam, provideRetrofitProvider));
      // The repository uses the root's session-expired handler, the same object the
      // document-center and payment-methods use cases receive.
      this.provideRegFullRepositoryProvider = DoubleCheck.provider(RegFullModule_ProvideRegFullRepositoryFactory.create(regFullModuleParam, provideRegFullApiProvider, sdkComponentImpl.provideAppInfoProvider, sdkComponentImpl.provideSessionExpiredHandler$sdk_alrevoReleaseProvider));
      // Not cached: each get creates a new view model, all sharing the component's one repository.
      this.regFullVewModelProvider = RegFullVewModel_Factory.create(provideRegFullRepositoryProvider);
    }

    @Override
    public Provider<RegFullVewModel> regFullViewModel() {
      return regFullVewModelProvider;
    }
  }

  private static final class MoneyTransactionComponentBuilder implements MoneyTransactionComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private MoneyTransactionModule moneyTransactionModule;

    private MoneyTransactionComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public MoneyTransactionComponentBuilder moneyTransactionModule(
        MoneyTransactionModule moneyTransactionModule) {
      this.moneyTransactionModule = Preconditions.checkNotNull(moneyTransactionModule);
      return this;
    }

    @Override
    public MoneyTransactionComponent build() {
      if (moneyTransactionModule == null) {
        this.moneyTransactionModule = new MoneyTransactionModule();
      }
      return new MoneyTransactionComponentImpl(sdkComponentImpl, moneyTransactionModule);
    }
  }

  // The money-transaction form. Per component, the repositories, the network manager and two
  // Retrofits are cached, while every view-model provider creates a new view model on each get.
  // Screens of one form see shared state through the repositories they all receive.
  private static final class MoneyTransactionComponentImpl implements MoneyTransactionComponent {
    private final MoneyTransactionComponentImpl moneyTransactionComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<ErrorHandler> provideHandlerProvider;

    private Provider<NetworkConfig> provideNetworkConfigProvider;

    private Provider<Retrofit> provideRetrofitJsonProvider;

    private Provider<MoneyTransactionNetworkService> provideMoneyTransactionServiceProvider;

    private Provider<MoneyTransactionNetworkManager> provideNetworkManagerProvider;

    private Provider<AccountsRepository> provideAccountsRepositoryProvider;

    private Provider<AccountNetConfig> provideAccountNetConfigProvider;

    private Provider<CurrentTransactionRepository> provideCurrentTransactionRepositoryProvider;

    private Provider<TransactionPartyPersistence> provideTransactionPartyPersistenceProvider;

    private Provider<TransactionPartyRepository> provideTransactionPartyRepositoryProvider;

    private Provider<FieldListRepository> provideAdditionalFieldListRepositoryProvider;

    private Provider<TransactionMethodRepository> provideTransactionMethodRepositoryProvider;

    private Provider<FieldValidationRepository> provideFieldValidationRepositoryProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<RegFullApi> provideRegFullApiProvider;

    private Provider<RegFullRepository> provideRegFullRepositoryProvider;

    private Provider<TransferSumInputViewModel> transferSumInputViewModelProvider;

    private Provider<DepositSumInputViewModel> depositSumInputViewModelProvider;

    private Provider<WithdrawalSumInputViewModel> withdrawalSumInputViewModelProvider;

    private Provider<IPayModelManager> provideModelManagerProvider;

    private Provider<ExternalMethodSelectionViewModel> externalMethodSelectionViewModelProvider;

    private Provider<MainMethodSelectionViewModel> mainMethodSelectionViewModelProvider;

    private Provider<InternalMethodSelectionViewModel> internalMethodSelectionViewModelProvider;

    private Provider<CurrencyMediator> provideCurrencyMediatorProvider;

    private Provider<CurrencySelectionViewModel> currencySelectionViewModelProvider;

    private Provider<AccountSelectionViewModel> accountSelectionViewModelProvider;

    private Provider<AdditionalFieldListViewModel> additionalFieldListViewModelProvider;

    private Provider<FormFillingViewModel> formFillingViewModelProvider;

    private Provider<DataConfirmationViewModel> dataConfirmationViewModelProvider;

    private Provider<ConfirmationCodeViewModel> confirmationCodeViewModelProvider;

    private Provider<TransactionCompletedViewModel> transactionCompletedViewModelProvider;

    private Provider<WebViewViewModel> webViewViewModelProvider;

    private Provider<TransactionWarningViewModel> transactionWarningViewModelProvider;

    private Provider<BankTransferDetailsViewModel> bankTransferDetailsViewModelProvider;

    private Provider<PaymentRedirectViewModel> paymentRedirectViewModelProvider;

    private MoneyTransactionComponentImpl(SdkComponentImpl sdkComponentImpl,
        MoneyTransactionModule moneyTransactionModuleParam) {
      this.sdkComponentImpl = sdkComponentImpl;

      initialize(moneyTransactionModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MoneyTransactionModule moneyTransactionModuleParam) {
      // This component's own cached AccountManager, created from the AlrevoSdk binding. Only the
      // error handler reads it.
      this.provideAccountManagerProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideAccountManagerFactory.create(moneyTransactionModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider));
      this.provideHandlerProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideHandlerFactory.create(moneyTransactionModuleParam, sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, provideAccountManagerProvider));
      this.provideNetworkConfigProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideNetworkConfigFactory.create(moneyTransactionModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider));
      // JSON Retrofit configured by the network config and the default Gson. It backs only the
      // money-transaction service.
      this.provideRetrofitJsonProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideRetrofitJsonFactory.create(moneyTransactionModuleParam, sdkComponentImpl.provideOkClientProvider, provideNetworkConfigProvider, sdkComponentImpl.provideGson$sdk_alrevoReleaseProvider));
      this.provideMoneyTransactionServiceProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideMoneyTransactionServiceFactory.create(moneyTransactionModuleParam, provideRetrofitJsonProvider));
      // The network manager combines the error handler, the service and AppConfig. The accounts,
      // current-transaction, field-list, method and validation repositories all build on it.
      this.provideNetworkManagerProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideNetworkManagerFactory.create(moneyTransactionModuleParam, provideHandlerProvider, provideMoneyTransactionServiceProvider, sdkComponentImpl.provideAppInfoProvider));
      this.provideAccountsRepositoryProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideAccountsRepositoryFactory.create(moneyTransactionModuleParam, provideNetworkManagerProvider));
      this.provideAccountNetConfigProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideAccountNetConfigFactory.create(moneyTransactionModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider));
      // The current-transaction repository also takes a cached AccountNetConfig built from the
      // AlrevoSdk binding.
      this.provideCurrentTransactionRepositoryProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideCurrentTransactionRepositoryFactory.create(moneyTransactionModuleParam, provideNetworkManagerProvider, provideAccountNetConfigProvider));
      // Persistence created with no inputs and cached. The party repository and the method
      // repository share it.
      this.provideTransactionPartyPersistenceProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideTransactionPartyPersistenceFactory.create(moneyTransactionModuleParam));
      this.provideTransactionPartyRepositoryProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideTransactionPartyRepositoryFactory.create(moneyTransactionModuleParam, provideTransactionPartyPersistenceProvider));
      this.provideAdditionalFieldListRepositoryProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideAdditionalFieldListRepositoryFactory.create(moneyTransactionModuleParam, provideNetworkManagerProvider));
      // The method repository reads the cached accounts repository, so both of them must be
      // assigned before this line.
      this.provideTransactionMethodRepositoryProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideTransactionMethodRepositoryFactory.create(moneyTransactionModuleParam, provideNetworkManagerProvider, provideTransactionPartyPersistenceProvider, sdkComponentImpl.provideAppInfoProvider, provideAccountsRepositoryProvider));
      this.provideFieldValidationRepositoryProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideFieldValidationRepositoryFactory.create(moneyTransactionModuleParam, provideNetworkManagerProvider, sdkComponentImpl.provideGson$sdk_alrevoReleaseProvider));
      // A second Retrofit, configured from the AlrevoSdk binding rather than a network config. It
      // backs only the RegFull API.
      this.provideRetrofitProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideRetrofitFactory.create(moneyTransactionModuleParam, sdkComponentImpl.provideOkClientProvider, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider, sdkComponentImpl.provideGson$sdk_alrevoReleaseProvider));
      this.provideRegFullApiProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideRegFullApiFactory.create(moneyTransactionModuleParam, provideRetrofitProvider));
      this.provideRegFullRepositoryProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideRegFullRepositoryFactory.create(moneyTransactionModuleParam, provideRegFullApiProvider, sdkComponentImpl.provideAppInfoProvider, sdkComponentImpl.provideSessionExpiredHandler$sdk_alrevoReleaseProvider));
      // The transfer, deposit and withdrawal view models take the same eight providers in the same
      // order. Each get creates a new view model over shared repositories.
      this.transferSumInputViewModelProvider = TransferSumInputViewModel_Factory.create(sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, provideAccountsRepositoryProvider, provideCurrentTransactionRepositoryProvider, provideTransactionPartyRepositoryProvider, provideAdditionalFieldListRepositoryProvider, provideTransactionMethodRepositoryProvider, provideFieldValidationRepositoryProvider, provideRegFullRepositoryProvider);
      this.depositSumInputViewModelProvider = DepositSumInputViewModel_Factory.create(sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, provideAccountsRepositoryProvider, provideCurrentTransactionRepositoryProvider, provideTransactionPartyRepositoryProvider, provideAdditionalFieldListRepositoryProvider, provideTransactionMethodRepositoryProvider, provideFieldValidationRepositoryProvider, provideRegFullRepositoryProvider);
      this.withdrawalSumInputViewModelProvider = WithdrawalSumInputViewModel_Factory.create(sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, provideAccountsRepositoryProvider, provideCurrentTransactionRepositoryProvider, provideTransactionPartyRepositoryProvider, provideAdditionalFieldListRepositoryProvider, provideTransactionMethodRepositoryProvider, provideFieldValidationRepositoryProvider, provideRegFullRepositoryProvider);
      // Model manager created from the root's preference repository and AppConfig. The external
      // and main method-selection view models read it.
      this.provideModelManagerProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideModelManagerFactory.create(moneyTransactionModuleParam, sdkComponentImpl.providePreferenceRepository$sdk_alrevoReleaseProvider, sdkComponentImpl.provideAppInfoProvider));
      this.externalMethodSelectionViewModelProvider = ExternalMethodSelectionViewModel_Factory.create(sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, provideAccountsRepositoryProvider, provideCurrentTransactionRepositoryProvider, provideTransactionMethodRepositoryProvider, provideTransactionPartyRepositoryProvider, provideModelManagerProvider, provideAdditionalFieldListRepositoryProvider);
      this.mainMethodSelectionViewModelProvider = MainMethodSelectionViewModel_Factory.create(sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, provideAccountsRepositoryProvider, provideCurrentTransactionRepositoryProvider, provideModelManagerProvider);
      this.internalMethodSelectionViewModelProvider = InternalMethodSelectionViewModel_Factory.create(provideAccountsRepositoryProvider, provideCurrentTransactionRepositoryProvider, provideTransactionMethodRepositoryProvider, provideTransactionPartyRepositoryProvider);
      // Mediator created with no inputs and cached, so every currency-selection view model from
      // this component shares one mediator.
      this.provideCurrencyMediatorProvider = DoubleCheck.provider(MoneyTransactionModule_ProvideCurrencyMediatorFactory.create(moneyTransactionModuleParam));
      this.currencySelectionViewModelProvider = CurrencySelectionViewModel_Factory.create(sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, provideTransactionMethodRepositoryProvider, provideCurrencyMediatorProvider);
      this.accountSelectionViewModelProvider = AccountSelectionViewModel_Factory.create(provideAccountsRepositoryProvider, provideCurrentTransactionRepositoryProvider, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider, provideTransactionMethodRepositoryProvider);
      this.additionalFieldListViewModelProvider = AdditionalFieldListViewModel_Factory.create(sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, provideAccountsRepositoryProvider, provideCurrentTransactionRepositoryProvider, provideAdditionalFieldListRepositoryProvider, provideFieldValidationRepositoryProvider, provideTransactionPartyRepositoryProvider);
      this.formFillingViewModelProvider = FormFillingViewModel_Factory.create(sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, provideAdditionalFieldListRepositoryProvider);
      // Receives the cached current-transaction repository in two argument positions, so both
      // arguments hold the same object.
      this.dataConfirmationViewModelProvider = DataConfirmationViewModel_Factory.create(sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, provideAccountsRepositoryProvider, provideCurrentTransactionRepositoryProvider, provideCurrentTransactionRepositoryProvider, provideAdditionalFieldListRepositoryProvider, provideTransactionPartyRepositoryProvider, provideHandlerProvider, sdkComponentImpl.provideAppInfoProvider);
      this.confirmationCodeViewModelProvider = ConfirmationCodeViewModel_Factory.create(provideCurrentTransactionRepositoryProvider, provideAdditionalFieldListRepositoryProvider, provideTransactionPartyRepositoryProvider, provideHandlerProvider, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider);
      // Like the data-confirmation factory, this passes the current-transaction repository
      // provider twice, so both arguments are the same instance.
      this.transactionCompletedViewModelProvider = TransactionCompletedViewModel_Factory.create(provideCurrentTransactionRepositoryProvider, provideTransactionPartyRepositoryProvider, provideCurrentTransactionRepositoryProvider, provideAccountsRepositoryProvider, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider);
      // The web-view, warning, bank-transfer and redirect view models read only root bindings,
      // apart from the current-transaction repository in the bank-transfer one.
      this.webViewViewModelProvider = WebViewViewModel_Factory.create(sdkComponentImpl.provideAppInfoProvider, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider);
      this.transactionWarningViewModelProvider = TransactionWarningViewModel_Factory.create(sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider);
      this.bankTransferDetailsViewModelProvider = BankTransferDetailsViewModel_Factory.create(sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider, sdkComponentImpl.provideAppInfoProvider, provideCurrentTransactionRepositoryProvider);
      this.paymentRedirectViewModelProvider = PaymentRedirectViewModel_Factory.create(sdkComponentImpl.provideAppInfoProvider, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider);
    }

    @Override
    public void inject(TransactionFormActivity transactionFormActivity) {
      injectTransactionFormActivity(transactionFormActivity);
    }

    @Override
    public Provider<TransferSumInputViewModel> transferSumInputViewModel() {
      return transferSumInputViewModelProvider;
    }

    @Override
    public Provider<DepositSumInputViewModel> depositSumInputViewModel() {
      return depositSumInputViewModelProvider;
    }

    @Override
    public Provider<WithdrawalSumInputViewModel> withdrawalSumInputViewModel() {
      return withdrawalSumInputViewModelProvider;
    }

    @Override
    public Provider<ExternalMethodSelectionViewModel> externalMethodSelectionViewModel() {
      return externalMethodSelectionViewModelProvider;
    }

    @Override
    public Provider<MainMethodSelectionViewModel> mainMethodSelectionViewModel() {
      return mainMethodSelectionViewModelProvider;
    }

    @Override
    public Provider<InternalMethodSelectionViewModel> internalMethodSelectionViewModel() {
      return internalMethodSelectionViewModelProvider;
    }

    @Override
    public Provider<CurrencySelectionViewModel> currencySelectionViewModel() {
      return currencySelectionViewModelProvider;
    }

    @Override
    public Provider<AccountSelectionViewModel> accountSelectionViewModel() {
      return accountSelectionViewModelProvider;
    }

    @Override
    public Provider<AdditionalFieldListViewModel> additionalFieldListViewModel() {
      return additionalFieldListViewModelProvider;
    }

    @Override
    public Provider<FormFillingViewModel> formFillingViewModel() {
      return formFillingViewModelProvider;
    }

    @Override
    public Provider<DataConfirmationViewModel> dataConfirmationViewModel() {
      return dataConfirmationViewModelProvider;
    }

    @Override
    public Provider<ConfirmationCodeViewModel> confirmationCodeViewModel() {
      return confirmationCodeViewModelProvider;
    }

    @Override
    public Provider<TransactionCompletedViewModel> transactionCompletedViewModel() {
      return transactionCompletedViewModelProvider;
    }

    @Override
    public Provider<WebViewViewModel> webViewViewModel() {
      return webViewViewModelProvider;
    }

    @Override
    public Provider<TransactionWarningViewModel> transactionWarningViewModel() {
      return transactionWarningViewModelProvider;
    }

    @Override
    public Provider<BankTransferDetailsViewModel> bankTransferDetailsViewModel() {
      return bankTransferDetailsViewModelProvider;
    }

    @Override
    public Provider<PaymentRedirectViewModel> paymentRedirectViewModel() {
      return paymentRedirectViewModelProvider;
    }

    /**
     * The activity gets the same cached repositories that the view models from this component
     * receive, so it and the screens work on one transaction state.
     */
    private TransactionFormActivity injectTransactionFormActivity(
        TransactionFormActivity instance) {
      TransactionFormActivity_MembersInjector.injectAlrevoSdk(instance, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider.get());
      TransactionFormActivity_MembersInjector.injectCurrentTransactionRepository(instance, provideCurrentTransactionRepositoryProvider.get());
      TransactionFormActivity_MembersInjector.injectFieldListRepository(instance, provideAdditionalFieldListRepositoryProvider.get());
      TransactionFormActivity_MembersInjector.injectTransactionMethodRepository(instance, provideTransactionMethodRepositoryProvider.get());
      TransactionFormActivity_MembersInjector.injectAccountsRepository(instance, provideAccountsRepositoryProvider.get());
      TransactionFormActivity_MembersInjector.injectTransactionPartyRepository(instance, provideTransactionPartyRepositoryProvider.get());
      return instance;
    }
  }

  private static final class AuthorizationComponentBuilder implements AuthorizationComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private AuthorizationModule authorizationModule;

    private AuthorizationComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public AuthorizationComponentBuilder authorizationModule(
        AuthorizationModule authorizationModule) {
      this.authorizationModule = Preconditions.checkNotNull(authorizationModule);
      return this;
    }

    @Override
    public AuthorizationComponent build() {
      if (authorizationModule == null) {
        this.authorizationModule = new AuthorizationModule();
      }
      return new AuthorizationComponentImpl(sdkComponentImpl, authorizationModule);
    }
  }

  // The newer login, registration, two-factor, code and trading-account screens. Per component,
  // one Retrofit built with the custom Gson backs the authorization, registration, captcha and
  // trading-params services. Each use case is cached through its interface binding.
  private static final class AuthorizationComponentImpl implements AuthorizationComponent {
    private final AuthorizationComponentImpl authorizationComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private Provider<AccountNetConfig> provideNetworkInfoProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AuthorizationService> provideAuthorizationServiceProvider;

    private Provider<FastAuthUseCaseImpl> fastAuthUseCaseImplProvider;

    private Provider<FastAuthUseCase> bindFastAuthUseCaseProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<FastAuthViewModel> fastAuthViewModelProvider;

    private Provider<RegistrationService> provideRegistrationServiceProvider;

    private Provider<LoginRegisterUseCaseImpl> loginRegisterUseCaseImplProvider;

    private Provider<LoginRegisterUseCase> bindLoginRegisterUseCaseProvider;

    private Provider<GeeTestNetworkService> provideCaptchaServiceProvider;

    private Provider<GeeTestInteractor> provideGeeTestInteractorProvider;

    private Provider<CaptchaHandler> provideCaptchaHandlerProvider;

    private Provider<LoginRegistrationViewModel> loginRegistrationViewModelProvider;

    private Provider<NameTranscriptionViewModel> nameTranscriptionViewModelProvider;

    private Provider<ResetPasswordUseCaseImpl> resetPasswordUseCaseImplProvider;

    private Provider<ResetPasswordUseCase> bindResetPasswordUseCaseProvider;

    private Provider<TradingAccountParamsService> provideTradingAccountParamsServiceProvider;

    private Provider<ChangeTradingAccountParamsUseCaseImpl> changeTradingAccountParamsUseCaseImplProvider;

    private Provider<ChangeTradingAccountParamsUseCase> bindChangeTradingAccountParamsUseCaseProvider;

    private Provider<ReceiveCodeViewModel> receiveCodeViewModelProvider;

    private Provider<TwoFactorAuthViewModel> twoFactorAuthViewModelProvider;

    private Provider<OpenTradingAccountUseCaseImpl> openTradingAccountUseCaseImplProvider;

    private Provider<OpenTradingAccountUseCase> bindOpenTradingAccountUseCaseProvider;

    private Provider<RegistrationCompletedViewModel> registrationCompletedViewModelProvider;

    private AuthorizationComponentImpl(SdkComponentImpl sdkComponentImpl,
        AuthorizationModule authorizationModuleParam) {
      this.sdkComponentImpl = sdkComponentImpl;

      initialize(authorizationModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthorizationModule authorizationModuleParam) {
      // Not cached. It runs only when the cached Retrofit on the next line is first built, so in
      // practice once per component.
      this.provideNetworkInfoProvider = AuthorizationModule_ProvideNetworkInfoFactory.create(authorizationModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider);
      this.provideRetrofitProvider = DoubleCheck.provider(AuthorizationModule_ProvideRetrofitFactory.create(authorizationModuleParam, sdkComponentImpl.provideOkClientProvider, provideNetworkInfoProvider, sdkComponentImpl.provideCustomGson$sdk_alrevoReleaseProvider));
      this.provideAuthorizationServiceProvider = DoubleCheck.provider(AuthorizationModule_ProvideAuthorizationServiceFactory.create(authorizationModuleParam, provideRetrofitProvider));
      // This factory is unwrapped, but it is read only through the cached interface binding on the
      // next line, so one use case is built per component.
      this.fastAuthUseCaseImplProvider = FastAuthUseCaseImpl_Factory.create(sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, sdkComponentImpl.provideAuthorizationPrefsProvider, provideAuthorizationServiceProvider, sdkComponentImpl.provideAppInfoProvider, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider);
      // The raw Provider cast lets a provider of the implementation stand for a provider of the
      // interface. The class-level unchecked and rawtypes suppressions cover it.
      this.bindFastAuthUseCaseProvider = DoubleCheck.provider((Provider) fastAuthUseCaseImplProvider);
      // Cached AccountManager for this component. The fast-auth and registration-completed view
      // models receive it.
      this.provideAccountManagerProvider = DoubleCheck.provider(AuthorizationModule_ProvideAccountManagerFactory.create(authorizationModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider));
      // Each get creates a new FastAuthViewModel, sharing the cached use case, the root's
      // authorization prefs and the account manager.
      this.fastAuthViewModelProvider = FastAuthViewModel_Factory.create(bindFastAuthUseCaseProvider, sdkComponentImpl.provideAuthorizationPrefsProvider, provideAccountManagerProvider);
      this.provideRegistrationServiceProvider = DoubleCheck.provider(AuthorizationModule_ProvideRegistrationServiceFactory.create(authorizationModuleParam, provideRetrofitProvider));
      this.loginRegisterUseCaseImplProvider = LoginRegisterUseCaseImpl_Factory.create(sdkComponentImpl.provideAuthorizationPrefsProvider, provideAuthorizationServiceProvider, provideRegistrationServiceProvider, sdkComponentImpl.provideAppInfoProvider, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider);
      this.bindLoginRegisterUseCaseProvider = DoubleCheck.provider((Provider) loginRegisterUseCaseImplProvider);
      this.provideCaptchaServiceProvider = DoubleCheck.provider(AuthorizationModule_ProvideCaptchaServiceFactory.create(authorizationModuleParam, provideRetrofitProvider));
      this.provideGeeTestInteractorProvider = DoubleCheck.provider(AuthorizationModule_ProvideGeeTestInteractorFactory.create(authorizationModuleParam, provideCaptchaServiceProvider, sdkComponentImpl.provideAppInfoProvider));
      // Captcha handler built on the GeeTest interactor. The login-registration,
      // name-transcription, receive-code and two-factor view models share it.
      this.provideCaptchaHandlerProvider = DoubleCheck.provider(AuthorizationModule_ProvideCaptchaHandlerFactory.create(authorizationModuleParam, provideGeeTestInteractorProvider));
      this.loginRegistrationViewModelProvider = LoginRegistrationViewModel_Factory.create(bindLoginRegisterUseCaseProvider, provideCaptchaHandlerProvider, sdkComponentImpl.provideAppInfoProvider);
      this.nameTranscriptionViewModelProvider = NameTranscriptionViewModel_Factory.create(bindLoginRegisterUseCaseProvider, provideCaptchaHandlerProvider);
      // The reset-password and open-trading-account use cases need only AppConfig and the
      // registration service.
      this.resetPasswordUseCaseImplProvider = ResetPasswordUseCaseImpl_Factory.create(sdkComponentImpl.provideAppInfoProvider, provideRegistrationServiceProvider);
      this.bindResetPasswordUseCaseProvider = DoubleCheck.provider((Provider) resetPasswordUseCaseImplProvider);
      this.provideTradingAccountParamsServiceProvider = DoubleCheck.provider(AuthorizationModule_ProvideTradingAccountParamsServiceFactory.create(authorizationModuleParam, provideRetrofitProvider));
      this.changeTradingAccountParamsUseCaseImplProvider = ChangeTradingAccountParamsUseCaseImpl_Factory.create(sdkComponentImpl.provideAppInfoProvider, provideTradingAccountParamsServiceProvider);
      this.bindChangeTradingAccountParamsUseCaseProvider = DoubleCheck.provider((Provider) changeTradingAccountParamsUseCaseImplProvider);
      // The receive-code view model draws on three different use cases and the captcha handler,
      // more than any other view model here.
      this.receiveCodeViewModelProvider = ReceiveCodeViewModel_Factory.create(bindLoginRegisterUseCaseProvider, bindResetPasswordUseCaseProvider, bindChangeTradingAccountParamsUseCaseProvider, provideCaptchaHandlerProvider);
      this.twoFactorAuthViewModelProvider = TwoFactorAuthViewModel_Factory.create(bindLoginRegisterUseCaseProvider, provideCaptchaHandlerProvider);
      this.openTradingAccountUseCaseImplProvider = OpenTradingAccountUseCaseImpl_Factory.create(sdkComponentImpl.provideAppInfoProvider, provideRegistrationServiceProvider);
      this.bindOpenTradingAccountUseCaseProvider = DoubleCheck.provider((Provider) openTradingAccountUseCaseImplProvider);
      // Assigned last; it reads the open-trading-account use case and the cached account manager.
      this.registrationCompletedViewModelProvider = RegistrationCompletedViewModel_Factory.create(bindOpenTradingAccountUseCaseProvider, provideAccountManagerProvider);
    }

    @Override
    public Provider<FastAuthViewModel> fastAuthViewModel() {
      return fastAuthViewModelProvider;
    }

    @Override
    public Provider<LoginRegistrationViewModel> loginRegistrationViewModel() {
      return loginRegistrationViewModelProvider;
    }

    @Override
    public Provider<NameTranscriptionViewModel> nameTranscriptionViewModel() {
      return nameTranscriptionViewModelProvider;
    }

    @Override
    public Provider<ResetPasswordViewModel> resetPasswordViewModel() {
      return ResetPasswordViewModel_Factory.create();
    }

    @Override
    public Provider<ReceiveCodeViewModel> receiveCodeViewModel() {
      return receiveCodeViewModelProvider;
    }

    @Override
    public Provider<TwoFactorAuthViewModel> twoFactorAuthViewModel() {
      return twoFactorAuthViewModelProvider;
    }

    @Override
    public Provider<RegistrationCompletedViewModel> registrationCompletedViewModel() {
      return registrationCompletedViewModelProvider;
    }
  }

  // DocumentsModule may be supplied or left unset, in which case a default instance is created at
  // build().
  private static final class DocumentsComponentBuilder implements DocumentsComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private DocumentsModule documentsModule;

    private DocumentsComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public DocumentsComponentBuilder documentsModule(DocumentsModule documentsModule) {
      this.documentsModule = Preconditions.checkNotNull(documentsModule);
      return this;
    }

    @Override
    public DocumentsComponent build() {
      if (documentsModule == null) {
        this.documentsModule = new DocumentsModule();
      }
      return new DocumentsComponentImpl(sdkComponentImpl, documentsModule);
    }
  }

  // Everything in DocumentsModule is cached here except the preview presenter, which is new on
  // every get; the photo and preview presenters share the one activity presenter.
  private static final class DocumentsComponentImpl implements DocumentsComponent {
    private final DocumentsComponentImpl documentsComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<ErrorHandler> provideHandlerProvider;

    private Provider<NetworkConfig> provideNetworkConfigProvider;

    private Provider<Retrofit> provideRetrofitJsonProvider;

    private Provider<IDocService> provideDocServiceProvider;

    private Provider<IDocNetworkManager> provideNetworkManagerProvider;

    private Provider<IDocumentsInteractor> provideIDocumentsInteractorProvider;

    private Provider<IDocActivityPresenter> provideIDocumentsPresenterProvider;

    private Provider<IPhotoFragmentPresenter> providePhotoFragmentPresenterProvider;

    private Provider<IPhotoPreviewPresenter> providePhotoPreviewPresenterProvider;

    private DocumentsComponentImpl(SdkComponentImpl sdkComponentImpl,
        DocumentsModule documentsModuleParam) {
      this.sdkComponentImpl = sdkComponentImpl;

      initialize(documentsModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DocumentsModule documentsModuleParam) {
      // Cached AccountManager. Only the error handler on the next line reads it.
      this.provideAccountManagerProvider = DoubleCheck.provider(DocumentsModule_ProvideAccountManagerFactory.create(documentsModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider));
      this.provideHandlerProvider = DoubleCheck.provider(DocumentsModule_ProvideHandlerFactory.create(documentsModuleParam, sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, provideAccountManagerProvider));
      this.provideNetworkConfigProvider = DoubleCheck.provider(DocumentsModule_ProvideNetworkConfigFactory.create(documentsModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider));
      // JSON Retrofit from the network config and the default Gson. It backs only the document
      // service.
      this.provideRetrofitJsonProvider = DoubleCheck.provider(DocumentsModule_ProvideRetrofitJsonFactory.create(documentsModuleParam, sdkComponentImpl.provideOkClientProvider, provideNetworkConfigProvider, sdkComponentImpl.provideGson$sdk_alrevoReleaseProvider));
      this.provideDocServiceProvider = DoubleCheck.provider(DocumentsModule_ProvideDocServiceFactory.create(documentsModuleParam, provideRetrofitJsonProvider));
      this.provideNetworkManagerProvider = DoubleCheck.provider(DocumentsModule_ProvideNetworkManagerFactory.create(documentsModuleParam, provideHandlerProvider, provideDocServiceProvider, sdkComponentImpl.provideAppInfoProvider));
      // Interactor created with no inputs and cached. The activity presenter, the photo presenter,
      // the preview presenter and DocumentsManager injection all receive this one object.
      this.provideIDocumentsInteractorProvider = DoubleCheck.provider(DocumentsModule_ProvideIDocumentsInteractorFactory.create(documentsModuleParam));
      // The activity presenter's first get resolves the network manager, which builds the
      // Retrofit, the service and the error handler.
      this.provideIDocumentsPresenterProvider = DoubleCheck.provider(DocumentsModule_ProvideIDocumentsPresenterFactory.create(documentsModuleParam, sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider, provideIDocumentsInteractorProvider, provideNetworkManagerProvider));
      this.providePhotoFragmentPresenterProvider = DoubleCheck.provider(DocumentsModule_ProvidePhotoFragmentPresenterFactory.create(documentsModuleParam, provideIDocumentsInteractorProvider, provideIDocumentsPresenterProvider));
      // On each get the preview factory reads the cached network manager and interactor, so every
      // new preview presenter is given those same two objects.
      this.providePhotoPreviewPresenterProvider = DocumentsModule_ProvidePhotoPreviewPresenterFactory.create(documentsModuleParam, provideNetworkManagerProvider, provideIDocumentsInteractorProvider, provideIDocumentsPresenterProvider);
    }

    @Override
    public void inject(DocumentsManager documentsManager) {
      injectDocumentsManager(documentsManager);
    }

    @Override
    public void inject(DocActivity docActivity) {
      injectDocActivity(docActivity);
    }

    @Override
    public void inject(BasePhotoFragment photoFragment) {
      injectBasePhotoFragment(photoFragment);
    }

    @Override
    public void inject(BasePreviewFragment previewFragment) {
      injectBasePreviewFragment(previewFragment);
    }

    /**
     * DocumentsManager gets the same network manager and interactor as the presenters, so its
     * calls act on shared state.
     */
    private DocumentsManager injectDocumentsManager(DocumentsManager instance) {
      DocumentsManager_MembersInjector.injectConfig(instance, sdkComponentImpl.provideAppInfoProvider.get());
      DocumentsManager_MembersInjector.injectNetManager(instance, provideNetworkManagerProvider.get());
      DocumentsManager_MembersInjector.injectDocInteractor(instance, provideIDocumentsInteractorProvider.get());
      return instance;
    }

    private DocActivity injectDocActivity(DocActivity instance) {
      DocActivity_MembersInjector.injectPresenter(instance, provideIDocumentsPresenterProvider.get());
      DocActivity_MembersInjector.injectSdk(instance, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider.get());
      return instance;
    }

    private BasePhotoFragment injectBasePhotoFragment(BasePhotoFragment instance) {
      BasePhotoFragment_MembersInjector.injectPresenter(instance, providePhotoFragmentPresenterProvider.get());
      return instance;
    }

    private BasePreviewFragment injectBasePreviewFragment(BasePreviewFragment instance) {
      BasePreviewFragment_MembersInjector.injectPresenter(instance, providePhotoPreviewPresenterProvider.get());
      return instance;
    }
  }

  private static final class DocumentCenterComponentBuilder implements DocumentCenterComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private DocumentCenterModule documentCenterModule;

    private DocumentCenterComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public DocumentCenterComponentBuilder documentCenterModule(
        DocumentCenterModule documentCenterModule) {
      this.documentCenterModule = Preconditions.checkNotNull(documentCenterModule);
      return this;
    }

    @Override
    public DocumentCenterComponent build() {
      if (documentCenterModule == null) {
        this.documentCenterModule = new DocumentCenterModule();
      }
      return new DocumentCenterComponentImpl(sdkComponentImpl, documentCenterModule);
    }
  }

  // Document center: a cached Retrofit, service and use case per component, with five uncached
  // view-model providers sharing that use case.
  private static final class DocumentCenterComponentImpl implements DocumentCenterComponent {
    private final DocumentCenterComponentImpl documentCenterComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private Provider<AccountNetConfig> provideNetworkInfoProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<DocumentCenterService> provideDocumentCenterServiceProvider;

    private Provider<DocumentCenterUseCaseImpl> documentCenterUseCaseImplProvider;

    private Provider<DocumentCenterUseCase> bindDocumentCenterUseCaseProvider;

    private Provider<DocumentsMainViewModel> documentsMainViewModelProvider;

    private Provider<DocumentDetailsViewModel> documentDetailsViewModelProvider;

    private Provider<PaymentDetailsViewModel> paymentDetailsViewModelProvider;

    private Provider<PaymentDocumentDetailsViewModel> paymentDocumentDetailsViewModelProvider;

    private Provider<UploadDocumentsViewModel> uploadDocumentsViewModelProvider;

    private DocumentCenterComponentImpl(SdkComponentImpl sdkComponentImpl,
        DocumentCenterModule documentCenterModuleParam) {
      this.sdkComponentImpl = sdkComponentImpl;

      initialize(documentCenterModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DocumentCenterModule documentCenterModuleParam) {
      // Not cached, but read only when the cached Retrofit below is first built.
      this.provideNetworkInfoProvider = DocumentCenterModule_ProvideNetworkInfoFactory.create(documentCenterModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider);
      // Only the client and network info are passed, so no Gson from the root reaches this
      // Retrofit.
      this.provideRetrofitProvider = DoubleCheck.provider(DocumentCenterModule_ProvideRetrofitFactory.create(documentCenterModuleParam, sdkComponentImpl.provideOkClientProvider, provideNetworkInfoProvider));
      this.provideDocumentCenterServiceProvider = DoubleCheck.provider(DocumentCenterModule_ProvideDocumentCenterServiceFactory.create(documentCenterModuleParam, provideRetrofitProvider));
      // The use case needs the service, the root's session-expired handler and the context. The
      // cast binding on the next line caches one instance per component.
      this.documentCenterUseCaseImplProvider = DocumentCenterUseCaseImpl_Factory.create(provideDocumentCenterServiceProvider, sdkComponentImpl.provideSessionExpiredHandler$sdk_alrevoReleaseProvider, sdkComponentImpl.provideContext$sdk_alrevoReleaseProvider);
      this.bindDocumentCenterUseCaseProvider = DoubleCheck.provider((Provider) documentCenterUseCaseImplProvider);
      this.documentsMainViewModelProvider = DocumentsMainViewModel_Factory.create(bindDocumentCenterUseCaseProvider);
      this.documentDetailsViewModelProvider = DocumentDetailsViewModel_Factory.create(bindDocumentCenterUseCaseProvider);
      this.paymentDetailsViewModelProvider = PaymentDetailsViewModel_Factory.create(bindDocumentCenterUseCaseProvider);
      // Only this document-center view model also takes AppConfig.
      this.paymentDocumentDetailsViewModelProvider = PaymentDocumentDetailsViewModel_Factory.create(bindDocumentCenterUseCaseProvider, sdkComponentImpl.provideAppInfoProvider);
      this.uploadDocumentsViewModelProvider = UploadDocumentsViewModel_Factory.create(bindDocumentCenterUseCaseProvider);
    }

    @Override
    public Provider<DocumentsMainViewModel> documentsMainViewModel() {
      return documentsMainViewModelProvider;
    }

    @Override
    public Provider<DocumentDetailsViewModel> documentDetailsViewModel() {
      return documentDetailsViewModelProvider;
    }

    @Override
    public Provider<PaymentDetailsViewModel> paymentDetailsViewModel() {
      return paymentDetailsViewModelProvider;
    }

    @Override
    public Provider<PaymentDocumentDetailsViewModel> paymentDocumentDetailsViewModel() {
      return paymentDocumentDetailsViewModelProvider;
    }

    @Override
    public Provider<UploadDocumentsViewModel> cameraViewModel() {
      return uploadDocumentsViewModelProvider;
    }
  }

  private static final class PaymentMethodsComponentBuilder implements PaymentMethodsComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;

    private PaymentMethodsModule paymentMethodsModule;

    private PaymentMethodsComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public PaymentMethodsComponentBuilder paymentMethodsModule(
        PaymentMethodsModule paymentMethodsModule) {
      this.paymentMethodsModule = Preconditions.checkNotNull(paymentMethodsModule);
      return this;
    }

    @Override
    public PaymentMethodsComponent build() {
      if (paymentMethodsModule == null) {
        this.paymentMethodsModule = new PaymentMethodsModule();
      }
      return new PaymentMethodsComponentImpl(sdkComponentImpl, paymentMethodsModule);
    }
  }

  // Payment methods: a cached Retrofit and service per component, two use cases cached through
  // their interface bindings, and view-model providers that build a new view model on each get.
  private static final class PaymentMethodsComponentImpl implements PaymentMethodsComponent {
    private final PaymentMethodsComponentImpl paymentMethodsComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private Provider<AccountNetConfig> provideNetworkInfoProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<PaymentMethodsService> providePaymentMethodServiceProvider;

    private Provider<PaymentMethodsUseCaseImpl> paymentMethodsUseCaseImplProvider;

    private Provider<PaymentMethodsUseCase> bindPaymentMethodsUseCaseImplProvider;

    private Provider<PaymentMethodsMainViewModel> paymentMethodsMainViewModelProvider;

    private Provider<PaymentMethodsDetailsViewModel> paymentMethodsDetailsViewModelProvider;

    private Provider<EWalletsListViewModel> eWalletsListViewModelProvider;

    private Provider<EWalletsTypesUseCaseImpl> eWalletsTypesUseCaseImplProvider;

    private Provider<EWalletsTypesUseCase> bindEWalletsTypesUseCaseImplProvider;

    private PaymentMethodsComponentImpl(SdkComponentImpl sdkComponentImpl,
        PaymentMethodsModule paymentMethodsModuleParam) {
      this.sdkComponentImpl = sdkComponentImpl;

      initialize(paymentMethodsModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PaymentMethodsModule paymentMethodsModuleParam) {
      // Not cached, but read only when the cached Retrofit below is first built.
      this.provideNetworkInfoProvider = PaymentMethodsModule_ProvideNetworkInfoFactory.create(paymentMethodsModuleParam, sdkComponentImpl.provideSdk$sdk_alrevoReleaseProvider);
      // Like the document-center Retrofit, this one receives the client and network info but no
      // Gson.
      this.provideRetrofitProvider = DoubleCheck.provider(PaymentMethodsModule_ProvideRetrofitFactory.create(paymentMethodsModuleParam, sdkComponentImpl.provideOkClientProvider, provideNetworkInfoProvider));
      this.providePaymentMethodServiceProvider = DoubleCheck.provider(PaymentMethodsModule_ProvidePaymentMethodServiceFactory.create(paymentMethodsModuleParam, provideRetrofitProvider));
      // Both use cases share the cached payment-methods service and the root's session-expired
      // handler.
      this.paymentMethodsUseCaseImplProvider = PaymentMethodsUseCaseImpl_Factory.create(providePaymentMethodServiceProvider, sdkComponentImpl.provideSessionExpiredHandler$sdk_alrevoReleaseProvider);
      this.bindPaymentMethodsUseCaseImplProvider = DoubleCheck.provider((Provider) paymentMethodsUseCaseImplProvider);
      this.paymentMethodsMainViewModelProvider = PaymentMethodsMainViewModel_Factory.create(bindPaymentMethodsUseCaseImplProvider);
      // The main and details view models share one cached payment-methods use case.
      this.paymentMethodsDetailsViewModelProvider = PaymentMethodsDetailsViewModel_Factory.create(bindPaymentMethodsUseCaseImplProvider);
      this.eWalletsTypesUseCaseImplProvider = EWalletsTypesUseCaseImpl_Factory.create(providePaymentMethodServiceProvider, sdkComponentImpl.provideSessionExpiredHandler$sdk_alrevoReleaseProvider);
      this.bindEWalletsTypesUseCaseImplProvider = DoubleCheck.provider((Provider) eWalletsTypesUseCaseImplProvider);
      // The e-wallets list view model is the only one given the e-wallet types use case.
      this.eWalletsListViewModelProvider = EWalletsListViewModel_Factory.create(bindEWalletsTypesUseCaseImplProvider);
    }

    @Override
    public Provider<PaymentMethodsMainViewModel> paymentMethodsMainViewModel() {
      return paymentMethodsMainViewModelProvider;
    }

    @Override
    public Provider<PaymentMethodsDetailsViewModel> paymentMethodsDetailsViewModel() {
      return paymentMethodsDetailsViewModelProvider;
    }

    @Override
    public Provider<EWalletsListViewModel> eWalletsListViewModel() {
      return eWalletsListViewModelProvider;
    }

    @Override
    public Provider<PaymentMethodUploadViewModel> paymentMethodUpUploadViewModel() {
      return PaymentMethodUploadViewModel_Factory.create();
    }
  }
}
