/*
 * Fills two fields of an EndController, a preference repository and an account manager, each from
 * its own provider. injectMembers sets the repository first and the manager second. The two static
 * setters can also be used one at a time to assign a single field with a value already in hand.
 */
package ru.alrevo.personal_account.components.authorization.end_auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class EndController_MembersInjector implements MembersInjector<EndController> {
  private final Provider<PreferenceRepository> prefRepoProvider;

  private final Provider<AccountManager> personalAccountManagerProvider;

  public EndController_MembersInjector(Provider<PreferenceRepository> prefRepoProvider,
      Provider<AccountManager> personalAccountManagerProvider) {
    this.prefRepoProvider = prefRepoProvider;
    this.personalAccountManagerProvider = personalAccountManagerProvider;
  }

  public static MembersInjector<EndController> create(
      Provider<PreferenceRepository> prefRepoProvider,
      Provider<AccountManager> personalAccountManagerProvider) {
    return new EndController_MembersInjector(prefRepoProvider, personalAccountManagerProvider);
  }

  @Override
  public void injectMembers(EndController instance) {
    // If the repository provider throws, neither field is set; if only the manager provider
    // throws, the repository stays assigned.
    injectPrefRepo(instance, prefRepoProvider.get());
    injectPersonalAccountManager(instance, personalAccountManagerProvider.get());
  }

  public static void injectPrefRepo(EndController instance, PreferenceRepository prefRepo) {
    instance.prefRepo = prefRepo;
  }

  public static void injectPersonalAccountManager(EndController instance,
      AccountManager personalAccountManager) {
    instance.personalAccountManager = personalAccountManager;
  }
}
