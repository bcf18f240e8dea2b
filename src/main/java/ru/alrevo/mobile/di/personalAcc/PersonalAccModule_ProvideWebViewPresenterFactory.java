/*
 * Builds the IWebViewPresenter by pulling a main repository, a UrlFactory and an AppConfig from
 * their providers and handing them, with the PersonalAccModule instance, to that module's
 * provideWebViewPresenter. The instance path through get() and the static create and
 * provideWebViewPresenter entry points end in the same module call, so a container can hold a
 * factory object or call the static method directly.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.mobile.commons.network.UrlFactory;
import ru.alrevo.mobile.content.pages.personalAccount.fragments.main.webView.IWebViewPresenter;
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo;

public final class PersonalAccModule_ProvideWebViewPresenterFactory implements Factory<IWebViewPresenter> {
  private final PersonalAccModule module;

  private final Provider<IMainRepo> repositoryProvider;

  private final Provider<UrlFactory> urlFactoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  public PersonalAccModule_ProvideWebViewPresenterFactory(PersonalAccModule module, Provider<IMainRepo> repositoryProvider, Provider<UrlFactory> urlFactoryProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.urlFactoryProvider = urlFactoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IWebViewPresenter get() {
    // Each call resolves all three dependencies again, left to right, and asks the module for a
    // new presenter; this class keeps nothing between calls.
    return provideWebViewPresenter(module, repositoryProvider.get(), urlFactoryProvider.get(), appConfigProvider.get());
  }

  public static PersonalAccModule_ProvideWebViewPresenterFactory create(PersonalAccModule module, Provider<IMainRepo> repositoryProvider, Provider<UrlFactory> urlFactoryProvider, Provider<AppConfig> appConfigProvider) {
    return new PersonalAccModule_ProvideWebViewPresenterFactory(module, repositoryProvider, urlFactoryProvider, appConfigProvider);
  }

  public static IWebViewPresenter provideWebViewPresenter(PersonalAccModule instance, IMainRepo repository, UrlFactory urlFactory, AppConfig appConfig) {
    // Dagger's checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException instead of a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewPresenter(repository, urlFactory, appConfig));
  }
}
