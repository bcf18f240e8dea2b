/*
 * Dagger members injector for SplashActivity that assigns eight dependencies: an incoming action
 * handler, a launch factory, the SDK, onboarding and update persistence, an environment manager, a
 * restart repository and a proxy manager. Providers are captured by create or the constructor and
 * resolved only when injectMembers runs. Each value goes through a static inject method that
 * writes the activity's field directly. All eight fields must stay non-private and visible to this
 * package, and the activity must be injected before it touches any of them.
 */
package ru.alrevo.mobile.content.a_splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.incomingAction.base.IIncomingActionHandler;
import ru.alrevo.common.network.proxy.ProxyManager;
import ru.alrevo.data.repository.RestartAppRepository;
import ru.alrevo.mobile.commons.predictable.LaunchFactory;
import ru.alrevo.mobile.commons.storage.AppUpdatePersistence;
import ru.alrevo.mobile.commons.storage.OnboardingFlagsPersistence;
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager;

/**
 * Keeps providers rather than values, so every injected activity gets whatever each provider
 * returns at that moment.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<IIncomingActionHandler> actionHandlerProvider;

    private final Provider<LaunchFactory> launchFactoryProvider;

    /**
     * Assigned to the field named sdk, not alrevoSdk as in the other activities' injectors.
     */
    private final Provider<AlrevoSdk> sdkProvider;

    private final Provider<OnboardingFlagsPersistence> onboardingFlagsPersistenceProvider;

    private final Provider<AppUpdatePersistence> appUpdatePersistenceProvider;

    private final Provider<EnvironmentManager> environmentManagerProvider;

    private final Provider<RestartAppRepository> restartAppRepositoryProvider;

    private final Provider<ProxyManager> proxyManagerProvider;

    /**
     * The third parameter is the SDK provider; callers must keep this positional order, which is
     * the order create forwards.
     */
    public SplashActivity_MembersInjector(
            Provider<IIncomingActionHandler> actionHandlerProvider,
            Provider<LaunchFactory> launchFactoryProvider, Provider<AlrevoSdk> sdkProvider,
            Provider<OnboardingFlagsPersistence> onboardingFlagsPersistenceProvider,
            Provider<AppUpdatePersistence> appUpdatePersistenceProvider,
            Provider<EnvironmentManager> environmentManagerProvider,
            Provider<RestartAppRepository> restartAppRepositoryProvider,
            Provider<ProxyManager> proxyManagerProvider) {
        this.actionHandlerProvider = actionHandlerProvider;
        this.launchFactoryProvider = launchFactoryProvider;
        this.sdkProvider = sdkProvider;
        this.onboardingFlagsPersistenceProvider = onboardingFlagsPersistenceProvider;
        this.appUpdatePersistenceProvider = appUpdatePersistenceProvider;
        this.environmentManagerProvider = environmentManagerProvider;
        this.restartAppRepositoryProvider = restartAppRepositoryProvider;
        this.proxyManagerProvider = proxyManagerProvider;
    }

    /**
     * Static entry used by Dagger's component code; it forwards all eight providers to the
     * constructor in the same order.
     */
    public static MembersInjector<SplashActivity> create(
            Provider<IIncomingActionHandler> actionHandlerProvider,
            Provider<LaunchFactory> launchFactoryProvider, Provider<AlrevoSdk> sdkProvider,
            Provider<OnboardingFlagsPersistence> onboardingFlagsPersistenceProvider,
            Provider<AppUpdatePersistence> appUpdatePersistenceProvider,
            Provider<EnvironmentManager> environmentManagerProvider,
            Provider<RestartAppRepository> restartAppRepositoryProvider,
            Provider<ProxyManager> proxyManagerProvider) {
        return new SplashActivity_MembersInjector(actionHandlerProvider, launchFactoryProvider, sdkProvider, onboardingFlagsPersistenceProvider, appUpdatePersistenceProvider, environmentManagerProvider, restartAppRepositoryProvider, proxyManagerProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Assignments follow this fixed order; a provider that throws stops injection at that
        // point, leaving earlier fields set and later ones unset.
        injectActionHandler(instance, actionHandlerProvider.get());
        injectLaunchFactory(instance, launchFactoryProvider.get());
        injectSdk(instance, sdkProvider.get());
        injectOnboardingFlagsPersistence(instance, onboardingFlagsPersistenceProvider.get());
        injectAppUpdatePersistence(instance, appUpdatePersistenceProvider.get());
        injectEnvironmentManager(instance, environmentManagerProvider.get());
        injectRestartAppRepository(instance, restartAppRepositoryProvider.get());
        injectProxyManager(instance, proxyManagerProvider.get());
    }

    /**
     * Each static inject method is a bare field write with no null check, so it can set one field
     * on its own, for example from a test.
     */
    public static void injectActionHandler(SplashActivity instance,
                                           IIncomingActionHandler actionHandler) {
        instance.actionHandler = actionHandler;
    }

    /**
     * The value is stored as returned; whether it is shared between activities depends on the
     * provider's scope.
     */
    public static void injectLaunchFactory(SplashActivity instance, LaunchFactory launchFactory) {
        instance.launchFactory = launchFactory;
    }

    public static void injectSdk(SplashActivity instance, AlrevoSdk sdk) {
        instance.sdk = sdk;
    }

    public static void injectOnboardingFlagsPersistence(SplashActivity instance,
                                                        OnboardingFlagsPersistence onboardingFlagsPersistence) {
        instance.onboardingFlagsPersistence = onboardingFlagsPersistence;
    }

    public static void injectAppUpdatePersistence(SplashActivity instance,
                                                  AppUpdatePersistence appUpdatePersistence) {
        instance.appUpdatePersistence = appUpdatePersistence;
    }

    public static void injectEnvironmentManager(SplashActivity instance,
                                                EnvironmentManager environmentManager) {
        instance.environmentManager = environmentManager;
    }

    public static void injectRestartAppRepository(SplashActivity instance,
                                                  RestartAppRepository restartAppRepository) {
        instance.restartAppRepository = restartAppRepository;
    }

    public static void injectProxyManager(SplashActivity instance, ProxyManager proxyManager) {
        // This is set last, so it is assigned only after all seven earlier providers have resolved
        // without error.
        instance.proxyManager = proxyManager;
    }
}
