/*
 * Provides the VerificationStepsUseCase by passing a ClientVerificationStepsRepository and a
 * SessionExpiredHandler to PersonalAccModule.provideVerificationStepsUseCase. Each get() resolves
 * both providers and calls the module again. The repository argument has the type that
 * PersonalAccModule_ProvideClientVerificationStepsRepositoryFactory produces.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.mobile.data.repository.features.ClientVerificationStepsRepository;
import ru.alrevo.mobile.domain.usecase.features.VerificationStepsUseCase;

public final class PersonalAccModule_ProvideVerificationStepsUseCaseFactory implements Factory<VerificationStepsUseCase> {
  private final PersonalAccModule module;

  /**
   * Despite the name currentFeaturesRepositoryProvider, this supplies a
   * ClientVerificationStepsRepository, the module method's first argument.
   */
  private final Provider<ClientVerificationStepsRepository> currentFeaturesRepositoryProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  public PersonalAccModule_ProvideVerificationStepsUseCaseFactory(PersonalAccModule module, Provider<ClientVerificationStepsRepository> currentFeaturesRepositoryProvider, Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    this.module = module;
    this.currentFeaturesRepositoryProvider = currentFeaturesRepositoryProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
  }

  @Override
  public VerificationStepsUseCase get() {
    // The repository is resolved before the SessionExpiredHandler; if either provider throws, the
    // use case is not created.
    return provideVerificationStepsUseCase(module, currentFeaturesRepositoryProvider.get(), sessionExpiredHandlerProvider.get());
  }

  public static PersonalAccModule_ProvideVerificationStepsUseCaseFactory create(PersonalAccModule module, Provider<ClientVerificationStepsRepository> currentFeaturesRepositoryProvider, Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    return new PersonalAccModule_ProvideVerificationStepsUseCaseFactory(module, currentFeaturesRepositoryProvider, sessionExpiredHandlerProvider);
  }

  public static VerificationStepsUseCase provideVerificationStepsUseCase(PersonalAccModule instance, ClientVerificationStepsRepository currentFeaturesRepository, SessionExpiredHandler sessionExpiredHandler) {
    // A null use case from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationStepsUseCase(currentFeaturesRepository, sessionExpiredHandler));
  }
}
