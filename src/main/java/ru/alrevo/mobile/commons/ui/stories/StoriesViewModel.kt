/*
 * Drives a timed, tap-navigable story viewer: createPages loads one of four fixed page sets by id,
 * and a single Rx timer subscription emits ticks for the current page, updating per-page progress
 * states and moving ahead when a page's tick count reaches the limit. The current page index lives
 * in a BehaviorRelay that both the timer and the tap handlers read and write. The shared
 * timerLastTick counter carries elapsed ticks across pause and resume. Publish relays tell the
 * view when a tap passes the first or last page, when the timer is stopped, and when the last page
 * is reached.
 */
package ru.alrevo.mobile.commons.ui.stories

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import ru.alrevo.BuildConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.mobile.R
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.mobile.commons.ui.onboarding.entity.StoryState
import ru.alrevo.mobile.commons.ui.stories.view.StoryPageViewProps
import ru.alrevo.mobile.content.a_stories.StoriesEvent
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject

class StoriesViewModel @Inject constructor() : ViewModel() {
    /**
     * Only one timer subscription is kept; startTimer, onPause and onCleared dispose the previous
     * one.
     */
    private var timerSubscription: Disposable? = null

    /**
     * Starts at page 0; the switchMap in startTimer rebuilds the tick stream on every new value.
     */
    private val currentPageIndexRelay = BehaviorRelay.createDefault(0)
    val currentPageIndex: Observable<Int> = currentPageIndexRelay

    private val switchToStartRequestRelay: PublishRelay<Unit> = PublishRelay.create()
    val switchToStartRequest: Observable<Unit> = switchToStartRequestRelay

    private val toPreviousRequestRelay: PublishRelay<Unit> = PublishRelay.create()
    val toPreviousRequest: Observable<Unit> = toPreviousRequestRelay

    private val toNextRequestRelay: PublishRelay<Unit> = PublishRelay.create()
    val toNextRequest: Observable<Unit> = toNextRequestRelay

    private val storyWasShownRelay: PublishRelay<Unit> = PublishRelay.create()
    val storyWasShown: Observable<Unit> = storyWasShownRelay

    private var storyId: Int? = null
    private var storyName: String? = null

    fun onCompleteClicked() {
    }

    /**
     * Ends only the tick stream active when it fires; the subscription stays, so a later page
     * change starts fresh ticks.
     */
    private val invalidateTimerRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Counts ticks, not milliseconds; reset on page switch and stop, but kept through pause and
     * onPause so resuming continues the same page's progress.
     */
    internal var timerLastTick: AtomicLong = AtomicLong(0)

    val pages = arrayListOf<StoryPageViewProps>()

    fun onResume() {
        // start
        startTimer()
    }

    /**
     * Passing pageIndex jumps to that page before subscribing; without it the relay's current
     * value is used.
     */
    fun startTimer(pageIndex: Int? = null) {
        timerSubscription.safeDispose()

        if (pageIndex != null)
            currentPageIndexRelay.accept(pageIndex)

        // The BehaviorRelay replays its value, so switchMap builds an inner stream at once for the
        // current page and replaces it on each page change.
        timerSubscription = currentPageIndexRelay.switchMap { currentIndex ->
            // each tick advances the shared tick counter until the timer is invalidated
            val intervalObservable = Observable.interval(PROGRESS_TIMER_TICK_MILLIS, TimeUnit.MILLISECONDS)
                .map { timerLastTick.getAndIncrement() }
                .takeUntil(invalidateTimerRelay)

            // Pairs each tick with the latest index; the second value is the tick count, which
            // reaches MAX_PROGRESS_TIME_MILLIS (300) after about 300 ticks of 25 ms, roughly 7.5 s
            // into a page.
            Observable.combineLatest(
                currentPageIndexRelay,
                intervalObservable,
                BiFunction { index: Int, time: Long -> Pair(index, time) }
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (currentIndex, timeMillis) ->
                updateProgressState(currentIndex, timeMillis)

                // check if time is over
                if (timeMillis >= MAX_PROGRESS_TIME_MILLIS && currentIndex < pages.size - 1) {
                    // onPageSwitched resets the counter, so the new page's stream counts from 0.
                    onPageSwitched(currentIndex + 1)
                }
                // On the last page ticks stop instead, leaving its state at Loading with the final
                // count.
                if (timeMillis >= MAX_PROGRESS_TIME_MILLIS && currentIndex == pages.size - 1) {
                    invalidateTimerRelay.accept(Unit)
                }
            }, { e -> Timber.e(e, "timer subscription error") })
    }

