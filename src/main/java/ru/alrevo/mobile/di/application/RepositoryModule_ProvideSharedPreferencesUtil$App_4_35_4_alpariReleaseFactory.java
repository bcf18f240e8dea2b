/*
 * Builds SharedPreferencesUtil from a Context and a Gson through RepositoryModule. create stores
 * the module and both providers. Each get resolves both dependencies and passes them to the static
 * provide method, which calls the module and rejects null.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import com.google.gson.Gson;
import ru.alrevo.mobile.commons.SharedPreferencesUtil;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RepositoryModule_ProvideSharedPreferencesUtil$App_4_35_4_alpariReleaseFactory implements Factory<SharedPreferencesUtil> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public RepositoryModule_ProvideSharedPreferencesUtil$App_4_35_4_alpariReleaseFactory(RepositoryModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  // Java evaluates arguments left to right, so the Context is obtained before Gson; if resolving
  // the Context throws, the Gson provider is never queried.
  @Override
  public SharedPreferencesUtil get() {
    return provideSharedPreferencesUtil$App_4_35_4_alpariRelease(module, contextProvider.get(), gsonProvider.get());
  }

  public static RepositoryModule_ProvideSharedPreferencesUtil$App_4_35_4_alpariReleaseFactory create(RepositoryModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new RepositoryModule_ProvideSharedPreferencesUtil$App_4_35_4_alpariReleaseFactory(module, contextProvider, gsonProvider);
  }

  // Throws NullPointerException when the module returns null instead of a SharedPreferencesUtil.
  public static SharedPreferencesUtil provideSharedPreferencesUtil$App_4_35_4_alpariRelease(RepositoryModule instance, Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferencesUtil$App_4_35_4_alpariRelease(context, gson));
  }
}
