/*
 * Injects an IIncomingActionHandler into the actionHandler field of a SilentPushHandler that
 * already exists: injectMembers() gets the handler from the provider and injectActionHandler()
 * assigns it.
 */
package ru.alrevo.mobile.push.handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.common.incomingAction.base.IIncomingActionHandler;

public final class SilentPushHandler_MembersInjector implements MembersInjector<SilentPushHandler> {
  private final Provider<IIncomingActionHandler> actionHandlerProvider;

  public SilentPushHandler_MembersInjector(
      Provider<IIncomingActionHandler> actionHandlerProvider) {
    this.actionHandlerProvider = actionHandlerProvider;
  }

  public static MembersInjector<SilentPushHandler> create(
      Provider<IIncomingActionHandler> actionHandlerProvider) {
    return new SilentPushHandler_MembersInjector(actionHandlerProvider);
  }

  @Override
  public void injectMembers(SilentPushHandler instance) {
    injectActionHandler(instance, actionHandlerProvider.get());
  }

  /**
   * Static, so code that already holds an action handler can set the field without an injector
   * instance.
   */
  public static void injectActionHandler(SilentPushHandler instance,
      IIncomingActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