    /**
     * Also asks the view to return to the start; the page index itself is not reset here.
     */
    fun stopTimer() {
        invalidateTimerRelay.accept(Unit)
        timerSubscription.safeDispose()
        switchToStartRequestRelay.accept(Unit)
        timerLastTick.set(0)
    }

    /**
     * Only stops ticks; counter and subscription stay, so unPauseTimer resumes from the same
     * count.
     */
    fun pauseTimer() {
        invalidateTimerRelay.accept(Unit)
    }

    fun unPauseTimer() {
        // Re-subscribes on the current page without resetting timerLastTick.
        startTimer(currentPageIndexRelay.value)
    }

    /**
     * pages is still empty when this initializer runs, so the default is an empty list until
     * createPages sizes it.
     */
    private val storiesStatesRelay: BehaviorRelay<List<StoryState>> =
        BehaviorRelay.createDefault(pages.map { StoryState.Finished })
    val storiesStates: Observable<List<StoryState>> = storiesStatesRelay

    /**
     * Rebuilds the list at the size of the last emitted one: with 4 pages, page 2 and tick 120 it
     * gives Finished, Finished, Loading(120), NotStarted.
     */
    private fun updateProgressState(currentPageIndex: Int, timeMillis: Long) {
        val list = mutableListOf<StoryState>()
        // Before createPages the list is empty, so the result is empty too.
        storiesStatesRelay.value!!.forEachIndexed { i, storyState ->
            list.add(
                when {
                    i < currentPageIndex -> StoryState.Finished
                    i == currentPageIndex -> StoryState.Loading(timeMillis.toInt())
                    else -> StoryState.NotStarted
                }
            )
        }
        storiesStatesRelay.accept(list)
    }

    fun onPageLeftSideClicked() {
        // Analytics go out only when isFXTM is false for the build flavor; navigation happens
        // either way.
        if(!isFXTM(BuildConfig.FLAVOR))
            sendEvent(StoriesEvent.INSIDE_SLIDE, mapOf(
                StoriesEvent.SLIDE_DIRECTION to StoriesEvent.START,
                StoriesEvent.STORY_NAME to (storyName ?: "")
            ))
        // On the first page the tap goes to the view through toPreviousRequest instead of changing
        // the index.
        currentPageIndexRelay.value?.let { index ->
            if (index == 0) {
                toPreviousRequestRelay.accept(Unit)
            } else {
                onPageSwitched(index - 1)
            }
        }
    }

    fun onPageRightSideClicked() {
        if(!isFXTM(BuildConfig.FLAVOR))
            sendEvent(StoriesEvent.INSIDE_SLIDE, mapOf(
                StoriesEvent.SLIDE_DIRECTION to StoriesEvent.END,
                StoriesEvent.STORY_NAME to (storyName ?: "")
            ))
        // On the last page the tap goes on through toNextRequest.
        currentPageIndexRelay.value?.let { index ->
            if (index == pages.lastIndex) {
                toNextRequestRelay.accept(Unit)
            } else {
                onPageSwitched(index + 1)
            }
        }
    }

    fun onPageSwitched(index: Int) {
        // Reset before the index is pushed so the new page's tick stream starts at 0.
        timerLastTick.set(0)
        currentPageIndexRelay.accept(index)

        // Fires each time the last page is entered by tap or timer, but not through startTimer
        // with a page index.
        if (index == pages.size - 1) storyWasShownRelay.accept(Unit)
    }

    private fun sendEvent(action: String, values: Map<String, String>) {
        ATrack.track(
            TrackerEvent(StoriesEvent.CATEGORY, action, EPriority.MEDIUM)
                .withValues(values)
        )
    }

