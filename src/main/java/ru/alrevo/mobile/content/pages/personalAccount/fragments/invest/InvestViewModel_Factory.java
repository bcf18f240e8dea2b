/*
 * Builds InvestViewModel instances for Dagger from three providers, one per constructor argument.
 * get() reads a value from each provider at call time and hands the values to newInstance, so
 * every call produces a new view model. The static create and newInstance let other wiring build
 * the factory, or the view model itself, without going through get().
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.invest;

import dagger.internal.Factory;
import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.mobile.domain.usecase.auth.ShowAuthUseCase;
import ru.alrevo.mobile.domain.usecase.invest.GetInvestUrl;

public final class InvestViewModel_Factory implements Factory<InvestViewModel> {
  private final Provider<GetInvestUrl> getInvestUrlProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ShowAuthUseCase> authenticationUseCaseProvider;

  public InvestViewModel_Factory(Provider<GetInvestUrl> getInvestUrlProvider, Provider<AppConfig> appConfigProvider, Provider<ShowAuthUseCase> authenticationUseCaseProvider) {
    this.getInvestUrlProvider = getInvestUrlProvider;
    this.appConfigProvider = appConfigProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public InvestViewModel get() {
    // Providers are read in constructor-argument order on every call, so a provider that throws
    // stops construction before any view model exists.
    return newInstance(getInvestUrlProvider.get(), appConfigProvider.get(), authenticationUseCaseProvider.get());
  }

  public static InvestViewModel_Factory create(Provider<GetInvestUrl> getInvestUrlProvider, Provider<AppConfig> appConfigProvider, Provider<ShowAuthUseCase> authenticationUseCaseProvider) {
    return new InvestViewModel_Factory(getInvestUrlProvider, appConfigProvider, authenticationUseCaseProvider);
  }

  public static InvestViewModel newInstance(GetInvestUrl getInvestUrl, AppConfig appConfig, ShowAuthUseCase authenticationUseCase) {
    return new InvestViewModel(getInvestUrl, appConfig, authenticationUseCase);
  }
}
