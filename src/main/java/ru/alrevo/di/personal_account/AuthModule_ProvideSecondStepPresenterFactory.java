/*
 * Assembles the second-step presenter from the router, preferences, the second-step interactor and
 * the GeeTest interactor. get() draws one value from each provider in that order and passes them
 * to the module's provideSecondStepPresenter, whose result is null-checked before it is returned.
 * The login presenter factory takes the same GeeTestInteractor type, so both presenters receive
 * the same kind of interactor.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter;
import ru.alrevo.personal_account.components.authorization.second_step.ISecondStepPresenter;
import ru.alrevo.personal_account.components.authorization.second_step.SecondStepInteractor;
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor;

public final class AuthModule_ProvideSecondStepPresenterFactory implements Factory<ISecondStepPresenter> {
  private final AuthModule module;

  private final Provider<IPersonalAccountRouter> routerProvider;

  private final Provider<PreferenceRepository> prefProvider;

  /**
   * Interactor source, consulted only inside get(); constructing this factory does no work on it.
   */
  private final Provider<SecondStepInteractor> interactorProvider;

  /**
   * Second interactor dependency, resolved after the step interactor on each call.
   */
  private final Provider<GeeTestInteractor> geeTestInteractorProvider;

  public AuthModule_ProvideSecondStepPresenterFactory(
      AuthModule module,
      Provider<IPersonalAccountRouter> routerProvider,
      Provider<PreferenceRepository> prefProvider,
      Provider<SecondStepInteractor> interactorProvider,
      Provider<GeeTestInteractor> geeTestInteractorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.prefProvider = prefProvider;
    this.interactorProvider = interactorProvider;
    this.geeTestInteractorProvider = geeTestInteractorProvider;
  }

  @Override
  public ISecondStepPresenter get() {
    // A provider that throws stops evaluation there, so the providers later in the list are not
    // called for that attempt.
    return provideSecondStepPresenter(
        module,
        routerProvider.get(),
        prefProvider.get(),
        interactorProvider.get(),
        geeTestInteractorProvider.get());
  }

  public static AuthModule_ProvideSecondStepPresenterFactory create(
      AuthModule module,
      Provider<IPersonalAccountRouter> routerProvider,
      Provider<PreferenceRepository> prefProvider,
      Provider<SecondStepInteractor> interactorProvider,
      Provider<GeeTestInteractor> geeTestInteractorProvider) {
    return new AuthModule_ProvideSecondStepPresenterFactory(
        module, routerProvider, prefProvider, interactorProvider, geeTestInteractorProvider);
  }

  /**
   * Static form for callers that hold all four values; the arguments are forwarded unchecked.
   */
  public static ISecondStepPresenter provideSecondStepPresenter(
      AuthModule module,
      IPersonalAccountRouter router,
      PreferenceRepository repository,
      SecondStepInteractor interactor,
      GeeTestInteractor geeTestInteractor) {
    return Preconditions.checkNotNullFromProvides(
        module.provideSecondStepPresenter(router, repository, interactor, geeTestInteractor));
  }
}
