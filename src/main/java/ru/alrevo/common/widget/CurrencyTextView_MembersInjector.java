/*
 * Fills the config field of a CurrencyTextView with an AppConfig taken from a provider, for Dagger
 * member injection. injectMembers asks the provider for a value on each call and passes it to the
 * static injectConfig, which writes the field.
 */
package ru.alrevo.common.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.AppConfig;

public final class CurrencyTextView_MembersInjector implements MembersInjector<CurrencyTextView> {
  private final Provider<AppConfig> configProvider;

  public CurrencyTextView_MembersInjector(Provider<AppConfig> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<CurrencyTextView> create(Provider<AppConfig> configProvider) {
    return new CurrencyTextView_MembersInjector(configProvider);
  }

  @Override
  public void injectMembers(CurrencyTextView instance) {
    // The provider is queried on each injection, so sharing one AppConfig across views depends on
    // that provider's scoping.
    injectConfig(instance, configProvider.get());
  }

  /**
   * The field is written directly, which needs package visibility; before this call it holds its
   * default null.
   */
  public static void injectConfig(CurrencyTextView instance, AppConfig config) {
    instance.config = config;
  }
}
