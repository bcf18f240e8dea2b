/*
 * Injects an open account repository into a RatesVpItemPresenter after the presenter is
 * constructed, so the repository is held in a field rather than passed to the constructor.
 * injectMembers reads the IOpenAccountRepo provider on each call and assigns openAccRepo directly,
 * replacing any earlier value.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount.IOpenAccountRepo;

public final class RatesVpItemPresenter_MembersInjector implements MembersInjector<RatesVpItemPresenter> {
  private final Provider<IOpenAccountRepo> openAccRepoProvider;

  public RatesVpItemPresenter_MembersInjector(Provider<IOpenAccountRepo> openAccRepoProvider) {
    this.openAccRepoProvider = openAccRepoProvider;
  }

  public static MembersInjector<RatesVpItemPresenter> create(Provider<IOpenAccountRepo> openAccRepoProvider) {
    return new RatesVpItemPresenter_MembersInjector(openAccRepoProvider);
  }

  @Override
  public void injectMembers(RatesVpItemPresenter instance) {
    injectOpenAccRepo(instance, openAccRepoProvider.get());
  }

  public static void injectOpenAccRepo(RatesVpItemPresenter instance, IOpenAccountRepo openAccRepo) {
    instance.openAccRepo = openAccRepo;
  }
}
