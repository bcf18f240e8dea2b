/*
 * Supplies AuthorizationPrefs for Dagger by passing an Android Context from its provider to
 * SdkModule.provideAuthorizationPrefs. The constructor and create only store the module and
 * provider. Each get reads the Context anew, and the static helper null-checks the module's
 * result.
 */
package ru.alrevo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.new_compose_screens.authorization.data.AuthorizationPrefs;

public final class SdkModule_ProvideAuthorizationPrefsFactory implements Factory<AuthorizationPrefs> {
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  public SdkModule_ProvideAuthorizationPrefsFactory(
      SdkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorizationPrefs get() {
    return provideAuthorizationPrefs(module, contextProvider.get());
  }

  public static SdkModule_ProvideAuthorizationPrefsFactory create(
      SdkModule module, Provider<Context> contextProvider) {
    return new SdkModule_ProvideAuthorizationPrefsFactory(module, contextProvider);
  }

  public static AuthorizationPrefs provideAuthorizationPrefs(
      SdkModule instance, Context context) {
    // Throws NullPointerException when provideAuthorizationPrefs returns null, so an injected
    // AuthorizationPrefs is never null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAuthorizationPrefs(context));
  }
}
