/*
 * Supplies AndroidResourceReader objects by taking a Context from the held provider on each get
 * call and passing it to the reader's constructor, so every call yields a new reader.
 */
package ru.alrevo.mobile.tradingplatform.util.resources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidResourceReader_Factory implements Factory<AndroidResourceReader> {
  private final Provider<Context> contextProvider;

  public AndroidResourceReader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidResourceReader get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidResourceReader_Factory create(Provider<Context> contextProvider) {
    return new AndroidResourceReader_Factory(contextProvider);
  }

  /**
   * Builds a reader from a Context the caller already has, without going through the provider.
   */
  public static AndroidResourceReader newInstance(Context context) {
    return new AndroidResourceReader(context);
  }
}
