/*
 * Supplies an AccountManager by calling DocumentsModule.provideAccountManager with an AlrevoSdk
 * taken from a provider. get resolves the provider on each call and delegates to the static
 * method, which callers can also use directly with values they already hold. A null result from
 * the module becomes a NullPointerException rather than being passed on.
 */
package ru.alrevo.di.documents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class DocumentsModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final DocumentsModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public DocumentsModule_ProvideAccountManagerFactory(DocumentsModule module,
      Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AccountManager get() {
    // This factory keeps no result, so each get asks sdkProvider again and builds a new
    // AccountManager unless the module itself reuses one.
    return provideAccountManager(module, sdkProvider.get());
  }

  public static DocumentsModule_ProvideAccountManagerFactory create(DocumentsModule module,
      Provider<AlrevoSdk> sdkProvider) {
    return new DocumentsModule_ProvideAccountManagerFactory(module, sdkProvider);
  }

  public static AccountManager provideAccountManager(DocumentsModule instance, AlrevoSdk sdk) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager(sdk));
  }
}
