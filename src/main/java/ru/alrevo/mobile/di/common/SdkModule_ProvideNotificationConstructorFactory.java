/*
 * Supplies a NotificationConstructor to Dagger by passing the Application from its provider to
 * SdkModule.provideNotificationConstructor. get() resolves the Application and calls the module
 * method on every call, and the factory keeps no instance of its own.
 */
package ru.alrevo.mobile.di.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;
import ru.alrevo.common.toolsFragments.fragments.contacts.NotificationConstructor;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SdkModule_ProvideNotificationConstructorFactory implements Factory<NotificationConstructor> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  public SdkModule_ProvideNotificationConstructorFactory(SdkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationConstructor get() {
    // The Application is looked up here, not in the constructor, so building the factory creates
    // nothing.
    return provideNotificationConstructor(module, applicationProvider.get());
  }

  public static SdkModule_ProvideNotificationConstructorFactory create(SdkModule module, Provider<Application> applicationProvider) {
    return new SdkModule_ProvideNotificationConstructorFactory(module, applicationProvider);
  }

  public static NotificationConstructor provideNotificationConstructor(SdkModule instance, Application application) {
    // Dagger's provides check throws NullPointerException when the module method returns null, so
    // a missing NotificationConstructor fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationConstructor(application));
  }
}
