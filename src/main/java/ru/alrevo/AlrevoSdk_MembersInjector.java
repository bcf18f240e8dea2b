/*
 * Sets the injected fields of an AlrevoSdk from six Dagger providers. A component builds the
 * injector with create, and injectMembers then asks each provider for a value and writes it into
 * the matching lateinit property through the static inject methods. AlrevoSdk.Builder.build
 * injects the SDK before initManagers, which reads prefRepository and authorizationPrefs, so those
 * fields must be set by then.
 */
package ru.alrevo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.analytics.mobstat.MobstatPresenter;
import ru.alrevo.common.incomingAction.SdkActionHandler;
import ru.alrevo.common.network.proxy.ProxyManager;
import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.common.startupDataUpdater.SdkStartupUpdater;
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationPrefs;

public final class AlrevoSdk_MembersInjector implements MembersInjector<AlrevoSdk> {
  /**
   * The injector holds providers rather than values, so each injectMembers call fetches values
   * again; whether each value is a new object depends on the provider's scope.
   */
  private final Provider<MobstatPresenter> mobstatProvider;

  private final Provider<PreferenceRepository> prefRepositoryProvider;

  private final Provider<AuthorizationPrefs> authorizationPrefsProvider;

  private final Provider<SdkActionHandler> actionHandlerProvider;

  private final Provider<SdkStartupUpdater> domainUpdaterProvider;

  private final Provider<ProxyManager> proxyManagerProvider;

  public AlrevoSdk_MembersInjector(Provider<MobstatPresenter> mobstatProvider,
      Provider<PreferenceRepository> prefRepositoryProvider,
      Provider<AuthorizationPrefs> authorizationPrefsProvider,
      Provider<SdkActionHandler> actionHandlerProvider,
      Provider<SdkStartupUpdater> domainUpdaterProvider,
      Provider<ProxyManager> proxyManagerProvider) {
    this.mobstatProvider = mobstatProvider;
    this.prefRepositoryProvider = prefRepositoryProvider;
    this.authorizationPrefsProvider = authorizationPrefsProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.domainUpdaterProvider = domainUpdaterProvider;
    this.proxyManagerProvider = proxyManagerProvider;
  }

  /**
   * create only stores the providers and calls none of them; values are fetched only when
   * injectMembers runs.
   */
  public static MembersInjector<AlrevoSdk> create(Provider<MobstatPresenter> mobstatProvider,
      Provider<PreferenceRepository> prefRepositoryProvider,
      Provider<AuthorizationPrefs> authorizationPrefsProvider,
      Provider<SdkActionHandler> actionHandlerProvider,
      Provider<SdkStartupUpdater> domainUpdaterProvider,
      Provider<ProxyManager> proxyManagerProvider) {
    return new AlrevoSdk_MembersInjector(mobstatProvider, prefRepositoryProvider, authorizationPrefsProvider, actionHandlerProvider, domainUpdaterProvider, proxyManagerProvider);
  }

  @Override
  public void injectMembers(AlrevoSdk instance) {
    // The providers' get calls run in this order; if one throws, the fields after it stay unset,
    // and reading such a lateinit property throws UninitializedPropertyAccessException.
    injectMobstat(instance, mobstatProvider.get());
    injectPrefRepository(instance, prefRepositoryProvider.get());
    injectAuthorizationPrefs(instance, authorizationPrefsProvider.get());
    injectActionHandler(instance, actionHandlerProvider.get());
    injectDomainUpdater(instance, domainUpdaterProvider.get());
    injectProxyManager(instance, proxyManagerProvider.get());
  }

  /**
   * Being static, these setters can set a single field without an injector instance, and each
   * overwrites any earlier value.
   */
  public static void injectMobstat(AlrevoSdk instance, MobstatPresenter mobstat) {
    // From Java, this assignment goes straight to the backing field, which Kotlin exposes for a
    // lateinit var with a public setter.
    instance.mobstat = mobstat;
  }

  public static void injectPrefRepository(AlrevoSdk instance, PreferenceRepository prefRepository) {
    instance.prefRepository = prefRepository;
  }

  public static void injectAuthorizationPrefs(AlrevoSdk instance,
      AuthorizationPrefs authorizationPrefs) {
    instance.authorizationPrefs = authorizationPrefs;
  }

  public static void injectActionHandler(AlrevoSdk instance, SdkActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }

  public static void injectDomainUpdater(AlrevoSdk instance, SdkStartupUpdater domainUpdater) {
    instance.domainUpdater = domainUpdater;
  }

  public static void injectProxyManager(AlrevoSdk instance, ProxyManager proxyManager) {
    instance.proxyManager = proxyManager;
  }
}
