/*
 * Builds NotificationListViewModel for Dagger from eight providers: two notification repositories,
 * an AlrevoSdk, a trading event mediator, an Android Context, the environment manager, trading
 * account preferences and feature toggles. The constructor only stores the providers, and nothing
 * is resolved until get(), which reads all eight in declaration order and passes them to
 * newInstance. Because newInstance calls the constructor directly, each get() returns a new view
 * model. Whether a dependency is shared between view models depends on how its provider is bound.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.notification;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;
import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager;
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.NotificationListRepository;
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.setting.NotificationSettingRepository;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator;

public final class NotificationListViewModel_Factory implements Factory<NotificationListViewModel> {
  private final Provider<NotificationListRepository> notificationsRepositoryProvider;

  private final Provider<NotificationSettingRepository> settingsRepositoryProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  private final Provider<TradingEventMediator> tradingEventMediatorProvider;

  /**
   * The Context arrives through a provider like any other dependency; which Context it is depends
   * on the binding, not on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  /**
   * Providers are only stored here, so creating the factory resolves none of the eight
   * dependencies; that cost is paid on each get().
   */
  public NotificationListViewModel_Factory(Provider<NotificationListRepository> notificationsRepositoryProvider, Provider<NotificationSettingRepository> settingsRepositoryProvider, Provider<AlrevoSdk> alrevoSdkProvider, Provider<TradingEventMediator> tradingEventMediatorProvider, Provider<Context> contextProvider, Provider<EnvironmentManager> environmentManagerProvider, Provider<TradingAccountPrefs> tradingAccountPrefsProvider, Provider<FeatureToggles> featureTogglesProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.tradingEventMediatorProvider = tradingEventMediatorProvider;
    this.contextProvider = contextProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public NotificationListViewModel get() {
    // All eight providers are read on every call, in field order; if one throws, the earlier ones
    // have already been resolved and no view model is built.
    return newInstance(notificationsRepositoryProvider.get(), settingsRepositoryProvider.get(), alrevoSdkProvider.get(), tradingEventMediatorProvider.get(), contextProvider.get(), environmentManagerProvider.get(), tradingAccountPrefsProvider.get(), featureTogglesProvider.get());
  }

  public static NotificationListViewModel_Factory create(Provider<NotificationListRepository> notificationsRepositoryProvider, Provider<NotificationSettingRepository> settingsRepositoryProvider, Provider<AlrevoSdk> alrevoSdkProvider, Provider<TradingEventMediator> tradingEventMediatorProvider, Provider<Context> contextProvider, Provider<EnvironmentManager> environmentManagerProvider, Provider<TradingAccountPrefs> tradingAccountPrefsProvider, Provider<FeatureToggles> featureTogglesProvider) {
    return new NotificationListViewModel_Factory(notificationsRepositoryProvider, settingsRepositoryProvider, alrevoSdkProvider, tradingEventMediatorProvider, contextProvider, environmentManagerProvider, tradingAccountPrefsProvider, featureTogglesProvider);
  }

  /**
   * Lets a caller that already holds every dependency build the view model without providers; the
   * argument order matches the view model's constructor exactly.
   */
  public static NotificationListViewModel newInstance(NotificationListRepository notificationsRepository, NotificationSettingRepository settingsRepository, AlrevoSdk alrevoSdk, TradingEventMediator tradingEventMediator, Context context, EnvironmentManager environmentManager, TradingAccountPrefs tradingAccountPrefs, FeatureToggles featureToggles) {
    return new NotificationListViewModel(notificationsRepository, settingsRepository, alrevoSdk, tradingEventMediator, context, environmentManager, tradingAccountPrefs, featureToggles);
  }
}
