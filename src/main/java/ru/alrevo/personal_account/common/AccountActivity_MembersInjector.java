/*
 * Fills three fields of an AccountActivity, the account manager, the preference repository and the
 * SDK object, each from its own provider. injectMembers reads the providers in that fixed order
 * and passes each result to a matching static setter. Each setter can also be called alone to set
 * one field without any provider.
 */
package ru.alrevo.personal_account.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<PreferenceRepository> prefRepositoryProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  public AccountActivity_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<PreferenceRepository> prefRepositoryProvider, Provider<AlrevoSdk> sdkProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.prefRepositoryProvider = prefRepositoryProvider;
    this.sdkProvider = sdkProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<PreferenceRepository> prefRepositoryProvider, Provider<AlrevoSdk> sdkProvider) {
    return new AccountActivity_MembersInjector(accountManagerProvider, prefRepositoryProvider, sdkProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // Providers are read one by one. If a later get() throws, the fields set before it stay
    // assigned and the rest keep their old values.
    injectAccountManager(instance, accountManagerProvider.get());
    injectPrefRepository(instance, prefRepositoryProvider.get());
    injectSdk(instance, sdkProvider.get());
  }

  public static void injectAccountManager(AccountActivity instance,
      AccountManager accountManager) {
    // Assigns the value as given, with no null check.
    instance.accountManager = accountManager;
  }

  public static void injectPrefRepository(AccountActivity instance,
      PreferenceRepository prefRepository) {
    instance.prefRepository = prefRepository;
  }

  public static void injectSdk(AccountActivity instance, AlrevoSdk sdk) {
    instance.sdk = sdk;
  }
}
