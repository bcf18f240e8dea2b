/*
 * Supplies the IIncomingActionHandler from the SDK and the Application. In the component this
 * binding takes the SDK provider directly, so its first get() can build the SDK together with its
 * configs and environment manager.
 */
package ru.alrevo.mobile.di.common;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.incomingAction.base.IIncomingActionHandler;

public final class SdkModule_ProvideIncomingActionHandler$App_4_35_4_alpariReleaseFactory implements Factory<IIncomingActionHandler> {
  private final SdkModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<Application> applicationProvider;

  public SdkModule_ProvideIncomingActionHandler$App_4_35_4_alpariReleaseFactory(SdkModule module,
      Provider<AlrevoSdk> sdkProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IIncomingActionHandler get() {
    // The SDK is resolved before the application, the reverse of the order used by the error and
    // session-expired factories.
    return provideIncomingActionHandler$App_4_35_4_alpariRelease(module, sdkProvider.get(), applicationProvider.get());
  }

  public static SdkModule_ProvideIncomingActionHandler$App_4_35_4_alpariReleaseFactory create(
      SdkModule module, Provider<AlrevoSdk> sdkProvider,
      Provider<Application> applicationProvider) {
    return new SdkModule_ProvideIncomingActionHandler$App_4_35_4_alpariReleaseFactory(module, sdkProvider, applicationProvider);
  }

  /**
   * This static form accepts the SDK and application directly, in the same order as get(); a null
   * handler from the module becomes a NullPointerException.
   */
  public static IIncomingActionHandler provideIncomingActionHandler$App_4_35_4_alpariRelease(
      SdkModule instance, AlrevoSdk sdk, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideIncomingActionHandler$App_4_35_4_alpariRelease(sdk, application));
  }
}
