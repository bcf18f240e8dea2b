/*
 * Drives a stories pager by holding the current story id and sending navigation requests through
 * relays that a view subscribes to. Pager positions map to ids through storyIds, which onCreate
 * sets; until then the list is empty and switches are ignored. The navigation methods log a slide
 * analytics event before they emit.
 */
package ru.alrevo.mobile.commons.ui.stories

import androidx.lifecycle.ViewModel

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.content.a_stories.StoriesEvent

class StoriesPagerViewModel : ViewModel() {

    /**
     * Holds 0 until a valid switch arrives, and replays the latest id to each new subscriber.
     */
    private val currentStoryIdRelay = BehaviorRelay.createDefault(0)
    val currentStoryId: Observable<Int> = currentStoryIdRelay

    private val switchOnNextRequestRelay = PublishRelay.create<Int>()
    val switchOnNextRequest: Observable<Int> = switchOnNextRequestRelay

    private val completeRequestRelay = PublishRelay.create<Int>()
    val completeRequest: Observable<Int> = completeRequestRelay

    private val toPreviousRequestRelay = PublishRelay.create<Int>()
    val toPreviousRequest: Observable<Int> = toPreviousRequestRelay

    private val toNextRequestRelay = PublishRelay.create<Int>()
    val toNextRequest: Observable<Int> = toNextRequestRelay

    var storyIds: ArrayList<Int> = arrayListOf()
    var storyNames: ArrayList<String> = arrayListOf()

    var userState = ""
    var shownStoriesIds: MutableList<Int> = arrayListOf()

    fun onCreate(storyIds: ArrayList<Int>) {
        this.storyIds = storyIds
    }

    fun onStorySwitched(storyPosition: Int) {
        // Out-of-range positions emit nothing.
        storyIds.getOrNull(storyPosition)?.also(currentStoryIdRelay::accept)
    }

    fun onNavigateToPreviousStory(storyId: Int) {
        // Going back is tracked with direction START, and going forward with END.
        sendEvent(StoriesEvent.SLIDE, mapOf(StoriesEvent.SLIDE_DIRECTION to StoriesEvent.START))
        toPreviousRequestRelay.accept(storyId)
    }

    fun onNavigateToNextStory(storyId: Int) {
        sendEvent(StoriesEvent.SLIDE, mapOf(StoriesEvent.SLIDE_DIRECTION to StoriesEvent.END))
        toNextRequestRelay.accept(storyId)
    }

    fun onStoryFinished() {
        // Example: with ids [5, 9, 12] and current 9, the index is 1, so position 2 is requested;
        // for the last story the request is storyIds.size.
        val currentStoryIndex = storyIds.indexOfFirst { currentStoryIdRelay.value == it }
        // An id not found in the list, such as the initial 0, sends no request.
        if (currentStoryIndex >= 0) {
            switchOnNextRequestRelay.accept(currentStoryIndex + 1)
        }
    }

    /**
     * Returns -1 for an unknown id.
     */
    fun getStoryPositionInPager(storyId: Int) = storyIds.indexOf(storyId)

    fun onStoryWasShown(storyId: Int) {
        // Duplicates are kept.
        shownStoriesIds.add(storyId)
    }

    private fun sendEvent(action: String, params: Map<String, String>) {
        ATrack.track(TrackerEvent(StoriesEvent.CATEGORY, action, EPriority.MEDIUM).withValues(params))
    }
}
