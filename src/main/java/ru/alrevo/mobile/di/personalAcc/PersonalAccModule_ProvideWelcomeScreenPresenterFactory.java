/*
 * Supplies the IWelcomePresenter by gathering five dependencies (a view-model manager, feature
 * toggles, a notification list repository, a stories repository and a ShowAuthUseCase) and passing
 * them to PersonalAccModule.provideWelcomeScreenPresenter. Providers are stored at construction
 * and only dereferenced in get(), so none of those objects is built until a presenter is asked
 * for. The notification, stories and auth inputs come from bindings whose factories in this
 * package are built from the repo and network modules.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.personalAccount.fragments.welcome.IWelcomePresenter;
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.NotificationListRepository;
import ru.alrevo.mobile.content.pages.personalAccount.repository.stories.StoriesRepository;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.IPersonalAccViewModelManager;
import ru.alrevo.mobile.domain.usecase.auth.ShowAuthUseCase;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;

public final class PersonalAccModule_ProvideWelcomeScreenPresenterFactory implements Factory<IWelcomePresenter> {
  private final PersonalAccModule module;

  /**
   * Held as providers, not instances, so each dependency's own binding decides whether get() hands
   * back a shared object or a new one.
   */
  private final Provider<IPersonalAccViewModelManager> modelManagerProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<NotificationListRepository> notificationRepositoryProvider;

  private final Provider<StoriesRepository> storiesRepositoryProvider;

  private final Provider<ShowAuthUseCase> showAuthUseCaseProvider;

  public PersonalAccModule_ProvideWelcomeScreenPresenterFactory(PersonalAccModule module, Provider<IPersonalAccViewModelManager> modelManagerProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<NotificationListRepository> notificationRepositoryProvider, Provider<StoriesRepository> storiesRepositoryProvider, Provider<ShowAuthUseCase> showAuthUseCaseProvider) {
    this.module = module;
    this.modelManagerProvider = modelManagerProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.showAuthUseCaseProvider = showAuthUseCaseProvider;
  }

  @Override
  public IWelcomePresenter get() {
    // The five get() calls run left to right before the module method sees any of them, so an
    // exception while building, say, the stories repository stops construction before the auth use
    // case is resolved.
    return provideWelcomeScreenPresenter(module, modelManagerProvider.get(), featureTogglesProvider.get(), notificationRepositoryProvider.get(), storiesRepositoryProvider.get(), showAuthUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor; it only wraps the providers and resolves nothing.
   */
  public static PersonalAccModule_ProvideWelcomeScreenPresenterFactory create(PersonalAccModule module, Provider<IPersonalAccViewModelManager> modelManagerProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<NotificationListRepository> notificationRepositoryProvider, Provider<StoriesRepository> storiesRepositoryProvider, Provider<ShowAuthUseCase> showAuthUseCaseProvider) {
    return new PersonalAccModule_ProvideWelcomeScreenPresenterFactory(module, modelManagerProvider, featureTogglesProvider, notificationRepositoryProvider, storiesRepositoryProvider, showAuthUseCaseProvider);
  }

  public static IWelcomePresenter provideWelcomeScreenPresenter(PersonalAccModule instance, IPersonalAccViewModelManager modelManager, FeatureToggles featureToggles, NotificationListRepository notificationRepository, StoriesRepository storiesRepository, ShowAuthUseCase showAuthUseCase) {
    // A null from the module becomes a NullPointerException here, so callers never receive a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideWelcomeScreenPresenter(modelManager, featureToggles, notificationRepository, storiesRepository, showAuthUseCase));
  }
}
