/*
 * Builds the StoriesRepository from the AlrevoSdk, the main repository and the StoriesPersistence
 * through PersonalRepoModule.provideStoriesRepository. It sits at the end of a chain in this
 * package: the persistence comes from a Context, the IMainRepo from the network service, error
 * handler and config, and the finished repository feeds the welcome presenter factory. Each get()
 * resolves all three inputs again.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo;
import ru.alrevo.mobile.content.pages.personalAccount.repository.stories.StoriesRepository;
import ru.alrevo.mobile.content.pages.personalAccount.storage.stories.StoriesPersistence;

public final class PersonalRepoModule_ProvideStoriesRepositoryFactory implements Factory<StoriesRepository> {
  private final PersonalRepoModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  /**
   * The same IMainRepo binding that the web view presenter and GetInvestUrl factories take.
   */
  private final Provider<IMainRepo> repositoryProvider;

  private final Provider<StoriesPersistence> storiesPersistenceProvider;

  public PersonalRepoModule_ProvideStoriesRepositoryFactory(PersonalRepoModule module, Provider<AlrevoSdk> sdkProvider, Provider<IMainRepo> repositoryProvider, Provider<StoriesPersistence> storiesPersistenceProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
    this.repositoryProvider = repositoryProvider;
    this.storiesPersistenceProvider = storiesPersistenceProvider;
  }

  @Override
  public StoriesRepository get() {
    // Resolves the SDK, the main repository and then the persistence, in argument order; an
    // exception from any of them stops construction before the module is called.
    return provideStoriesRepository(module, sdkProvider.get(), repositoryProvider.get(), storiesPersistenceProvider.get());
  }

  public static PersonalRepoModule_ProvideStoriesRepositoryFactory create(PersonalRepoModule module, Provider<AlrevoSdk> sdkProvider, Provider<IMainRepo> repositoryProvider, Provider<StoriesPersistence> storiesPersistenceProvider) {
    return new PersonalRepoModule_ProvideStoriesRepositoryFactory(module, sdkProvider, repositoryProvider, storiesPersistenceProvider);
  }

  public static StoriesRepository provideStoriesRepository(PersonalRepoModule instance, AlrevoSdk sdk, IMainRepo repository, StoriesPersistence storiesPersistence) {
    // A null from the module becomes a NullPointerException instead of a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideStoriesRepository(sdk, repository, storiesPersistence));
  }
}
