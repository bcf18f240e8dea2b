/*
 * Creates the NotificationNetworkService by handing a Retrofit instance to
 * PersonalNetworkModule.provideNotificationNetworkService. Both the notification list and
 * notification setting repository factories in this package take this type as their network
 * service, so a change to what the module builds reaches both.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.alrevo.mobile.content.pages.personalAccount.network.NotificationNetworkService;

public final class PersonalNetworkModule_ProvideNotificationNetworkServiceFactory implements Factory<NotificationNetworkService> {
  private final PersonalNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PersonalNetworkModule_ProvideNotificationNetworkServiceFactory(PersonalNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationNetworkService get() {
    // Resolves Retrofit and calls the module on every request; nothing is cached here.
    return provideNotificationNetworkService(module, retrofitProvider.get());
  }

  public static PersonalNetworkModule_ProvideNotificationNetworkServiceFactory create(PersonalNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PersonalNetworkModule_ProvideNotificationNetworkServiceFactory(module, retrofitProvider);
  }

  public static NotificationNetworkService provideNotificationNetworkService(PersonalNetworkModule instance, Retrofit retrofit) {
    // Dagger's null check throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationNetworkService(retrofit));
  }
}
