/*
 * Turns PaymentMethodsModule.provideNetworkInfo into a Dagger factory for AccountNetConfig: get()
 * resolves an AlrevoSdk from the provider and calls the module method through the static
 * provideNetworkInfo helper. The module is held as a plain instance rather than a provider, so
 * every call reaches the same module object.
 */
package ru.alrevo.new_compose_screens.payment_methods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class PaymentMethodsModule_ProvideNetworkInfoFactory implements Factory<AccountNetConfig> {
  private final PaymentMethodsModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public PaymentMethodsModule_ProvideNetworkInfoFactory(PaymentMethodsModule module,
      Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AccountNetConfig get() {
    return provideNetworkInfo(module, sdkProvider.get());
  }

  public static PaymentMethodsModule_ProvideNetworkInfoFactory create(PaymentMethodsModule module,
      Provider<AlrevoSdk> sdkProvider) {
    return new PaymentMethodsModule_ProvideNetworkInfoFactory(module, sdkProvider);
  }

  public static AccountNetConfig provideNetworkInfo(PaymentMethodsModule instance, AlrevoSdk sdk) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null config is never handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkInfo(sdk));
  }
}
