/*
 * Builds the StoriesPersistence from a Context through
 * PersonalRepoModule.provideStoriesPersistence; the stories repository factory in this package is
 * what consumes it. get() resolves the Context each time and calls the module anew.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;
import ru.alrevo.mobile.content.pages.personalAccount.storage.stories.StoriesPersistence;

public final class PersonalRepoModule_ProvideStoriesPersistenceFactory implements Factory<StoriesPersistence> {
  private final PersonalRepoModule module;

  private final Provider<Context> contextProvider;

  public PersonalRepoModule_ProvideStoriesPersistenceFactory(PersonalRepoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoriesPersistence get() {
    // This class keeps no persistence object between calls.
    return provideStoriesPersistence(module, contextProvider.get());
  }

  public static PersonalRepoModule_ProvideStoriesPersistenceFactory create(PersonalRepoModule module, Provider<Context> contextProvider) {
    return new PersonalRepoModule_ProvideStoriesPersistenceFactory(module, contextProvider);
  }

  public static StoriesPersistence provideStoriesPersistence(PersonalRepoModule instance, Context context) {
    // Dagger's null check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStoriesPersistence(context));
  }
}
