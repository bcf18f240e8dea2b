/*
 * Creates PresenterFilterFinNews instances for the injection graph. Each one is built by
 * FinNewsModule from a FinNewsFilterManager, which comes from a provider that reaches the
 * filter-manager factory for the same module. The manager is resolved inside get(), so the
 * presenter is built only on demand, and a null result fails fast.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.today.fin_news.filter.PresenterFilterFinNews;
import ru.alrevo.mobile.content.pages.today.fin_news.filter.manager.FinNewsFilterManager;

public final class FinNewsModule_ProvidePresenterFilterFinNews$App_4_35_4_alpariReleaseFactory implements Factory<PresenterFilterFinNews> {
  private final FinNewsModule module;

  /**
   * The same provider type is consumed by the list and section fin-news factories. If the provider
   * is scoped, those presenters can share one filter manager.
   */
  private final Provider<FinNewsFilterManager> managerProvider;

  public FinNewsModule_ProvidePresenterFilterFinNews$App_4_35_4_alpariReleaseFactory(FinNewsModule module, Provider<FinNewsFilterManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PresenterFilterFinNews get() {
    return providePresenterFilterFinNews$App_4_35_4_alpariRelease(module, managerProvider.get());
  }

  public static FinNewsModule_ProvidePresenterFilterFinNews$App_4_35_4_alpariReleaseFactory create(FinNewsModule module, Provider<FinNewsFilterManager> managerProvider) {
    return new FinNewsModule_ProvidePresenterFilterFinNews$App_4_35_4_alpariReleaseFactory(module, managerProvider);
  }

  public static PresenterFilterFinNews providePresenterFilterFinNews$App_4_35_4_alpariRelease(FinNewsModule instance, FinNewsFilterManager manager) {
    // A null from the module method raises a NullPointerException here rather than reaching the
    // presenter's consumer.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFilterFinNews$App_4_35_4_alpariRelease(manager));
  }
}
