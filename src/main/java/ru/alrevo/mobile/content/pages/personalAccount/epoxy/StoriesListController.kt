/*
 * Builds one story row per Story, in list order, and forwards each row's tap to the controller's
 * nullable onStoryClick.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main.StoryItemView
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main.storyItemView
import ru.alrevo.mobile.content.pages.personalAccount.repository.stories.entity.Story

class StoriesListController : TypedEpoxyController<List<Story>>() {

    var onStoryClick: ((Int) -> Unit)? = null

    override fun buildModels(data: List<Story>) {
        data.forEach { story ->
            storyItemView {
                // The id depends only on the name; for example, a story named "News" gets
                // "story_idNews". Names must therefore be unique within the list so that ids stay
                // distinct.
                id(STORY_ID + story.name)
                props(StoryItemView.Props(story.id, story.name, story.image, story.wasShown))
                // The id passed on comes from the row, and the callback is read when the tap
                // happens, so a handler assigned after the build still receives it.
                onStoryClick { storyId ->
                    this@StoriesListController.onStoryClick?.invoke(storyId)
                }
            }
        }
    }

    companion object {
        const val STORY_ID = "story_id"
    }
}
