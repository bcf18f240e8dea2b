/*
 * Keeps each story's shown flag as a boolean in the app's default shared preferences, one key per
 * story id.
 */
package ru.alrevo.mobile.content.pages.personalAccount.storage.stories

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext

class StoriesPersistenceImpl @Inject constructor(
    @ApplicationContext context: Context
) : StoriesPersistence {

    /**
     * Uses the application context, so the same preferences file serves every caller.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    override fun setWasShownStory(id: Int, wasShown: Boolean) {
        prefs.edit {
            // The key is the prefix plus the id, so id 5 is stored under "story_id5". The edit
            // block applies the change without blocking.
            putBoolean("$STORY_ID$id", wasShown)
        }
    }

    override fun isWasShownStory(id: Int): Boolean {
        // An id never stored reads as false.
        return prefs.getBoolean("$STORY_ID$id", false)
    }

    companion object {
        private const val STORY_ID = "story_id"
    }

}
