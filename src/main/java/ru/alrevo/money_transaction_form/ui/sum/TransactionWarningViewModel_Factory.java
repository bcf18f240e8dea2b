package ru.alrevo.money_transaction_form.ui.sum;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;

/**
 * Each get() builds a new TransactionWarningViewModel, asking the provider for the AlrevoSdk at
 * that moment rather than at construction.
 */
public final class TransactionWarningViewModel_Factory implements Factory<TransactionWarningViewModel> {
  private final Provider<AlrevoSdk> alrevoSdkProvider;

  public TransactionWarningViewModel_Factory(Provider<AlrevoSdk> alrevoSdkProvider) {
    this.alrevoSdkProvider = alrevoSdkProvider;
  }

  @Override
  public TransactionWarningViewModel get() {
    return newInstance(alrevoSdkProvider.get());
  }

  public static TransactionWarningViewModel_Factory create(
      Provider<AlrevoSdk> alrevoSdkProvider) {
    return new TransactionWarningViewModel_Factory(alrevoSdkProvider);
  }

  /**
   * Takes an AlrevoSdk that is already resolved, so no provider is involved.
   */
  public static TransactionWarningViewModel newInstance(AlrevoSdk alrevoSdk) {
    return new TransactionWarningViewModel(alrevoSdk);
  }
}
