/*
 * Supplies PresenterDetailEC objects to the injection graph by asking an ECModule for one. get()
 * forwards to the static helper, which calls the module's provide method and turns a null result
 * into an error.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.mobile.content.pages.today.events_calendar.detail.PresenterDetailEC;

public final class ECModule_ProvidePresenterDetailEc$App_4_35_4_alpariReleaseFactory implements Factory<PresenterDetailEC> {
  private final ECModule module;

  public ECModule_ProvidePresenterDetailEc$App_4_35_4_alpariReleaseFactory(ECModule module) {
    this.module = module;
  }

  @Override
  public PresenterDetailEC get() {
    return providePresenterDetailEc$App_4_35_4_alpariRelease(module);
  }

  public static ECModule_ProvidePresenterDetailEc$App_4_35_4_alpariReleaseFactory create(ECModule module) {
    return new ECModule_ProvidePresenterDetailEc$App_4_35_4_alpariReleaseFactory(module);
  }

  /**
   * The helper is static so code that already holds the module can get a presenter without this
   * factory. If the module returns null, checkNotNullFromProvides throws a NullPointerException
   * instead of passing the null on.
   */
  public static PresenterDetailEC providePresenterDetailEc$App_4_35_4_alpariRelease(ECModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterDetailEc$App_4_35_4_alpariRelease());
  }
}
