/*
 * Builds a PresenterFilterEC from an ECFiltersManager. The manager is pulled from its provider at
 * each get call and handed to ECModule's provide method, and the resulting presenter is
 * null-checked. The manager is the same type that ECModule_ProvideFiltersHolder builds from a
 * SharedPreferencesUtil.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.PresenterFilterEC;
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.ECFiltersManager;

public final class ECModule_ProvidePreseenterFilterEc$App_4_35_4_alpariReleaseFactory implements Factory<PresenterFilterEC> {
  private final ECModule module;

  /**
   * Held as a provider, so the filters manager, and through it the preferences helper, is resolved
   * only when get runs.
   */
  private final Provider<ECFiltersManager> filterManagerProvider;

  public ECModule_ProvidePreseenterFilterEc$App_4_35_4_alpariReleaseFactory(ECModule module, Provider<ECFiltersManager> filterManagerProvider) {
    this.module = module;
    this.filterManagerProvider = filterManagerProvider;
  }

  @Override
  public PresenterFilterEC get() {
    // The provider is queried again on every call, so the presenter receives whatever instance the
    // manager's binding currently supplies.
    return providePreseenterFilterEc$App_4_35_4_alpariRelease(module, filterManagerProvider.get());
  }

  public static ECModule_ProvidePreseenterFilterEc$App_4_35_4_alpariReleaseFactory create(ECModule module, Provider<ECFiltersManager> filterManagerProvider) {
    return new ECModule_ProvidePreseenterFilterEc$App_4_35_4_alpariReleaseFactory(module, filterManagerProvider);
  }

  /**
   * A null presenter from the module method is turned into a NullPointerException.
   */
  public static PresenterFilterEC providePreseenterFilterEc$App_4_35_4_alpariRelease(ECModule instance, ECFiltersManager filterManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePreseenterFilterEc$App_4_35_4_alpariRelease(filterManager));
  }
}
