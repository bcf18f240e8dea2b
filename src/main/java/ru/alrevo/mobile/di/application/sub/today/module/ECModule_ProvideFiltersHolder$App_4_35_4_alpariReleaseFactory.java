/*
 * Provides the ECFiltersManager by fetching a SharedPreferencesUtil from its provider on each get
 * call and passing it to ECModule's provide method. The manager it returns, after a null check, is
 * the type the filter presenter factory beside it consumes.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.SharedPreferencesUtil;
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.ECFiltersManager;

public final class ECModule_ProvideFiltersHolder$App_4_35_4_alpariReleaseFactory implements Factory<ECFiltersManager> {
  private final ECModule module;

  /**
   * Resolved lazily, so the preferences helper is only obtained when a manager is requested.
   */
  private final Provider<SharedPreferencesUtil> preferencesProvider;

  public ECModule_ProvideFiltersHolder$App_4_35_4_alpariReleaseFactory(ECModule module, Provider<SharedPreferencesUtil> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ECFiltersManager get() {
    // Each call reruns the provider lookup and the module method. Whether one manager is shared
    // depends on scoping outside this class.
    return provideFiltersHolder$App_4_35_4_alpariRelease(module, preferencesProvider.get());
  }

  public static ECModule_ProvideFiltersHolder$App_4_35_4_alpariReleaseFactory create(ECModule module, Provider<SharedPreferencesUtil> preferencesProvider) {
    return new ECModule_ProvideFiltersHolder$App_4_35_4_alpariReleaseFactory(module, preferencesProvider);
  }

  /**
   * Throws NullPointerException if ECModule yields no manager.
   */
  public static ECFiltersManager provideFiltersHolder$App_4_35_4_alpariRelease(ECModule instance, SharedPreferencesUtil preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideFiltersHolder$App_4_35_4_alpariRelease(preferences));
  }
}
