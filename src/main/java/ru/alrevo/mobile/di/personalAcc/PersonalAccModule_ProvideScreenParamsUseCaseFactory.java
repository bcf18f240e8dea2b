/*
 * Builds a ScreenParamsUseCase from a ScreenParamsApi and an ErrorHandler through
 * PersonalAccModule.provideScreenParamsUseCase. get() resolves both providers on every call, and
 * the result has the type that PersonalAccModule_ProvideMainPresenterFactory takes as one of its
 * inputs.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.mobile.data.remote.ScreenParamsApi;
import ru.alrevo.mobile.domain.usecase.screenparams.ScreenParamsUseCase;

public final class PersonalAccModule_ProvideScreenParamsUseCaseFactory implements Factory<ScreenParamsUseCase> {
  private final PersonalAccModule module;

  private final Provider<ScreenParamsApi> screenParamsApiProvider;

  /**
   * Despite the name checkerProvider, this supplies an ErrorHandler; the module method receives it
   * as its second argument.
   */
  private final Provider<ErrorHandler> checkerProvider;

  public PersonalAccModule_ProvideScreenParamsUseCaseFactory(PersonalAccModule module, Provider<ScreenParamsApi> screenParamsApiProvider, Provider<ErrorHandler> checkerProvider) {
    this.module = module;
    this.screenParamsApiProvider = screenParamsApiProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public ScreenParamsUseCase get() {
    // The API is resolved before the ErrorHandler; if either provider throws, the use case is not
    // built.
    return provideScreenParamsUseCase(module, screenParamsApiProvider.get(), checkerProvider.get());
  }

  public static PersonalAccModule_ProvideScreenParamsUseCaseFactory create(PersonalAccModule module, Provider<ScreenParamsApi> screenParamsApiProvider, Provider<ErrorHandler> checkerProvider) {
    return new PersonalAccModule_ProvideScreenParamsUseCaseFactory(module, screenParamsApiProvider, checkerProvider);
  }

  public static ScreenParamsUseCase provideScreenParamsUseCase(PersonalAccModule instance, ScreenParamsApi screenParamsApi, ErrorHandler checker) {
    // Dagger's provides check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenParamsUseCase(screenParamsApi, checker));
  }
}
