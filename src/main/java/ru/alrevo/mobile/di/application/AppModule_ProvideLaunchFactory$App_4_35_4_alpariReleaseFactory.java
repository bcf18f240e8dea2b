/*
 * Supplies a LaunchFactory by passing a RoomDb and a SharedPreferencesUtil to AppModule's provide
 * method. Each get() resolves the database provider, then the preferences provider, then calls the
 * module. The static provide method throws NullPointerException if the module returns null. The
 * static create only stores the module and the two providers, so neither dependency is created
 * until get() is first called.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.commons.SharedPreferencesUtil;
import ru.alrevo.mobile.commons.predictable.LaunchFactory;
import ru.alrevo.mobile.db.RoomDb;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideLaunchFactory$App_4_35_4_alpariReleaseFactory implements Factory<LaunchFactory> {
  private final AppModule module;

  // Resolved on each get(), not at construction.
  private final Provider<RoomDb> roomDbProvider;

  private final Provider<SharedPreferencesUtil> shPreferencesProvider;

  public AppModule_ProvideLaunchFactory$App_4_35_4_alpariReleaseFactory(AppModule module,
      Provider<RoomDb> roomDbProvider, Provider<SharedPreferencesUtil> shPreferencesProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.shPreferencesProvider = shPreferencesProvider;
  }

  @Override
  public LaunchFactory get() {
    // Arguments are evaluated left to right, so the database is obtained before the preferences
    // helper.
    return provideLaunchFactory$App_4_35_4_alpariRelease(module, roomDbProvider.get(), shPreferencesProvider.get());
  }

  public static AppModule_ProvideLaunchFactory$App_4_35_4_alpariReleaseFactory create(
      AppModule module, Provider<RoomDb> roomDbProvider,
      Provider<SharedPreferencesUtil> shPreferencesProvider) {
    return new AppModule_ProvideLaunchFactory$App_4_35_4_alpariReleaseFactory(module, roomDbProvider, shPreferencesProvider);
  }

  public static LaunchFactory provideLaunchFactory$App_4_35_4_alpariRelease(AppModule instance,
      RoomDb roomDb, SharedPreferencesUtil shPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideLaunchFactory$App_4_35_4_alpariRelease(roomDb, shPreferences));
  }
}
