/*
 * Turns a StartStoriesData into an Intent that launches StoriesActivity, and turns that activity's
 * reply back into CloseStoriesData. The key constants are shared with the activity, which reads
 * the launch extras and writes the result extras under the same names.
 */
package ru.alrevo.mobile.content.a_stories

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class StoriesActionContract : ActivityResultContract<StartStoriesData, CloseStoriesData?>() {
    override fun createIntent(context: Context, input: StartStoriesData): Intent {
        return Intent(context, StoriesActivity::class.java)
            .putExtra(VISIBLE_STORY_IDS, input.visibleStoryIds)
            .putExtra(SELECTED_STORY_ID, input.selectedStoryId)
            .putExtra(VISIBLE_STORY_NAMES, input.visibleStoryNames)
            .putExtra(USER_STATE, input.userState)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CloseStoriesData? {
        // A non-OK result code or a missing intent yields null rather than an empty result.
        return if (intent != null && resultCode == Activity.RESULT_OK) {
            // STORY_ID falls back to -1 when the activity closed without adding it, and the shown
            // ids stay null if that extra is absent.
            CloseStoriesData(
                intent.getIntArrayExtra(SHOWN_STORIES_IDS)?.toList(),
                intent.getIntExtra(STORY_ID, -1)
            )
        } else {
            null
        }
    }

    companion object {
        const val VISIBLE_STORY_IDS = "visible_story_ids"
        const val VISIBLE_STORY_NAMES = "visible_story_names"
        const val SELECTED_STORY_ID = "selected_story_id"
        const val SHOWN_STORIES_IDS = "shown_stories_ids"
        const val USER_STATE = "user_state"
        const val STORY_ID = "story_id"
        const val STORY_NAME = "story_name"
    }
}
