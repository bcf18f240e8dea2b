/*
 * Dagger members injector that fills seven fields of MainActivity from providers held since
 * construction. For each injected activity, injectMembers calls get once on each provider and
 * hands the result to a matching static inject method, which writes the activity's field directly.
 * Those fields must therefore be non-private and reachable from this package. The activity must be
 * injected before it reads any of them, because they are plain assignments with no lazy lookup.
 */
package ru.alrevo.mobile.content.a_main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.commons.IntermediaryDataProvider;
import ru.alrevo.mobile.commons.network.statuscheck.NetworkConnectionStateSource;
import ru.alrevo.mobile.commons.storage.NotificationsPermissionPersistence;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator;

/**
 * Holds providers rather than resolved values, so one injector can serve many activity instances,
 * and each one receives whatever its providers return at injection time.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<AlrevoSdk> alrevoSdkProvider;

    /**
     * This field is the Provider wrapper itself and reaches the IntermediaryDataProvider only
     * through get.
     */
    private final Provider<IntermediaryDataProvider> dataProvider;

    private final Provider<AppRemoteConfig> remoteConfigProvider;

    private final Provider<TradingEventMediator> tradingEventMediatorProvider;

    private final Provider<NetworkConnectionStateSource> networkConnectionStateSourceProvider;

    private final Provider<FeatureToggles> featureTogglesProvider;

    private final Provider<NotificationsPermissionPersistence> notificationPermissionsPersistenceProvider;

    public MainActivity_MembersInjector(
            Provider<AlrevoSdk> alrevoSdkProvider,
            Provider<IntermediaryDataProvider> dataProvider,
            Provider<AppRemoteConfig> remoteConfigProvider,
            Provider<TradingEventMediator> tradingEventMediatorProvider,
            Provider<NetworkConnectionStateSource> networkConnectionStateSourceProvider,
            Provider<FeatureToggles> featureTogglesProvider,
            Provider<NotificationsPermissionPersistence> notificationPermissionsPersistenceProvider) {
        this.alrevoSdkProvider = alrevoSdkProvider;
        this.dataProvider = dataProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.tradingEventMediatorProvider = tradingEventMediatorProvider;
        this.networkConnectionStateSourceProvider = networkConnectionStateSourceProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.notificationPermissionsPersistenceProvider = notificationPermissionsPersistenceProvider;
    }

    /**
     * Static entry that Dagger's component code uses to obtain the injector; each argument is
     * passed through unchanged, in the constructor's parameter order.
     */
    public static MembersInjector<MainActivity> create(Provider<AlrevoSdk> alrevoSdkProvider,
                                                       Provider<IntermediaryDataProvider> dataProvider,
                                                       Provider<AppRemoteConfig> remoteConfigProvider,
                                                       Provider<TradingEventMediator> tradingEventMediatorProvider,
                                                       Provider<NetworkConnectionStateSource> networkConnectionStateSourceProvider,
                                                       Provider<FeatureToggles> featureTogglesProvider,
                                                       Provider<NotificationsPermissionPersistence> notificationPermissionsPersistenceProvider) {
        return new MainActivity_MembersInjector(alrevoSdkProvider, dataProvider, remoteConfigProvider, tradingEventMediatorProvider, networkConnectionStateSourceProvider, featureTogglesProvider, notificationPermissionsPersistenceProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Fields are set one after another in this order; if a provider's get throws, the fields
        // assigned before it stay set and the rest remain unset.
        injectAlrevoSdk(instance, alrevoSdkProvider.get());
        injectDataProvider(instance, dataProvider.get());
        injectRemoteConfig(instance, remoteConfigProvider.get());
        injectTradingEventMediator(instance, tradingEventMediatorProvider.get());
        injectNetworkConnectionStateSource(instance, networkConnectionStateSourceProvider.get());
        injectFeatureToggles(instance, featureTogglesProvider.get());
        injectNotificationPermissionsPersistence(instance, notificationPermissionsPersistenceProvider.get());
    }

    public static void injectAlrevoSdk(MainActivity instance, AlrevoSdk alrevoSdk) {
        // Each static inject method is a single field write with no null check, so passing null
        // leaves the field null, and a caller outside injectMembers, such as a test, can set one
        // field alone.
        instance.alrevoSdk = alrevoSdk;
    }

    public static void injectDataProvider(MainActivity instance,
                                          IntermediaryDataProvider dataProvider) {
        instance.dataProvider = dataProvider;
    }

    public static void injectRemoteConfig(MainActivity instance, AppRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void injectTradingEventMediator(MainActivity instance,
                                                  TradingEventMediator tradingEventMediator) {
        instance.tradingEventMediator = tradingEventMediator;
    }

    public static void injectNetworkConnectionStateSource(MainActivity instance,
                                                          NetworkConnectionStateSource networkConnectionStateSource) {
        instance.networkConnectionStateSource = networkConnectionStateSource;
    }

    public static void injectFeatureToggles(MainActivity instance, FeatureToggles featureToggles) {
        instance.featureToggles = featureToggles;
    }

    public static void injectNotificationPermissionsPersistence(MainActivity instance,
                                                                NotificationsPermissionPersistence notificationPermissionsPersistence) {
        // The activity field is named notificationPermissionsPersistence while its type is
        // NotificationsPermissionPersistence, so renaming the field means changing this assignment
        // too.
        instance.notificationPermissionsPersistence = notificationPermissionsPersistence;
    }
}
