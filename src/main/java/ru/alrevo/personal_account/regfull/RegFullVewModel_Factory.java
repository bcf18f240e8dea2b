/*
 * Builds RegFullVewModel instances around a RegFullRepository. The repository is taken either from
 * the stored provider or passed in directly.
 */
package ru.alrevo.personal_account.regfull;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.data.repository.regfull.RegFullRepository;

/**
 * Supplies a RegFullVewModel; the repository is fetched from its provider each time get() runs.
 */
public final class RegFullVewModel_Factory implements Factory<RegFullVewModel> {
  private final Provider<RegFullRepository> repositoryProvider;

  public RegFullVewModel_Factory(Provider<RegFullRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegFullVewModel get() {
    // Each get() builds a new view model, so keeping one shared instance is up to the caller.
    return newInstance(repositoryProvider.get());
  }

  public static RegFullVewModel_Factory create(Provider<RegFullRepository> repositoryProvider) {
    return new RegFullVewModel_Factory(repositoryProvider);
  }

  /**
   * Skips the provider for callers that already hold a repository.
   */
  public static RegFullVewModel newInstance(RegFullRepository repository) {
    return new RegFullVewModel(repository);
  }
}
