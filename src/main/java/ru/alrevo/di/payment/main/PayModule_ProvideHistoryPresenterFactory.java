/*
 * Supplies the history fragment presenter by asking PayModule.provideHistoryPresenter for it,
 * using four values pulled from providers. The constructor or create only stores the module and
 * the providers. Each get() reads the network manager, pay model manager, activity presenter and
 * SDK providers in that order, passes the values to the module, and rejects a null result. The
 * static provideHistoryPresenter lets a caller that already holds the four values skip the
 * providers.
 */
package ru.alrevo.di.payment.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.payment.model.IPayModelManager;
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter;
import ru.alrevo.payment.mvp.dialogs.IPayHistoryFragmentPresenter;
import ru.alrevo.payment.network.manager.IPaymentNetworkManager;

public final class PayModule_ProvideHistoryPresenterFactory implements Factory<IPayHistoryFragmentPresenter> {
  /**
   * The module whose provideHistoryPresenter builds the presenter. It is kept for the factory's
   * lifetime and not null-checked here, so a null module fails only inside get(), with a
   * NullPointerException.
   */
  private final PayModule module;

  private final Provider<IPaymentNetworkManager> networkManagerProvider;

  private final Provider<IPayModelManager> payModelManagerProvider;

  private final Provider<IPayActivityPresenter> payActivityPresenterProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  public PayModule_ProvideHistoryPresenterFactory(PayModule module,
      Provider<IPaymentNetworkManager> networkManagerProvider,
      Provider<IPayModelManager> payModelManagerProvider,
      Provider<IPayActivityPresenter> payActivityPresenterProvider,
      Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.payModelManagerProvider = payModelManagerProvider;
    this.payActivityPresenterProvider = payActivityPresenterProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public IPayHistoryFragmentPresenter get() {
    // Java evaluates the arguments left to right, so if one provider throws, the later ones are
    // not queried and the module is not called. No result is cached, so every call reaches the
    // module again.
    return provideHistoryPresenter(module, networkManagerProvider.get(), payModelManagerProvider.get(), payActivityPresenterProvider.get(), sdkProvider.get());
  }

  public static PayModule_ProvideHistoryPresenterFactory create(PayModule module,
      Provider<IPaymentNetworkManager> networkManagerProvider,
      Provider<IPayModelManager> payModelManagerProvider,
      Provider<IPayActivityPresenter> payActivityPresenterProvider,
      Provider<AlrevoSdk> sdkProvider) {
    return new PayModule_ProvideHistoryPresenterFactory(module, networkManagerProvider, payModelManagerProvider, payActivityPresenterProvider, sdkProvider);
  }

  public static IPayHistoryFragmentPresenter provideHistoryPresenter(PayModule instance,
      IPaymentNetworkManager networkManager, IPayModelManager payModelManager,
      IPayActivityPresenter payActivityPresenter, AlrevoSdk sdk) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryPresenter(networkManager, payModelManager, payActivityPresenter, sdk));
  }
}
