/*
 * Provides the app-scoped storage and serialization helpers: a Room database, a
 * SharedPreferencesUtil over a private preferences file, one shared Gson, and an
 * IntermediaryDataProvider.
 */
package ru.alrevo.mobile.di.application

import android.app.Application
import android.content.Context

import androidx.room.Room

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import ru.alrevo.mobile.commons.IntermediaryDataProvider
import ru.alrevo.mobile.commons.SharedPreferencesUtil
import ru.alrevo.mobile.db.RoomDb

@Module
class RepositoryModule {

    @Provides
    @AppScope
    internal fun provideRoom(context: Application): RoomDb {
        // Room opens the database file lazily on first use, not when build() returns.
        return Room.databaseBuilder(context, RoomDb::class.java, "db_alrevo_mobile")
            .build()
    }

    @Provides
    @AppScope
    internal fun provideSharedPreferencesUtil(context: Context, gson: Gson): SharedPreferencesUtil {
        // The file is named after the app's package, and MODE_PRIVATE keeps it readable only by
        // this app.
        return SharedPreferencesUtil(
            context.getSharedPreferences(context.applicationInfo.packageName, Context.MODE_PRIVATE),
            gson
        )
    }

    @Provides
    @AppScope
    internal fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    @Provides
    @AppScope
    internal fun provideDataProvider(): IntermediaryDataProvider {
        return IntermediaryDataProvider()
    }

}
