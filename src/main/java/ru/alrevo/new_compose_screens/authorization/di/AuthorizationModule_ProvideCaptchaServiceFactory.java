/*
 * Wraps the module's provideCaptchaService method so that a GeeTestNetworkService can be obtained
 * through Dagger's Factory. get resolves a Retrofit, hands it to the module and returns the result
 * after a null check.
 */
package ru.alrevo.new_compose_screens.authorization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.personal_account.components.geetest.GeeTestNetworkService;

public final class AuthorizationModule_ProvideCaptchaServiceFactory implements Factory<GeeTestNetworkService> {
  private final AuthorizationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthorizationModule_ProvideCaptchaServiceFactory(AuthorizationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeeTestNetworkService get() {
    return provideCaptchaService(module, retrofitProvider.get());
  }

  public static AuthorizationModule_ProvideCaptchaServiceFactory create(
      AuthorizationModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthorizationModule_ProvideCaptchaServiceFactory(module, retrofitProvider);
  }

  /**
   * Static, so the module method can be called with a Retrofit already in hand; it throws
   * NullPointerException if the module returns null.
   */
  public static GeeTestNetworkService provideCaptchaService(AuthorizationModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCaptchaService(retrofit));
  }
}
