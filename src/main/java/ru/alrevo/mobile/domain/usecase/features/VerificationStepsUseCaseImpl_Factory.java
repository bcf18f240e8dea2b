/*
 * Builds VerificationStepsUseCaseImpl objects for Dagger. The factory keeps two providers. Every
 * get() pulls one repository and one session-expiry handler from them and passes both to
 * newInstance, which calls the constructor. create() builds a factory from providers, while
 * newInstance() serves callers that already hold both dependencies. Nothing is cached here, so
 * each get() returns a new use case object.
 */
package ru.alrevo.mobile.domain.usecase.features;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.mobile.data.repository.features.ClientVerificationStepsRepository;

public final class VerificationStepsUseCaseImpl_Factory implements Factory<VerificationStepsUseCaseImpl> {
  private final Provider<ClientVerificationStepsRepository> currentFeaturesRepositoryProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  public VerificationStepsUseCaseImpl_Factory(
      Provider<ClientVerificationStepsRepository> currentFeaturesRepositoryProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    this.currentFeaturesRepositoryProvider = currentFeaturesRepositoryProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
  }

  @Override
  public VerificationStepsUseCaseImpl get() {
    // Both providers are queried on every call, so whether the two dependencies are shared between
    // use cases depends on how those providers are scoped.
    return newInstance(currentFeaturesRepositoryProvider.get(), sessionExpiredHandlerProvider.get());
  }

  public static VerificationStepsUseCaseImpl_Factory create(
      Provider<ClientVerificationStepsRepository> currentFeaturesRepositoryProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    return new VerificationStepsUseCaseImpl_Factory(currentFeaturesRepositoryProvider, sessionExpiredHandlerProvider);
  }

  public static VerificationStepsUseCaseImpl newInstance(
      ClientVerificationStepsRepository currentFeaturesRepository,
      SessionExpiredHandler sessionExpiredHandler) {
    return new VerificationStepsUseCaseImpl(currentFeaturesRepository, sessionExpiredHandler);
  }
}
