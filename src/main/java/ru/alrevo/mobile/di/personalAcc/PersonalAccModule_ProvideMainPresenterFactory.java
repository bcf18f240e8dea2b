/*
 * Assembles the IPersonalMainPresenter by gathering seven dependencies from their providers and
 * passing them to PersonalAccModule.provideMainPresenter. The inputs are the main repository, the
 * notification list repository, the AlrevoSdk, the feature toggles, the LeverageSyncer, the
 * stories repository and the ScreenParamsUseCase. ScreenParamsUseCase is the same type that
 * PersonalAccModule.provideScreenParamsUseCase returns. get() asks every provider again on each
 * call and keeps nothing between calls.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.commons.LeverageSyncer;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.main.IPersonalMainPresenter;
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo;
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.NotificationListRepository;
import ru.alrevo.mobile.content.pages.personalAccount.repository.stories.StoriesRepository;
import ru.alrevo.mobile.domain.usecase.screenparams.ScreenParamsUseCase;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;

public final class PersonalAccModule_ProvideMainPresenterFactory implements Factory<IPersonalMainPresenter> {
  private final PersonalAccModule module;

  private final Provider<IMainRepo> repositoryProvider;

  private final Provider<NotificationListRepository> notificationListRepositoryProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<LeverageSyncer> syncerProvider;

  private final Provider<StoriesRepository> storiesRepositoryProvider;

  private final Provider<ScreenParamsUseCase> screenParamsUseCaseProvider;

  /**
   * The constructor stores the seven providers without calling them, so none of the presenter's
   * dependencies is created until get() runs.
   */
  public PersonalAccModule_ProvideMainPresenterFactory(PersonalAccModule module, Provider<IMainRepo> repositoryProvider, Provider<NotificationListRepository> notificationListRepositoryProvider, Provider<AlrevoSdk> sdkProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<LeverageSyncer> syncerProvider, Provider<StoriesRepository> storiesRepositoryProvider, Provider<ScreenParamsUseCase> screenParamsUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.notificationListRepositoryProvider = notificationListRepositoryProvider;
    this.sdkProvider = sdkProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.syncerProvider = syncerProvider;
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.screenParamsUseCaseProvider = screenParamsUseCaseProvider;
  }

  @Override
  public IPersonalMainPresenter get() {
    // Arguments are evaluated left to right, so one call makes seven Provider.get() calls in the
    // order repository, notifications, sdk, toggles, syncer, stories, screen params, and then one
    // module call; an exception from any provider stops the rest.
    return provideMainPresenter(module, repositoryProvider.get(), notificationListRepositoryProvider.get(), sdkProvider.get(), featureTogglesProvider.get(), syncerProvider.get(), storiesRepositoryProvider.get(), screenParamsUseCaseProvider.get());
  }

  /**
   * The parameter order here must match the constructor's and the module method's, because each
   * provider is passed by position only.
   */
  public static PersonalAccModule_ProvideMainPresenterFactory create(PersonalAccModule module, Provider<IMainRepo> repositoryProvider, Provider<NotificationListRepository> notificationListRepositoryProvider, Provider<AlrevoSdk> sdkProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<LeverageSyncer> syncerProvider, Provider<StoriesRepository> storiesRepositoryProvider, Provider<ScreenParamsUseCase> screenParamsUseCaseProvider) {
    return new PersonalAccModule_ProvideMainPresenterFactory(module, repositoryProvider, notificationListRepositoryProvider, sdkProvider, featureTogglesProvider, syncerProvider, storiesRepositoryProvider, screenParamsUseCaseProvider);
  }

  public static IPersonalMainPresenter provideMainPresenter(PersonalAccModule instance, IMainRepo repository, NotificationListRepository notificationListRepository, AlrevoSdk sdk, FeatureToggles featureToggles, LeverageSyncer syncer, StoriesRepository storiesRepository, ScreenParamsUseCase screenParamsUseCase) {
    // Dagger's provides check turns a null presenter from the module into a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideMainPresenter(repository, notificationListRepository, sdk, featureToggles, syncer, storiesRepository, screenParamsUseCase));
  }
}
