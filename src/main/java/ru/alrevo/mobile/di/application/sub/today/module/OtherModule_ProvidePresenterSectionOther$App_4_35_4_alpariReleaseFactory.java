/*
 * Supplies PresenterSectionOther instances by calling OtherModule's provide method, which takes no
 * arguments. The static helper turns a null result into a NullPointerException.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.mobile.content.pages.today.sections.other.PresenterSectionOther;

public final class OtherModule_ProvidePresenterSectionOther$App_4_35_4_alpariReleaseFactory implements Factory<PresenterSectionOther> {
  private final OtherModule module;

  public OtherModule_ProvidePresenterSectionOther$App_4_35_4_alpariReleaseFactory(OtherModule module) {
    this.module = module;
  }

  @Override
  public PresenterSectionOther get() {
    // No state besides the module, so each call goes straight through to the module method.
    return providePresenterSectionOther$App_4_35_4_alpariRelease(module);
  }

  public static OtherModule_ProvidePresenterSectionOther$App_4_35_4_alpariReleaseFactory create(OtherModule module) {
    return new OtherModule_ProvidePresenterSectionOther$App_4_35_4_alpariReleaseFactory(module);
  }

  public static PresenterSectionOther providePresenterSectionOther$App_4_35_4_alpariRelease(OtherModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterSectionOther$App_4_35_4_alpariRelease());
  }
}
