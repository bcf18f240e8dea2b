/*
 * Produces the ICardsListFragmentPresenter from the payment network manager, the IPayModelManager
 * and the IPayActivityPresenter, via PayModule.provideCardsListFragmentPresenter. It takes the
 * same three inputs as the add-card factory but no Context. Each get() resolves the three
 * providers in parameter order and forwards them.
 */
package ru.alrevo.di.payment.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.payment.model.IPayModelManager;
import ru.alrevo.payment.mvp.ICardsListFragmentPresenter;
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter;
import ru.alrevo.payment.network.manager.IPaymentNetworkManager;

public final class PayModule_ProvideCardsListFragmentPresenterFactory
    implements Factory<ICardsListFragmentPresenter> {
  private final PayModule module;

  /**
   * Network manager shared in type with the other fragment-presenter factories.
   */
  private final Provider<IPaymentNetworkManager> networkManagerProvider;

  private final Provider<IPayModelManager> payModelManagerProvider;

  /**
   * Activity presenter supplied by its own factory; resolving it may build that presenter's whole
   * dependency chain.
   */
  private final Provider<IPayActivityPresenter> payActivityPresenterProvider;

  public PayModule_ProvideCardsListFragmentPresenterFactory(
      PayModule module,
      Provider<IPaymentNetworkManager> networkManagerProvider,
      Provider<IPayModelManager> payModelManagerProvider,
      Provider<IPayActivityPresenter> payActivityPresenterProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.payModelManagerProvider = payModelManagerProvider;
    this.payActivityPresenterProvider = payActivityPresenterProvider;
  }

  @Override
  public ICardsListFragmentPresenter get() {
    // The providers are queried on every call, so repeated calls re-run the module method with
    // whatever instances the providers return at that time.
    return provideCardsListFragmentPresenter(
        module,
        networkManagerProvider.get(),
        payModelManagerProvider.get(),
        payActivityPresenterProvider.get());
  }

  public static PayModule_ProvideCardsListFragmentPresenterFactory create(
      PayModule module,
      Provider<IPaymentNetworkManager> networkManagerProvider,
      Provider<IPayModelManager> payModelManagerProvider,
      Provider<IPayActivityPresenter> payActivityPresenterProvider) {
    // Creates a factory with the same three providers as the constructor, in the same order.
    return new PayModule_ProvideCardsListFragmentPresenterFactory(
        module, networkManagerProvider, payModelManagerProvider, payActivityPresenterProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies.
   */
  public static ICardsListFragmentPresenter provideCardsListFragmentPresenter(
      PayModule instance,
      IPaymentNetworkManager networkManager,
      IPayModelManager payModelManager,
      IPayActivityPresenter payActivityPresenter) {
    // A null presenter from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCardsListFragmentPresenter(
            networkManager, payModelManager, payActivityPresenter));
  }
}
