/*
 * Supplies PresenterVpEC objects by calling ECModule's provide method with no further inputs. The
 * static helper throws a NullPointerException if the module hands back null.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.mobile.content.pages.today.events_calendar.vp.PresenterVpEC;

public final class ECModule_ProvidePresenterVpEc$App_4_35_4_alpariReleaseFactory implements Factory<PresenterVpEC> {
  private final ECModule module;

  public ECModule_ProvidePresenterVpEc$App_4_35_4_alpariReleaseFactory(ECModule module) {
    this.module = module;
  }

  @Override
  public PresenterVpEC get() {
    return providePresenterVpEc$App_4_35_4_alpariRelease(module);
  }

  public static ECModule_ProvidePresenterVpEc$App_4_35_4_alpariReleaseFactory create(ECModule module) {
    return new ECModule_ProvidePresenterVpEc$App_4_35_4_alpariReleaseFactory(module);
  }

  /**
   * get() and outside callers both reach the module through this method, so the null check applies
   * on every path.
   */
  public static PresenterVpEC providePresenterVpEc$App_4_35_4_alpariRelease(ECModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterVpEc$App_4_35_4_alpariRelease());
  }
}
