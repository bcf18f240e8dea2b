/*
 * Dagger injector for ClientDetailsManager that sets its detailsUseCase field from one provider;
 * AlrevoSdk.initClientDetailsManager injects the manager through the tools component before it
 * calls init.
 */
package ru.alrevo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.domain.usecase.ClientDetailsUseCase;

public final class ClientDetailsManager_MembersInjector implements MembersInjector<ClientDetailsManager> {
  private final Provider<ClientDetailsUseCase> detailsUseCaseProvider;

  public ClientDetailsManager_MembersInjector(Provider<ClientDetailsUseCase> detailsUseCaseProvider) {
    this.detailsUseCaseProvider = detailsUseCaseProvider;
  }

  public static MembersInjector<ClientDetailsManager> create(Provider<ClientDetailsUseCase> detailsUseCaseProvider) {
    return new ClientDetailsManager_MembersInjector(detailsUseCaseProvider);
  }

  @Override
  public void injectMembers(ClientDetailsManager instance) {
    // The provider is asked again on every injectMembers call, so injecting twice replaces the use
    // case.
    injectDetailsUseCase(instance, detailsUseCaseProvider.get());
  }

  public static void injectDetailsUseCase(ClientDetailsManager instance, ClientDetailsUseCase detailsUseCase) {
    instance.detailsUseCase = detailsUseCase;
  }
}
