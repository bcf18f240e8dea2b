/*
 * Returns the personal account router from AuthModule.provideAuthRouter, which takes no inputs,
 * and fails with NullPointerException if that method returns null.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.personal_account.common.router.IPersonalAccountRouter;

public final class AuthModule_ProvideAuthRouterFactory implements Factory<IPersonalAccountRouter> {
  private final AuthModule module;

  public AuthModule_ProvideAuthRouterFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IPersonalAccountRouter get() {
    // No provider is involved, so each call costs one module call, and the factory holds no router
    // of its own.
    return provideAuthRouter(module);
  }

  public static AuthModule_ProvideAuthRouterFactory create(AuthModule module) {
    return new AuthModule_ProvideAuthRouterFactory(module);
  }

  public static IPersonalAccountRouter provideAuthRouter(AuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRouter());
  }
}
