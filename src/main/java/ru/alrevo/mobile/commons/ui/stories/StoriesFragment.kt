/*
 * Shows one story as a pager of pages with a row of progress bars, one bar per page. A
 * StoriesViewModel scoped to this fragment owns the pages, the timer and the per-page states, and
 * the fragment copies those states into the bars and the pager position. A StoriesPagerViewModel
 * shared across the activity tells this fragment whether its story is current, which starts or
 * stops the timer. It also receives this story's finished, shown and navigation events. Closing
 * the story or pressing the page button hands the id, the name and the shown ids to the host
 * activity, which must implement StoriesFlowInteractor.
 */
package ru.alrevo.mobile.commons.ui.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.ui.onboarding.entity.StoryState
import ru.alrevo.mobile.commons.ui.stories.view.StoriesEpoxyController
import ru.alrevo.mobile.content.a_stories.StoriesFlowInteractor
import ru.alrevo.mobile.databinding.FragmentStoriesBinding
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class StoriesFragment : BaseFragment<FragmentStoriesBinding>() {

    /**
     * The factory ignores modelClass and always returns the StoriesViewModel from the app
     * component. The app component must be set before first access, or the !! throws.
     */
    private val viewModel = viewModels<StoriesViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
            ): T {
                return ComponentsHolder.appComponent!!.storiesViewModel().get() as T
            }
        }
    }

    private val storiesPagerViewModel by activityViewModels<StoriesPagerViewModel>()
    private val epoxyController = StoriesEpoxyController()

    private var progressSegments: List<ProgressBar> = emptyList()

    /**
     * storyId and storyName are filled from the fragment arguments in onCreate, before any
     * listener or observer reads them.
     */
    private var storyId: Int = 0
    private var storyName: String = ""

    override fun createConfig(): Config<FragmentStoriesBinding> {
        return object : Config<FragmentStoriesBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStoriesBinding =
                FragmentStoriesBinding::inflate
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The exception fires only when arguments is null. A bundle that lacks the key gives 0
        // from getInt.
        storyId = arguments?.getInt(STORY_ID) ?: throw IllegalStateException("missing story id")
        storyName = arguments?.getString(STORY_NAME).orEmpty()
        // Pages are built here so that onViewCreated can read pages, both for the adapter and for
        // the segment count.
        viewModel.value.createPages(storyId, storyName)
    }

    override fun onResume() {
        super.onResume()
        viewModel.value.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close button passes handleAction = false. The page button below passes true, which
        // is the only difference between the two calls.
        binding.closeButton.setOnClickListener {
            (requireActivity() as StoriesFlowInteractor).complete(
                storyId = storyId,
                storyName = storyName,
                shownStoriesIds = storiesPagerViewModel.shownStoriesIds,
                handleAction = false,
            )
        }

        epoxyController.buttonClickListener = {
            (requireActivity() as StoriesFlowInteractor).complete(
                storyId = storyId,
                storyName = storyName,
                shownStoriesIds = storiesPagerViewModel.shownStoriesIds,
                handleAction = true,
            )
        }

        epoxyController.leftSideClickListener = { viewModel.value.onPageLeftSideClicked() }
        epoxyController.rightSideClickListener = { viewModel.value.onPageRightSideClicked() }
        epoxyController.longClickListener = { viewModel.value.pauseTimer() }
        epoxyController.longClickFinishedListener = { viewModel.value.unPauseTimer() }
        // Swipes are disabled, so page changes come only from the side taps and the timer through
        // currentPageIndex.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = epoxyController.adapter
        epoxyController.setData(viewModel.value.pages)

        // One segment per page, so with 3 pages the indices 0..2 of storiesStates map one-to-one
        // onto bars.
        populateProgressSegments(viewModel.value.pages.size)
    }

    override fun bindObservers() {
        viewModel.value.storiesStates.observe { states ->
            states.forEachIndexed { index, storyState ->
                when (storyState) {
                    StoryState.Finished -> {
                        progressSegments[index].progress = progressSegments[index].max
                    }

                    is StoryState.Loading -> {
                        // the last page has run to its end, so the whole story is finished
                        if (index == viewModel.value.pages.lastIndex && storyState.progress >= progressSegments[index].max) {
                            storiesPagerViewModel.onStoryFinished()
                        }
                        progressSegments[index].progress = storyState.progress
                    }

                    StoryState.NotStarted -> {
                        progressSegments[index].progress = 0
                    }

                    else -> Unit
                }
            }
        }
        viewModel.value.currentPageIndex.observe { pageIndex ->
            binding.pager.setCurrentItem(pageIndex)
        }
        viewModel.value.switchToStartRequest.observe {
            // Jumps to page 0 without animation and clears every bar, so the story restarts
            // visually from empty.
            binding.pager.setCurrentItem(0, false)
            progressSegments.forEach {
                it.progress = 0
            }
        }
        viewModel.value.toPreviousRequest.observe {
            storiesPagerViewModel.onNavigateToPreviousStory(storyId)
        }
        viewModel.value.toNextRequest.observe {
            storiesPagerViewModel.onNavigateToNextStory(storyId)
        }
        viewModel.value.storyWasShown.observe {
            storiesPagerViewModel.onStoryWasShown(storyId)
        }
        // Only the fragment whose storyId matches the current id starts its timer, from 0. Every
        // other story fragment stops its own timer.
        storiesPagerViewModel.currentStoryId.observe { currentStoryId ->
            if (currentStoryId == storyId) {
                viewModel.value.startTimer(0)
            } else {
                viewModel.value.stopTimer()
            }
        }
    }

    private fun populateProgressSegments(count: Int) {
        // Clearing first keeps repeated calls, for example after the view is recreated, from
        // stacking extra bars.
        binding.storyProgressContainer.removeAllViews()
        progressSegments = List(count) {
            val progressBar = requireContext().layoutInflater
                .inflate(
                    R.layout.story_progress_segment_layout,
                    binding.storyProgressContainer,
                    false,
                ) as ProgressBar
            progressBar.progress = 0
            // Each bar is tinted with the accent colour after it is inflated, before it is added
            // to the container.
            progressBar.progressTintList = progressBar.colorStateList(R.color.content_accent)
            binding.storyProgressContainer.addView(progressBar)
            progressBar
        }
    }

    override fun onPause() {
        super.onPause()
        // The pause and resume calls are forwarded in pairs, so the view model can hold and resume
        // its timer with the lifecycle.
        viewModel.value.onPause()
    }

    companion object {
        private const val STORY_ID = "story_id"
        private const val STORY_NAME = "story_name"
    }
}
