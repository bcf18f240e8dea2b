/*
 * Fills the three injectable fields of an existing MessagingService rather than constructing the
 * service: a PushMessagesRelay, an AlrevoSdk and a SilentPushHandler. injectMembers() reads each
 * provider once and writes the values through static setters. Those setters assign the fields
 * directly, so the fields must be visible within this package. The service is created elsewhere
 * and must be passed in before its fields are used, since until then they hold their default null
 * values.
 */
package ru.alrevo.mobile.push;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.push.handler.SilentPushHandler;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<PushMessagesRelay> pushMessagesRelayProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<SilentPushHandler> silentPushHandlerProvider;

  public MessagingService_MembersInjector(
      Provider<PushMessagesRelay> pushMessagesRelayProvider, Provider<AlrevoSdk> sdkProvider,
      Provider<SilentPushHandler> silentPushHandlerProvider) {
    this.pushMessagesRelayProvider = pushMessagesRelayProvider;
    this.sdkProvider = sdkProvider;
    this.silentPushHandlerProvider = silentPushHandlerProvider;
  }

  public static MembersInjector<MessagingService> create(
      Provider<PushMessagesRelay> pushMessagesRelayProvider, Provider<AlrevoSdk> sdkProvider,
      Provider<SilentPushHandler> silentPushHandlerProvider) {
    return new MessagingService_MembersInjector(pushMessagesRelayProvider, sdkProvider, silentPushHandlerProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    // Fields are set in a fixed order: relay, then SDK, then handler. If a provider throws, the
    // fields after it stay unset.
    injectPushMessagesRelay(instance, pushMessagesRelayProvider.get());
    injectSdk(instance, sdkProvider.get());
    injectSilentPushHandler(instance, silentPushHandlerProvider.get());
  }

  public static void injectPushMessagesRelay(MessagingService instance,
      PushMessagesRelay pushMessagesRelay) {
    instance.pushMessagesRelay = pushMessagesRelay;
  }

  public static void injectSdk(MessagingService instance, AlrevoSdk sdk) {
    instance.sdk = sdk;
  }

  public static void injectSilentPushHandler(MessagingService instance,
      SilentPushHandler silentPushHandler) {
    instance.silentPushHandler = silentPushHandler;
  }
}
