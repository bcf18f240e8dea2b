/*
 * Produces the IDocUploadFragmentPresenter from only the IPayModelManager, through
 * PayModule.provideDocUploadFragmentPresenter. Unlike the other fragment-presenter factories, it
 * needs neither the network manager nor the activity presenter. So building it does not trigger
 * the networking chain of Retrofit, services and ErrorHandler.
 */
package ru.alrevo.di.payment.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.payment.model.IPayModelManager;
import ru.alrevo.payment.mvp.IDocUploadFragmentPresenter;

public final class PayModule_ProvideDocUploadFragmentPresenterFactory
    implements Factory<IDocUploadFragmentPresenter> {
  private final PayModule module;

  /**
   * Sole dependency, the same model-manager type the other presenters receive.
   */
  private final Provider<IPayModelManager> payModelManagerProvider;

  public PayModule_ProvideDocUploadFragmentPresenterFactory(
      PayModule module, Provider<IPayModelManager> payModelManagerProvider) {
    this.module = module;
    this.payModelManagerProvider = payModelManagerProvider;
  }

  @Override
  public IDocUploadFragmentPresenter get() {
    // Resolves the model manager on each call and runs the module method again.
    return provideDocUploadFragmentPresenter(module, payModelManagerProvider.get());
  }

  public static PayModule_ProvideDocUploadFragmentPresenterFactory create(
      PayModule module, Provider<IPayModelManager> payModelManagerProvider) {
    return new PayModule_ProvideDocUploadFragmentPresenterFactory(module, payModelManagerProvider);
  }

  public static IDocUploadFragmentPresenter provideDocUploadFragmentPresenter(
      PayModule instance, IPayModelManager payModelManager) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDocUploadFragmentPresenter(payModelManager));
  }
}
