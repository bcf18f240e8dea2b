/*
 * Creates the pincode presenter from the router, preferences and a PinFingerInteractor. get()
 * pulls a value from each of the three providers in that order and hands them to the module's
 * providePincodePresenter, while the static overload skips the providers when the caller already
 * has the values.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter;
import ru.alrevo.personal_account.components.authorization.pin_finger.IPincodePresenter;
import ru.alrevo.personal_account.components.authorization.pin_finger.PinFingerInteractor;

public final class AuthModule_ProvidePincodePresenterFactory implements Factory<IPincodePresenter> {
  private final AuthModule module;

  private final Provider<IPersonalAccountRouter> routerProvider;

  private final Provider<PreferenceRepository> prefProvider;

  /**
   * Source of the interactor, asked only when get() runs and not at construction, so building this
   * factory does not build the interactor.
   */
  private final Provider<PinFingerInteractor> interactorProvider;

  public AuthModule_ProvidePincodePresenterFactory(
      AuthModule module,
      Provider<IPersonalAccountRouter> routerProvider,
      Provider<PreferenceRepository> prefProvider,
      Provider<PinFingerInteractor> interactorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.prefProvider = prefProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IPincodePresenter get() {
    // Every call resolves all three providers anew, so the presenter's lifetime is decided by the
    // module and the providers, not here.
    return providePincodePresenter(
        module, routerProvider.get(), prefProvider.get(), interactorProvider.get());
  }

  public static AuthModule_ProvidePincodePresenterFactory create(
      AuthModule module,
      Provider<IPersonalAccountRouter> routerProvider,
      Provider<PreferenceRepository> prefProvider,
      Provider<PinFingerInteractor> interactorProvider) {
    return new AuthModule_ProvidePincodePresenterFactory(module, routerProvider, prefProvider, interactorProvider);
  }

  public static IPincodePresenter providePincodePresenter(
      AuthModule module,
      IPersonalAccountRouter router,
      PreferenceRepository repository,
      PinFingerInteractor interactor) {
    // A null presenter throws NullPointerException; the arguments themselves are not checked at
    // this point.
    return Preconditions.checkNotNullFromProvides(module.providePincodePresenter(router, repository, interactor));
  }
}
