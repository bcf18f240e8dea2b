/*
 * Fills the presenter and chat manager fields of an AlrevoContactsFragment from Dagger providers.
 * injectMembers pulls one value from each provider, presenter then chat manager, and assigns the
 * fragment's fields directly. The static inject methods do the same for one field with a value
 * already in hand.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.common.toolsFragments.fragments.contacts.chat.IChatManager;

public final class AlrevoContactsFragment_MembersInjector implements MembersInjector<AlrevoContactsFragment> {
  private final Provider<IContactsPresenter> presenterProvider;

  private final Provider<IChatManager> chatManagerProvider;

  public AlrevoContactsFragment_MembersInjector(Provider<IContactsPresenter> presenterProvider, Provider<IChatManager> chatManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  public static MembersInjector<AlrevoContactsFragment> create(Provider<IContactsPresenter> presenterProvider, Provider<IChatManager> chatManagerProvider) {
    return new AlrevoContactsFragment_MembersInjector(presenterProvider, chatManagerProvider);
  }

  @Override
  public void injectMembers(AlrevoContactsFragment instance) {
    // Nothing is checked here; whatever a provider returns, null included, is written into the
    // field as is.
    injectPresenter(instance, presenterProvider.get());
    injectChatManager(instance, chatManagerProvider.get());
  }

  public static void injectPresenter(AlrevoContactsFragment instance, IContactsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectChatManager(AlrevoContactsFragment instance, IChatManager chatManager) {
    instance.chatManager = chatManager;
  }
}
