/*
 * Builds an IContactsPresenter through ToolsModule.provideContactsPresenter from an
 * IToolsRepository, the AlrevoSdk and an IChatManager. IChatManager is also a type this module
 * produces via provideChatManager. get() resolves the three providers in order, then the static
 * helper calls the module and rejects a null result.
 */
package ru.alrevo.di.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.toolsFragments.fragments.contacts.IContactsPresenter;
import ru.alrevo.common.toolsFragments.fragments.contacts.chat.IChatManager;
import ru.alrevo.common.toolsFragments.repository.IToolsRepository;

public final class ToolsModule_ProvideContactsPresenterFactory implements Factory<IContactsPresenter> {
  private final ToolsModule module;

  private final Provider<IToolsRepository> repositoryProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  private final Provider<IChatManager> chatManagerProvider;

  public ToolsModule_ProvideContactsPresenterFactory(ToolsModule module,
      Provider<IToolsRepository> repositoryProvider, Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<IChatManager> chatManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  @Override
  public IContactsPresenter get() {
    // The repository, SDK and chat manager are fetched in that order before the module call, and
    // each get() fetches them again.
    return provideContactsPresenter(module, repositoryProvider.get(), alrevoSdkProvider.get(), chatManagerProvider.get());
  }

  public static ToolsModule_ProvideContactsPresenterFactory create(ToolsModule module,
      Provider<IToolsRepository> repositoryProvider, Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<IChatManager> chatManagerProvider) {
    return new ToolsModule_ProvideContactsPresenterFactory(module, repositoryProvider, alrevoSdkProvider, chatManagerProvider);
  }

  public static IContactsPresenter provideContactsPresenter(ToolsModule instance,
      IToolsRepository repository, AlrevoSdk alrevoSdk, IChatManager chatManager) {
    // A null presenter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideContactsPresenter(repository, alrevoSdk, chatManager));
  }
}
