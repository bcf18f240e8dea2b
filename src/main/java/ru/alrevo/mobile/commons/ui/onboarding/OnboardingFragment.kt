/*
 * Hosts a paged onboarding flow with one progress segment per page. The pages and their segments
 * are built when the view model's page data arrives. Segment fill levels then follow the view
 * model's per-story states, and the pager moves forward whenever the view model asks for the next
 * page. Page changes are reported back to the view model and to analytics. The close button and
 * the buttons on the last page hand control to the hosting activity, which must implement
 * OnboardingFlowInteractor.
 */
package ru.alrevo.mobile.commons.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.ui.onboarding.entity.StoryState
import ru.alrevo.mobile.commons.ui.onboarding.view.OnBoardingEvent
import ru.alrevo.mobile.commons.ui.onboarding.view.OnboardingEpoxyController
import ru.alrevo.mobile.commons.ui.onboarding.view.OnboardingPageViewProps
import ru.alrevo.mobile.content.a_onboarding.Button
import ru.alrevo.mobile.content.a_onboarding.OnboardingFlowInteractor
import ru.alrevo.mobile.databinding.FragmentOnboardingBinding
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.tradingplatform.ui.DestinationPage
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class OnboardingFragment : BaseFragment<FragmentOnboardingBinding>() {

    /**
     * The base fragment inflates the view binding through this config, so binding is only valid
     * between view creation and destruction.
     */
    override fun createConfig(): BaseFragment.Config<FragmentOnboardingBinding> {
        return object : BaseFragment.Config<FragmentOnboardingBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingBinding =
                FragmentOnboardingBinding::inflate
        }
    }

    // View model is scoped to this fragment and provided by the application component
    private val viewModel: OnboardingViewModel by createViewModelLazy(
        OnboardingViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * Ignores modelClass and always returns the application component's onboarding
                 * view model, so this factory only suits OnboardingViewModel; a null appComponent
                 * throws here.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return ComponentsHolder.appComponent!!.onboardingOnboardingViewModel().get() as T
                }
            }
        }
    )
    private val epoxyController = OnboardingEpoxyController()
    /**
     * Stays empty until setupPages runs, and bindObservers uses that emptiness to ignore story
     * states that arrive earlier.
     */
    private var progressSegments: List<ProgressBar> = emptyList()

    override fun bindObservers() {
        viewModel.storiesStatesLiveData.observe(viewLifecycleOwner) {
            if (progressSegments.isEmpty()) return@observe
            // States are matched to segments by index, so a state list longer than the segment
            // list would throw on lookup.
            it.forEachIndexed { index, storyState ->
                when (storyState) {
                    is StoryState.Loading -> {
                        progressSegments[index].progress = storyState.progress
                    }

                    // Finished fills the bar to its own max, so the segment layout's max need not
                    // match the Loading progress scale.
                    StoryState.Finished -> progressSegments[index].progress = progressSegments[index].max
                    StoryState.NotStarted -> progressSegments[index].progress = 0
                }
            }
        }

        viewModel.switchOnNextRequestLiveData.observe(viewLifecycleOwner) {
            // ViewPager2 clamps the target to the last item, and the change reaches
            // onPageSelected, which passes the new position to the view model.
            binding.pager.setCurrentItem(binding.pager.currentItem + 1)
        }
        // The posted value is not read; the page set is always the default one. Segments are built
        // before states are posted so the guard above lets them through. With four pages this
        // makes four segments, posts four Finished states and calls setupTimer(3).
        viewModel.pagesLiveData.observe(viewLifecycleOwner) {
            val pages = generateDefaultPages()
            setupPages(pages)
            viewModel.storiesStatesLiveData.postValue(pages.map { StoryState.Finished })
            viewModel.setupTimer(pages.size - 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.registerOnPageChangeCallback(createPageChangeCallback())
        // The action strings match the action field of the buttons built in generateDefaultPages;
        // any other action is only tracked.
        epoxyController.onButtonClickListener = { action, event ->
            viewModel.onCompleteClicked()
            when (action) {
                "sign_in" -> {
                    viewModel.onCompleteClicked()
                    (requireActivity() as OnboardingFlowInteractor).complete(NavigationPage.PROFILE, DestinationPage.LOGIN)
                }
                "trade" -> {
                    viewModel.onCompleteClicked()
                    (requireActivity() as OnboardingFlowInteractor).complete(NavigationPage.TRADING)
                }
            }
            ATrack.track(TrackerEvent(OnBoardingEvent.CATEGORY, event, EPriority.HIGH))
        }
        // Skipping tracks a SKIP screen value, then completes the flow to the trading page like
        // the demo button.
        binding.closeButton.setOnClickListener {
            ATrack.track(
                TrackerEvent(OnBoardingEvent.CATEGORY, OnBoardingEvent.PAGE_CLICKED, EPriority.HIGH)
                    .withValues(OnBoardingEvent.SCREEN, OnBoardingEvent.SKIP)
            )
            viewModel.onCompleteClicked()
            (requireActivity() as OnboardingFlowInteractor).complete(NavigationPage.TRADING)
        }
        // The adapter is attached before pages are requested, so data set on the controller
        // reaches a live pager.
        binding.pager.adapter = epoxyController.adapter
        viewModel.initOnboardingPages()
    }


    /**
     * Clearing the container first keeps repeated setups from stacking old segments next to new
     * ones.
     */
    private fun populateProgressSegments(count: Int) {
        binding.storyProgressContainer.removeAllViews()
        progressSegments = List(count) {
            (requireContext().layoutInflater.inflate(R.layout.story_progress_segment_layout, binding.storyProgressContainer, false) as ProgressBar).apply {
                progress = 0
                binding.storyProgressContainer.addView(this)
            }
        }
    }

    private fun setupPages(pages: List<OnboardingPageViewProps>) {
        epoxyController.setData(pages)
        populateProgressSegments(pages.size)
    }

    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            /**
             * Each selected position is tracked as a string screen value before the view model is
             * told, so analytics sees the page even if the view model reacts by navigating.
             */
            override fun onPageSelected(position: Int) {
                ATrack.track(
                    TrackerEvent(OnBoardingEvent.CATEGORY, OnBoardingEvent.PAGE_CLICKED, EPriority.HIGH).withValues(
                        OnBoardingEvent.SCREEN, position.toString()
                    )
                )
                viewModel.onPageSwitched(position)
            }
        }
    }

    /**
     * Four pages; only the last has buttons, and their action strings drive the click listener set
     * in onViewCreated.
     */
    private fun generateDefaultPages(): List<OnboardingPageViewProps> {
        return listOf(
            OnboardingPageViewProps(
                R.drawable.img_onboarding_1,
                getString(R.string.onboarding_title_1),
                getString(R.string.onboarding_description_1),
                false,
                arrayListOf()
            ),
            OnboardingPageViewProps(
                R.drawable.img_onboarding_2,
                getString(R.string.onboarding_title_2),
                getString(R.string.onboarding_description_2),
                false,
                arrayListOf()
            ),
            OnboardingPageViewProps(
                R.drawable.img_onboarding_3,
                getString(R.string.onboarding_title_3),
                getString(R.string.onboarding_description_3),
                false,
                arrayListOf()
            ),
            OnboardingPageViewProps(
                R.drawable.img_onboarding_4,
                getString(R.string.onboarding_title_4),
                getString(R.string.onboarding_description_4),
                false,
                listOf(
                    Button(
                        getString(R.string.onboarding_demo),
                        "trade",
                        "TBD",
                        ""
                    ),
                    Button(
                        getString(R.string.onboarding_sign_in_sign_up),
                        "sign_in",
                        "TBD",
                        ""
                    )
                )
            )
        )
    }
}
