/*
 * Shows stories in a ViewPager2 built from the launch extras and lets the view model drive page
 * changes through three Rx streams. It always finishes with a RESULT_OK intent that carries the
 * ids of the stories shown. The extras are copied into the view model before the adapter is set,
 * because the adapter and the page callback both read its id list. A page can close the screen
 * through StoriesFlowInteractor.complete, which may also report the story whose action was
 * handled. Moving past either end of the list closes it through setResultAndFinish. Subscriptions
 * are replaced when bound and disposed in onDestroy.
 */
package ru.alrevo.mobile.content.a_stories

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.r0adkll.slidr.Slidr
import com.r0adkll.slidr.model.SlidrConfig
import com.r0adkll.slidr.model.SlidrInterface
import com.r0adkll.slidr.model.SlidrPosition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.alrevo.BuildConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.mobile.commons.ui.stories.StoriesPagerViewModel
import ru.alrevo.mobile.content.StoriesPagerAdapter
import ru.alrevo.mobile.databinding.StoriesActivityBinding

class StoriesActivity : FragmentActivity(), StoriesFlowInteractor {
    private lateinit var binding: StoriesActivityBinding
    private val viewModel: StoriesPagerViewModel by viewModels()

    private var horizontalSlidr: SlidrInterface? = null
    private var verticalSlidr: SlidrInterface? = null

    private var switchOnNextRequestSubscription: Disposable? = null
    private var toPreviousRequestSubscription: Disposable? = null
    private var toNextRequestSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = StoriesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras become empty values, so a missing id list gives a pager with no pages.
        viewModel.storyIds = intent.getIntegerArrayListExtra(StoriesActionContract.VISIBLE_STORY_IDS) ?: arrayListOf()
        viewModel.storyNames = intent.getStringArrayListExtra(StoriesActionContract.VISIBLE_STORY_NAMES) ?: arrayListOf()
        viewModel.userState = intent.getStringExtra(StoriesActionContract.USER_STATE) ?: ""

        // Attached before the callback is registered, so horizontalSlidr is already set when the
        // first page is selected.
        configureSlidr()

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.onStorySwitched(position)

                // Horizontal swipe-to-close is only allowed on the first and last pages
                if (position != 0 && position != viewModel.storyIds.lastIndex) {
                    // With five ids, positions 1 to 3 lock and positions 0 and 4 unlock; a single
                    // id has lastIndex 0, so it stays unlocked.
                    horizontalSlidr?.lock()
                } else {
                    horizontalSlidr?.unlock()
                }
            }
        })
        binding.pager.adapter = StoriesPagerAdapter(this, viewModel.storyIds, viewModel.storyNames)
        // Defaults to 0 when the extra is missing; getStoryPositionInPager turns the id into a
        // pager index.
        val selectedStoryId = intent.getIntExtra(StoriesActionContract.SELECTED_STORY_ID, 0)
        val startPosition = viewModel.getStoryPositionInPager(selectedStoryId)
        binding.pager.currentItem = startPosition
        bindObservers()
    }

    private fun configureSlidr() {
        // The TOP slide is never locked here, while the HORIZONTAL one is toggled by the page
        // callback.
        verticalSlidr = Slidr.attach(this, SlidrConfig.Builder().position(SlidrPosition.TOP).build())
        horizontalSlidr = Slidr.attach(this, SlidrConfig.Builder().position(SlidrPosition.HORIZONTAL).build())
    }

    /**
     * Only when handleAction is true does the result carry STORY_ID, and then a click event is
     * tracked unless isFXTM matches the build flavor.
     */
    override fun complete(storyId: Int, storyName: String, shownStoriesIds: List<Int>, handleAction: Boolean) {
        val intent = Intent()
        if (handleAction) {
            intent.putExtra(StoriesActionContract.STORY_ID, storyId)
            if (!isFXTM(BuildConfig.FLAVOR))
                ATrack.track(
                    TrackerEvent(StoriesEvent.CATEGORY, StoriesEvent.ACTION_CLICKED, EPriority.MEDIUM).withValues(
                        mapOf(
                            StoriesEvent.USER_STATE to viewModel.userState,
                            StoriesEvent.TARGET_ACTION to storyName
                        )
                    )
                )
        }
        // Here the ids come from the caller, whereas setResultAndFinish takes them from the view
        // model.
        intent.putExtra(StoriesActionContract.SHOWN_STORIES_IDS, shownStoriesIds.toIntArray())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun bindObservers() {
        // Disposing first means a repeat call does not leave duplicate observers.
        switchOnNextRequestSubscription.safeDispose()
        // The emitted value is used directly as a pager index: with three stories, 0 to 2 move the
        // pager and 3 closes the screen.
        switchOnNextRequestSubscription = viewModel.switchOnNextRequest
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { storyId ->
                if (storyId < viewModel.storyIds.size) binding.pager.currentItem = storyId
                else setResultAndFinish()
            }

        toPreviousRequestSubscription.safeDispose()
        // The story id is mapped to a position. Going back from position 0 closes the screen;
        // otherwise the pager moves one page left and the view model is told explicitly.
        toPreviousRequestSubscription = viewModel.toPreviousRequest
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { storyId ->
                val newPosition = viewModel.getStoryPositionInPager(storyId)
                if (newPosition == 0) {
                    setResultAndFinish()
                } else {
                    binding.pager.currentItem = newPosition - 1
                    viewModel.onStorySwitched(newPosition - 1)
                }
            }

        toNextRequestSubscription.safeDispose()
        // Mirrors the previous handler: with four stories, an id at position 3 closes the screen,
        // while one at position 1 moves to 2.
        toNextRequestSubscription = viewModel.toNextRequest
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { storyId ->
                val newPosition = viewModel.getStoryPositionInPager(storyId)
                if (newPosition == viewModel.storyIds.size - 1) {
                    setResultAndFinish()
                } else {
                    binding.pager.currentItem = newPosition + 1
                    viewModel.onStorySwitched(newPosition + 1)
                }
            }
    }

    /**
     * Adds no STORY_ID, so parseResult reports -1 for the story id.
     */
    private fun setResultAndFinish() {
        val intent = Intent()
        intent.putExtra(StoriesActionContract.SHOWN_STORIES_IDS, viewModel.shownStoriesIds.toIntArray())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model can outlive the activity, so disposing here stops its emissions from
        // reaching a destroyed binding.
        switchOnNextRequestSubscription.safeDispose()
        toPreviousRequestSubscription.safeDispose()
        toNextRequestSubscription.safeDispose()
    }
}
