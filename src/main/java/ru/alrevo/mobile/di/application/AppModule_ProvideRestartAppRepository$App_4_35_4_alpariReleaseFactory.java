/*
 * Produces the RestartAppRepository by giving AppModule an Android Context. Construction through
 * create only stores the module and the Context provider. The Context is obtained when get runs,
 * after which the static provide method invokes the module and refuses a null repository.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import ru.alrevo.data.repository.RestartAppRepository;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideRestartAppRepository$App_4_35_4_alpariReleaseFactory implements Factory<RestartAppRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideRestartAppRepository$App_4_35_4_alpariReleaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Deferring contextProvider.get to this point means the Context binding is not touched while the
  // graph is being assembled, only when a repository is actually requested.
  @Override
  public RestartAppRepository get() {
    return provideRestartAppRepository$App_4_35_4_alpariRelease(module, contextProvider.get());
  }

  public static AppModule_ProvideRestartAppRepository$App_4_35_4_alpariReleaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideRestartAppRepository$App_4_35_4_alpariReleaseFactory(module, contextProvider);
  }

  // checkNotNullFromProvides makes a null return from the module throw NullPointerException rather
  // than reach an injected field.
  public static RestartAppRepository provideRestartAppRepository$App_4_35_4_alpariRelease(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestartAppRepository$App_4_35_4_alpariRelease(context));
  }
}
