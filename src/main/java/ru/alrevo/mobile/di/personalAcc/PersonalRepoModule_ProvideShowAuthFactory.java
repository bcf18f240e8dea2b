/*
 * Builds the ShowAuthUseCase from a Context, the AlrevoSdk and the FeatureToggles through
 * PersonalRepoModule.provideShowAuth. The welcome presenter factory takes this use case, and it
 * also takes the FeatureToggles directly, so both objects receive toggles from the same binding.
 * Dependencies are resolved only inside get().
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;
import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.domain.usecase.auth.ShowAuthUseCase;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;

public final class PersonalRepoModule_ProvideShowAuthFactory implements Factory<ShowAuthUseCase> {
  private final PersonalRepoModule module;

  /**
   * A plain Context binding, unlike the Application the error handler factory requires.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  public PersonalRepoModule_ProvideShowAuthFactory(PersonalRepoModule module, Provider<Context> contextProvider, Provider<AlrevoSdk> alrevoSdkProvider, Provider<FeatureToggles> featureTogglesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public ShowAuthUseCase get() {
    // Context, SDK and toggles are resolved in that order, and each call makes a new module call.
    return provideShowAuth(module, contextProvider.get(), alrevoSdkProvider.get(), featureTogglesProvider.get());
  }

  public static PersonalRepoModule_ProvideShowAuthFactory create(PersonalRepoModule module, Provider<Context> contextProvider, Provider<AlrevoSdk> alrevoSdkProvider, Provider<FeatureToggles> featureTogglesProvider) {
    return new PersonalRepoModule_ProvideShowAuthFactory(module, contextProvider, alrevoSdkProvider, featureTogglesProvider);
  }

  public static ShowAuthUseCase provideShowAuth(PersonalRepoModule instance, Context context, AlrevoSdk alrevoSdk, FeatureToggles featureToggles) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShowAuth(context, alrevoSdk, featureToggles));
  }
}
