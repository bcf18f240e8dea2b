/*
 * Supplies a LocaleProvider by calling CommonModule's no-argument method. The result is checked
 * for null through the static helper.
 */
package ru.alrevo.mobile.di.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CommonModule_MakeLocaleProviderFactory implements Factory<LocaleProvider> {
  private final CommonModule module;

  public CommonModule_MakeLocaleProviderFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public LocaleProvider get() {
    return makeLocaleProvider(module);
  }

  public static CommonModule_MakeLocaleProviderFactory create(CommonModule module) {
    return new CommonModule_MakeLocaleProviderFactory(module);
  }

  public static LocaleProvider makeLocaleProvider(CommonModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.makeLocaleProvider());
  }
}
