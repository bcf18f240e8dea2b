/*
 * Sets the presenter and sdk fields on an already created PayActivity. injectMembers resolves each
 * provider in turn and hands the values to injectPresenter and injectSdk, which assign the fields
 * directly. create builds an injector around the two providers.
 */
package ru.alrevo.payment.activity.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<IPayActivityPresenter> presenterProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  public PayActivity_MembersInjector(Provider<IPayActivityPresenter> presenterProvider,
      Provider<AlrevoSdk> sdkProvider) {
    this.presenterProvider = presenterProvider;
    this.sdkProvider = sdkProvider;
  }

  public static MembersInjector<PayActivity> create(
      Provider<IPayActivityPresenter> presenterProvider, Provider<AlrevoSdk> sdkProvider) {
    return new PayActivity_MembersInjector(presenterProvider, sdkProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // The presenter is fetched and set before the SDK is fetched, so if the SDK provider throws,
    // the presenter field is already assigned.
    injectPresenter(instance, presenterProvider.get());
    injectSdk(instance, sdkProvider.get());
  }

  public static void injectPresenter(PayActivity instance, IPayActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static, so the field can be set without an injector instance.
   */
  public static void injectSdk(PayActivity instance, AlrevoSdk sdk) {
    instance.sdk = sdk;
  }
}
