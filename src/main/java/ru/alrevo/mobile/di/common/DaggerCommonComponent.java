/*
 * Builds the object graph behind CommonComponent. The builder takes a required SdkModule and pairs
 * it with a new CommonModule. The component then wires every binding once, at construction. Each
 * binding is a factory wrapped in DoubleCheck, so nothing is created until its accessor, or a
 * binding that depends on it, is first called; after that the same instance is returned for the
 * life of the component. Most bindings hang off the Application and EnvironmentManager providers.
 * The SDK instance in turn feeds the account manager, which the error and session-expired handlers
 * need.
 */
package ru.alrevo.mobile.di.common;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.AppConfig;
import ru.alrevo.analytics.app_performance.BaseAppPerformance;
import ru.alrevo.analytics.mobstat.network.MobstatNetConfig;
import ru.alrevo.common.incomingAction.base.IIncomingActionHandler;
import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.common.toolsFragments.fragments.contacts.NotificationConstructor;
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager;
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator;
import ru.alrevo.personal_account.common.manager.AccountManager;
import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class DaggerCommonComponent {
  /**
   * The private constructor leaves builder() as the only way to obtain a component.
   */
  private DaggerCommonComponent() {
  }

  /**
   * Each call returns a new builder, so components built from separate builders share no
   * instances.
   */
  public static CommonComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the one module callers must supply; CommonModule is never passed in by callers and is
   * created inside build() instead.
   */
  private static final class Builder implements CommonComponent.Builder {
    private SdkModule sdkModule;

    @Override
    public Builder sdkModule(SdkModule sdkModule) {
      // A null module fails here at once with a NullPointerException rather than later inside
      // build().
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    @Override
    public CommonComponent build() {
      // Throws IllegalStateException if sdkModule(...) was never called, so no component can exist
      // without its SDK module.
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      // A new CommonModule per build gives each component its own module instance.
      return new CommonComponentImpl(sdkModule, new CommonModule());
    }
  }

  /**
   * Every provider field is assigned once in initialize(), and each accessor below only delegates
   * to its provider's get().
   */
  private static final class CommonComponentImpl implements CommonComponent {
    private final CommonComponentImpl commonComponentImpl = this;

    /**
     * Used by the app config, SDK, error, session-expired, incoming-action, notification and
     * trading-account-prefs bindings.
     */
    private Provider<Application> provideApplicationProvider;

    /**
     * Needed by the app config, both network configs and app performance, so it is created before
     * any of them.
     */
    private Provider<EnvironmentManager> makeEnvironmentsManagerProvider;

    private Provider<AppConfig> provideAppConfigProvider;

    private Provider<AccountNetConfig> provideAuthConfigProvider;

    private Provider<MobstatNetConfig> provideMobstatConfigProvider;

    /**
     * Assigned inline inside initialize(), in the same statement that builds the account-manager
     * provider.
     */
    private Provider<AlrevoSdk> provideAlrevoSdkProvider;

    private Provider<AccountManager> provideAccManagerProvider;

    private Provider<ErrorHandler> provideErrorHandler$App_4_35_4_alpariReleaseProvider;

    private Provider<SessionExpiredHandler> provideSessionExpiredHandler$App_4_35_4_alpariReleaseProvider;

    private Provider<IIncomingActionHandler> provideIncomingActionHandler$App_4_35_4_alpariReleaseProvider;

    private Provider<NotificationConstructor> provideNotificationConstructorProvider;

    private Provider<LocaleProvider> makeLocaleProvider;

    private Provider<TradingEventMediator> makeTradingEventMediatorProvider;

    private Provider<BaseAppPerformance> makeAppPerformanceProvider;

    private Provider<TradingAccountPrefs> makeTTradingAccountPrefsProvider;

    private CommonComponentImpl(SdkModule sdkModuleParam, CommonModule commonModuleParam) {

      // All wiring happens before the constructor returns, so no accessor can ever see an
      // unassigned provider.
      initialize(sdkModuleParam, commonModuleParam);

    }

    private void initialize(final SdkModule sdkModuleParam,
        final CommonModule commonModuleParam) {

      // The Application provider is assigned inside this same expression because the environment
      // manager factory needs it, and both must exist before anything below is wired.
      this.makeEnvironmentsManagerProvider = DoubleCheck.provider(CommonModule_MakeEnvironmentsManagerFactory.create(commonModuleParam, this.provideApplicationProvider = DoubleCheck.provider(SdkModule_ProvideApplicationFactory.create(sdkModuleParam))));

      // Factories keep the provider references they receive at create time, so every provider
      // passed in must already be assigned; moving a line above its dependencies would hand a null
      // provider to the factory and fail on the first get().
      this.provideAppConfigProvider = DoubleCheck.provider(SdkModule_ProvideAppConfigFactory.create(sdkModuleParam, provideApplicationProvider, this.makeEnvironmentsManagerProvider));

      this.provideAuthConfigProvider = DoubleCheck.provider(SdkModule_ProvideAuthConfigFactory.create(sdkModuleParam, makeEnvironmentsManagerProvider));

      this.provideMobstatConfigProvider = DoubleCheck.provider(SdkModule_ProvideMobstatConfigFactory.create(sdkModuleParam, makeEnvironmentsManagerProvider));

      // The SDK provider is built inline from the application, app config, auth config and mobstat
      // config providers, which is why those configs are created on the lines above. The account
      // manager needs the SDK, so its first get() builds the chain in that order: application,
      // environment manager, configs, SDK, then account manager.
      this.provideAccManagerProvider = DoubleCheck.provider(SdkModule_ProvideAccManagerFactory.create(sdkModuleParam, this.provideAlrevoSdkProvider = DoubleCheck.provider(SdkModule_ProvideAlrevoSdkFactory.create(sdkModuleParam, provideApplicationProvider, provideAppConfigProvider, provideAuthConfigProvider, provideMobstatConfigProvider))));

      // The error and session-expired handlers both depend on the account manager, so requesting
      // either one also creates the SDK if it does not exist yet.
      this.provideErrorHandler$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(SdkModule_ProvideErrorHandler$App_4_35_4_alpariReleaseFactory.create(sdkModuleParam, provideApplicationProvider, provideAccManagerProvider));

      this.provideSessionExpiredHandler$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(SdkModule_ProvideSessionExpiredHandler$App_4_35_4_alpariReleaseFactory.create(sdkModuleParam, provideApplicationProvider, provideAccManagerProvider));

      // The SDK provider comes first and the application second, matching the order in this
      // factory's create signature.
      this.provideIncomingActionHandler$App_4_35_4_alpariReleaseProvider = DoubleCheck.provider(SdkModule_ProvideIncomingActionHandler$App_4_35_4_alpariReleaseFactory.create(sdkModuleParam, provideAlrevoSdkProvider, provideApplicationProvider));

      this.provideNotificationConstructorProvider = DoubleCheck.provider(SdkModule_ProvideNotificationConstructorFactory.create(sdkModuleParam, provideApplicationProvider));

      // The locale provider and trading event mediator take only the module, so their place in
      // this order does not matter.
      this.makeLocaleProvider = DoubleCheck.provider(CommonModule_MakeLocaleProviderFactory.create(commonModuleParam));

      this.makeTradingEventMediatorProvider = DoubleCheck.provider(CommonModule_MakeTradingEventMediatorFactory.create(commonModuleParam));

      // App performance reuses the single environment manager instance that the configs are built
      // from.
      this.makeAppPerformanceProvider = DoubleCheck.provider(CommonModule_MakeAppPerformanceFactory.create(commonModuleParam, makeEnvironmentsManagerProvider));

      this.makeTTradingAccountPrefsProvider = DoubleCheck.provider(CommonModule_MakeTTradingAccountPrefsFactory.create(commonModuleParam, provideApplicationProvider));
    }

    /**
     * The first call builds the SDK along with the application, environment manager and three
     * configs it needs; later calls return that same instance.
     */
    @Override
    public AlrevoSdk provideAlrevoSdk() {
      return provideAlrevoSdkProvider.get();
    }

    @Override
    public MobstatNetConfig provideMobstatConfig() {
      return provideMobstatConfigProvider.get();
    }

    @Override
    public AppConfig provideAppConfig() {
      return provideAppConfigProvider.get();
    }

    @Override
    public AccountNetConfig provideAuthConfig() {
      return provideAuthConfigProvider.get();
    }

    @Override
    public AccountManager provideAccManager() {
      return provideAccManagerProvider.get();
    }

    @Override
    public ErrorHandler provideErrorHandler() {
      return provideErrorHandler$App_4_35_4_alpariReleaseProvider.get();
    }

    @Override
    public SessionExpiredHandler provideSessionExpiredHandler() {
      return provideSessionExpiredHandler$App_4_35_4_alpariReleaseProvider.get();
    }

    @Override
    public IIncomingActionHandler provideIncomingActionHandler() {
      return provideIncomingActionHandler$App_4_35_4_alpariReleaseProvider.get();
    }

    @Override
    public NotificationConstructor provideNotificationConstructor() {
      return provideNotificationConstructorProvider.get();
    }

    @Override
    public LocaleProvider provideLocaleProvider() {
      return makeLocaleProvider.get();
    }

    @Override
    public TradingEventMediator provideTradingEventMediator() {
      return makeTradingEventMediatorProvider.get();
    }

    @Override
    public BaseAppPerformance provideAppPerformance() {
      return makeAppPerformanceProvider.get();
    }

    /**
     * Returns the same EnvironmentManager instance that the configs and app performance were built
     * with.
     */
    @Override
    public EnvironmentManager provideEnvironmentManager() {
      return makeEnvironmentsManagerProvider.get();
    }

    @Override
    public TradingAccountPrefs provideTradingAccountPrefs() {
      return makeTTradingAccountPrefsProvider.get();
    }
  }
}