    /**
     * The last welcome page has no second argument but sets the fifth and adds a string array.
     */
    private val welcomeStoryPages = listOf(
        StoryPageViewProps(
            R.string.welcome_story_title_1,
            R.string.welcome_story_description_1,
            R.drawable.welcome_story_image_1,
            null,
            null
        ),
        StoryPageViewProps(
            R.string.welcome_story_title_2,
            R.string.welcome_story_description_2,
            R.drawable.welcome_story_image_2,
            null,
            null
        ),
        StoryPageViewProps(
            R.string.welcome_story_title_3,
            R.string.welcome_story_description_3,
            R.drawable.welcome_story_image_3,
            null,
            null
        ),
        StoryPageViewProps(
            R.string.welcome_story_title_4,
            null,
            R.drawable.welcome_story_image_4,
            null,
            R.string.welcome_story_button,
            R.array.welcome_story_descriptions
        )
    )

    /**
     * None of these pages sets the fifth argument.
     */
    private val openAccountStoryPages = listOf(
        StoryPageViewProps(
            R.string.open_account_story_title_1,
            R.string.open_account_story_description_1,
            R.drawable.open_account_story_image_1,
            null,
            null
        ),
        StoryPageViewProps(
            R.string.open_account_story_title_2,
            R.string.open_account_story_description_2,
            R.drawable.open_account_story_image_2,
            null,
            null
        ),
        StoryPageViewProps(
            R.string.open_account_story_title_3,
            R.string.open_account_story_description_3,
            R.drawable.open_account_story_image_3,
            null,
            null
        ),
        StoryPageViewProps(
            R.string.open_account_story_title_4,
            R.string.open_account_story_description_4,
            R.drawable.open_account_story_image_4,
            null,
            null
        )
    )

    /**
     * Only the fifth page sets the fifth argument.
     */
    private val fundStoryPages = listOf(
        StoryPageViewProps(
            R.string.fund_story_title_1,
            R.string.fund_story_description_1,
            R.drawable.fund_story_image_1,
            null,
            null
        ),
        StoryPageViewProps(
            R.string.fund_story_title_2,
            R.string.fund_story_description_2,
            R.drawable.fund_story_image_2,
            null,
            null
        ),
        StoryPageViewProps(
            R.string.fund_story_title_3,
            R.string.fund_story_description_3,
            R.drawable.fund_story_image_3,
            null,
            null
        ),
        StoryPageViewProps(
            R.string.fund_story_title_4,
            R.string.fund_story_description_4,
            R.drawable.fund_story_image_4,
            null,
            null
        ),
        StoryPageViewProps(
            R.string.fund_story_title_5,
            R.string.fund_story_description_5,
            R.drawable.fund_story_image_5,
            null,
            R.string.fund_story_button_text
        )
    )

    /**
     * The last page uses the _5 resources and alone sets the fifth argument.
     */
    private val tradeStoryPages = listOf(
        StoryPageViewProps(
            R.string.trade_story_title_1,
            R.string.trade_story_description_1,
            R.drawable.trade_story_image_1,
            null,
            null
        ),
        StoryPageViewProps(
            R.string.trade_story_title_2,
            R.string.trade_story_description_2,
            R.drawable.trade_story_image_2,
            null,
            null
        ),
        StoryPageViewProps(
            R.string.trade_story_title_3,
            R.string.trade_story_description_3,
            R.drawable.trade_story_image_3,
            null,
            null
        ),
        StoryPageViewProps(
            R.string.trade_story_title_5,
            R.string.trade_story_description_5,
            R.drawable.trade_story_image_5,
            null,
            R.string.trade_story_button_text
        )
    )

    /**
     * A storyId outside 0 to 3 leaves pages empty, so the states emitted below are empty too.
     */
    fun createPages(storyId: Int, storyName: String): List<StoryPageViewProps> {
        pages.clear()
        this.storyId = storyId
        this.storyName = storyName

        when (storyId) {
            0 -> pages.addAll(welcomeStoryPages)
            1 -> pages.addAll(openAccountStoryPages)
            2 -> pages.addAll(fundStoryPages)
            3 -> pages.addAll(tradeStoryPages)
        }

        // notify progress and states
        storiesStatesRelay.accept(pages.map { StoryState.NotStarted })

        // Returns the view model's own mutable list, so a later createPages call clears and
        // refills what the caller holds.
        return pages
    }

    fun onPause() {
        // Keeps timerLastTick so onResume continues the current page.
        timerSubscription.safeDispose()
    }

    override fun onCleared() {
        super.onCleared()
        timerSubscription.safeDispose()
    }
}
