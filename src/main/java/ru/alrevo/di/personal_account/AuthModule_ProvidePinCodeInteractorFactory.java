/*
 * Builds the PinFingerInteractor from the auth service and app config, which are fetched from
 * providers on each get() and passed to the module's providePinCodeInteractor. The pincode
 * presenter factory in this package requires this same interactor type.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.personal_account.components.authorization.common.network.IAuthService;
import ru.alrevo.personal_account.components.authorization.pin_finger.PinFingerInteractor;

public final class AuthModule_ProvidePinCodeInteractorFactory implements Factory<PinFingerInteractor> {
  private final AuthModule module;

  private final Provider<IAuthService> authServiceProvider;

  private final Provider<AppConfig> appConfigProvider;

  public AuthModule_ProvidePinCodeInteractorFactory(
      AuthModule module,
      Provider<IAuthService> authServiceProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public PinFingerInteractor get() {
    // The auth service is resolved first, then the config, and the factory keeps no reference to
    // either result.
    return providePinCodeInteractor(module, authServiceProvider.get(), appConfigProvider.get());
  }

  public static AuthModule_ProvidePinCodeInteractorFactory create(
      AuthModule module,
      Provider<IAuthService> authServiceProvider,
      Provider<AppConfig> appConfigProvider) {
    return new AuthModule_ProvidePinCodeInteractorFactory(module, authServiceProvider, appConfigProvider);
  }

  public static PinFingerInteractor providePinCodeInteractor(
      AuthModule module, IAuthService service, AppConfig config) {
    // A null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePinCodeInteractor(service, config));
  }
}
