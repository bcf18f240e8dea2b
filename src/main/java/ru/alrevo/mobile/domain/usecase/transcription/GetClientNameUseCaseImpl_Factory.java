/*
 * Supplies GetClientNameUseCaseImpl instances: get() reads a PreferenceRepository from the
 * provider and passes it to the constructor through newInstance, and create() wraps a provider
 * into a factory.
 */
package ru.alrevo.mobile.domain.usecase.transcription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.common.preference.PreferenceRepository;

public final class GetClientNameUseCaseImpl_Factory implements Factory<GetClientNameUseCaseImpl> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public GetClientNameUseCaseImpl_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GetClientNameUseCaseImpl get() {
    // Each call yields a new use case object, and the repository it receives is whatever the
    // provider hands out at that moment.
    return newInstance(preferenceRepositoryProvider.get());
  }

  public static GetClientNameUseCaseImpl_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new GetClientNameUseCaseImpl_Factory(preferenceRepositoryProvider);
  }

  public static GetClientNameUseCaseImpl newInstance(PreferenceRepository preferenceRepository) {
    return new GetClientNameUseCaseImpl(preferenceRepository);
  }
}
