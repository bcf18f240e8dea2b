/*
 * Sets the actionHandler field of a SilentPushReceiver: injectMembers obtains an
 * IIncomingActionHandler from the stored Provider and passes it to the static injectActionHandler,
 * which assigns it.
 */
package ru.alrevo.mobile.push;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.common.incomingAction.base.IIncomingActionHandler;

public final class SilentPushReceiver_MembersInjector implements MembersInjector<SilentPushReceiver> {
  private final Provider<IIncomingActionHandler> actionHandlerProvider;

  public SilentPushReceiver_MembersInjector(
      Provider<IIncomingActionHandler> actionHandlerProvider) {
    this.actionHandlerProvider = actionHandlerProvider;
  }

  public static MembersInjector<SilentPushReceiver> create(
      Provider<IIncomingActionHandler> actionHandlerProvider) {
    return new SilentPushReceiver_MembersInjector(actionHandlerProvider);
  }

  @Override
  public void injectMembers(SilentPushReceiver instance) {
    // The provider is queried on every injection, so each receiver gets whatever instance the
    // provider returns at that moment.
    injectActionHandler(instance, actionHandlerProvider.get());
  }

  public static void injectActionHandler(SilentPushReceiver instance,
      IIncomingActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
