/*
 * Builds the confirmation-code presenter through ToolsModule.provideCodePresenter from an
 * IToolsRepository, an AccountNetConfig, an ErrorHandler and a GeeTestInteractor. The same module
 * also declares provideNetworkInfo and provideGeeTestInteractor, which yield AccountNetConfig and
 * GeeTestInteractor. get() resolves the four providers and passes them to the static
 * provideCodePresenter, which calls the module and throws on null.
 */
package ru.alrevo.di.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.common.toolsFragments.fragments.confirmationCode.IConfirmationCodePresenter;
import ru.alrevo.common.toolsFragments.repository.IToolsRepository;
import ru.alrevo.personal_account.common.network.AccountNetConfig;
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor;

public final class ToolsModule_ProvideCodePresenterFactory implements Factory<IConfirmationCodePresenter> {
  private final ToolsModule module;

  private final Provider<IToolsRepository> repositoryProvider;

  private final Provider<AccountNetConfig> accountNetConfigProvider;

  /**
   * The ErrorHandler is stored under the name checker and passed to the module as its checker
   * argument.
   */
  private final Provider<ErrorHandler> checkerProvider;

  private final Provider<GeeTestInteractor> geeTestInteractorProvider;

  public ToolsModule_ProvideCodePresenterFactory(ToolsModule module,
      Provider<IToolsRepository> repositoryProvider,
      Provider<AccountNetConfig> accountNetConfigProvider, Provider<ErrorHandler> checkerProvider,
      Provider<GeeTestInteractor> geeTestInteractorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.accountNetConfigProvider = accountNetConfigProvider;
    this.checkerProvider = checkerProvider;
    this.geeTestInteractorProvider = geeTestInteractorProvider;
  }

  @Override
  public IConfirmationCodePresenter get() {
    // The four providers are resolved left to right, then the module runs once. Two get() calls
    // therefore cost eight lookups and two module calls, since no presenter is kept.
    return provideCodePresenter(module, repositoryProvider.get(), accountNetConfigProvider.get(), checkerProvider.get(), geeTestInteractorProvider.get());
  }

  public static ToolsModule_ProvideCodePresenterFactory create(ToolsModule module,
      Provider<IToolsRepository> repositoryProvider,
      Provider<AccountNetConfig> accountNetConfigProvider, Provider<ErrorHandler> checkerProvider,
      Provider<GeeTestInteractor> geeTestInteractorProvider) {
    return new ToolsModule_ProvideCodePresenterFactory(module, repositoryProvider, accountNetConfigProvider, checkerProvider, geeTestInteractorProvider);
  }

  public static IConfirmationCodePresenter provideCodePresenter(ToolsModule instance,
      IToolsRepository repository, AccountNetConfig accountNetConfig, ErrorHandler checker,
      GeeTestInteractor geeTestInteractor) {
    // A null presenter from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCodePresenter(repository, accountNetConfig, checker, geeTestInteractor));
  }
}
