/*
 * Builds ContactsViewModel instances for Dagger from a chat data use case and the SDK object.
 * get() pulls both dependencies from their providers and passes them to newInstance, which calls
 * the constructor, so each get() returns a new view model.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.domain.usecase.ChatDataUseCase;

public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<ChatDataUseCase> chatDataUseCaseProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  public ContactsViewModel_Factory(Provider<ChatDataUseCase> chatDataUseCaseProvider,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    this.chatDataUseCaseProvider = chatDataUseCaseProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
  }

  @Override
  public ContactsViewModel get() {
    return newInstance(chatDataUseCaseProvider.get(), alrevoSdkProvider.get());
  }

  public static ContactsViewModel_Factory create(Provider<ChatDataUseCase> chatDataUseCaseProvider,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    return new ContactsViewModel_Factory(chatDataUseCaseProvider, alrevoSdkProvider);
  }

  /**
   * Callers that already hold both dependencies can build the view model here without providers.
   */
  public static ContactsViewModel newInstance(ChatDataUseCase chatDataUseCase,
      AlrevoSdk alrevoSdk) {
    return new ContactsViewModel(chatDataUseCase, alrevoSdk);
  }
}
