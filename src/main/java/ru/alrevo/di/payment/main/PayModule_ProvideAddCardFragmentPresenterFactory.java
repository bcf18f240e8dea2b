/*
 * Produces the IAddCardFragmentPresenter from a Context, the payment network manager, the
 * IPayModelManager and the IPayActivityPresenter, via PayModule.provideAddCardFragmentPresenter.
 * Because it takes the activity presenter, each get() first triggers that presenter's own
 * provider, and through it all six of that presenter's dependencies unless the graph caches it.
 * The four values are forwarded in parameter order.
 */
package ru.alrevo.di.payment.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.payment.model.IPayModelManager;
import ru.alrevo.payment.mvp.IAddCardFragmentPresenter;
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter;
import ru.alrevo.payment.network.manager.IPaymentNetworkManager;

public final class PayModule_ProvideAddCardFragmentPresenterFactory
    implements Factory<IAddCardFragmentPresenter> {
  private final PayModule module;

  /**
   * Plain Context, unlike the activity presenter's appContext; which Context is bound here is
   * settled by the graph.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IPaymentNetworkManager> networkManagerProvider;

  private final Provider<IPayModelManager> payModelManagerProvider;

  /**
   * Activity presenter that links this fragment presenter to the activity-level flow.
   */
  private final Provider<IPayActivityPresenter> payActivityPresenterProvider;

  public PayModule_ProvideAddCardFragmentPresenterFactory(
      PayModule module,
      Provider<Context> contextProvider,
      Provider<IPaymentNetworkManager> networkManagerProvider,
      Provider<IPayModelManager> payModelManagerProvider,
      Provider<IPayActivityPresenter> payActivityPresenterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.payModelManagerProvider = payModelManagerProvider;
    this.payActivityPresenterProvider = payActivityPresenterProvider;
  }

  @Override
  public IAddCardFragmentPresenter get() {
    // The providers are resolved in the order context, network manager, model manager, activity
    // presenter, which matches the module method's parameter list.
    return provideAddCardFragmentPresenter(
        module,
        contextProvider.get(),
        networkManagerProvider.get(),
        payModelManagerProvider.get(),
        payActivityPresenterProvider.get());
  }

  public static PayModule_ProvideAddCardFragmentPresenterFactory create(
      PayModule module,
      Provider<Context> contextProvider,
      Provider<IPaymentNetworkManager> networkManagerProvider,
      Provider<IPayModelManager> payModelManagerProvider,
      Provider<IPayActivityPresenter> payActivityPresenterProvider) {
    // Equivalent to the constructor; it keeps the provider order used there.
    return new PayModule_ProvideAddCardFragmentPresenterFactory(
        module,
        contextProvider,
        networkManagerProvider,
        payModelManagerProvider,
        payActivityPresenterProvider);
  }

  /**
   * Static path for callers that already hold the four instances.
   */
  public static IAddCardFragmentPresenter provideAddCardFragmentPresenter(
      PayModule instance,
      Context context,
      IPaymentNetworkManager networkManager,
      IPayModelManager payModelManager,
      IPayActivityPresenter payActivityPresenter) {
    // The module's presenter is checked for null, and a NullPointerException is thrown if it is
    // missing.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAddCardFragmentPresenter(
            context, networkManager, payModelManager, payActivityPresenter));
  }
}
