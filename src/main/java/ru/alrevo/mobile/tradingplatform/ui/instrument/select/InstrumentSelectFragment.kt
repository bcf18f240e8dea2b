/*
 * Runs the instrument selection screen by connecting the toolbar, an apply button, Epoxy item
 * callbacks, a tab strip and a view pager to a view model that comes from the trading flow
 * component. User actions go to the view model as calls. The view model answers through observed
 * streams: a loading flag, group data for the controller, tab titles with the selected index, the
 * selected count and navigation directions. Tab clicks go to the view model, which then sends back
 * the tab setting that moves the pager. The tab listener is kept in a field so onDestroyView can
 * detach it.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentInstrumentSelectBinding
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.epoxy.InstrumentGroupEpoxyController

class InstrumentSelectFragment : BaseFragment<FragmentInstrumentSelectBinding>() {

    /**
     * The factory ignores modelClass and returns the instance from the component's provider, so
     * the unchecked cast holds only when this fragment requests InstrumentSelectViewModel.
     */
    private val viewModel: InstrumentSelectViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return this@InstrumentSelectFragment.getTradingFlowComponent().run {
                    instrumentSelectViewModel().get()
                } as T
            }
        }
    }

    private val args: InstrumentSelectFragmentArgs by navArgs()

    /**
     * Created once per fragment instance, so it outlives the view; its callbacks are reassigned on
     * every onViewCreated.
     */
    private val controller = InstrumentGroupEpoxyController()
    private var onSelectTabListener: TabLayout.OnTabSelectedListener? = null

    override fun createConfig(): Config<FragmentInstrumentSelectBinding> {
        return object : Config<FragmentInstrumentSelectBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInstrumentSelectBinding
                get() = FragmentInstrumentSelectBinding::inflate
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.instrumentSelectToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Stays hidden until the selectedItemsCount observer reports more than zero.
        binding.instrumentApplySelection.isVisible = false
        binding.instrumentApplySelection.setOnClickListener {
            viewModel.onApplySelectionClicked()
            findNavController().popBackStack()
        }

        // Navigation arguments reach the view model before the controller and pager are set up.
        viewModel.onViewCreated(args)

        controller.apply {
            sortOptionClickListener = { groupId, optionId ->
                viewModel.onSortOptionClicked(groupId, optionId)
            }
            itemLongClickListener = { item ->
                viewModel.onItemLongClicked(item.id)
            }
            // The screen closes only when onItemClicked returns true; otherwise the click stays on
            // this screen.
            selectListener = { item ->
                if (viewModel.onItemClicked(item.id)) {
                    findNavController().popBackStack()
                }
            }
            markAsFavouriteListener = { item ->
                viewModel.onFavoriteIconClicks(item.id)
            }

            detailsClickListener = { viewModel.onDetailsClick(it) }
        }

        binding.viewPager.setController(controller)
        // The pager restores no page of its own and takes no swipes, so its page changes only
        // through the tabSetting observer.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.isUserInputEnabled = false
        // Page transitions are not animated
        binding.viewPager.setPageTransformer { _, _ -> }

        // Only real selections reach the view model, by tab position; reselecting or unselecting a
        // tab does nothing.
        onSelectTabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) { /* NOP */
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) { /* NOP */
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.onTabSelected(tab.position)
            }
        }

        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        binding.tabLayout.addOnTabSelectedListener(onSelectTabListener!!)

        // Everything stays hidden until contentLoading emits its first value.
        switchToEmptyState()
    }

    /**
     * Each of the three state methods sets the visibility of the pager, the tabs and the progress
     * bar together, so exactly one arrangement is shown.
     */
    private fun switchToEmptyState() {
        binding.viewPager.isVisible = false
        binding.tabLayout.isVisible = false
        binding.progressBar.isVisible = false
    }

    private fun switchToContentState() {
        binding.viewPager.isVisible = true
        binding.tabLayout.isVisible = true
        binding.progressBar.isVisible = false
    }

    private fun switchToLoadingState() {
        binding.viewPager.isVisible = false
        binding.tabLayout.isVisible = false
        binding.progressBar.isVisible = true
    }

    override fun bindObservers() {
        viewModel.contentLoading.observe { isLoading ->
            if (isLoading) {
                switchToLoadingState()
            } else {
                switchToContentState()
            }
        }

        viewModel.instrumentGroupProps.observe {
            controller.setData(it)
        }

        viewModel.tabSetting.observe { setting ->
            binding.tabLayout.setTabs(setting.titles)
            // With no tabs there is nothing to select, so the first pass is skipped; getTabAt
            // returns null for an index out of range, so select is also skipped then.
            if (binding.tabLayout.tabCount > 0) {
                binding.viewPager.setCurrentItem(setting.selectedTabIndex)
                binding.tabLayout.getTabAt(setting.selectedTabIndex)?.select()
            }
            // The selection is applied again after layout, without pager animation, once the strip
            // has been scrolled horizontally by its own width.
            binding.tabLayout.doOnNextLayout {
                binding.tabLayout.scrollX = binding.tabLayout.width
                binding.viewPager.setCurrentItem(setting.selectedTabIndex, false)
                binding.tabLayout.getTabAt(setting.selectedTabIndex)?.select()
            }
        }

        // For example, a count of 3 shows the apply button and fills in the selected_count text; a
        // count of 0 hides the button and clears the text.
        viewModel.selectedItemsCount.observe { selectedItemsCount ->
            val hasMoreThanZeroSelected = selectedItemsCount > 0
            binding.instrumentApplySelection.isVisible = hasMoreThanZeroSelected
            renderInstrumentSelectCount(selectedItemsCount)
        }

        viewModel.navigateDirections.observe {
            findNavController().navigate(it)
        }
    }

    private fun renderInstrumentSelectCount(size: Int) {
        binding.instrumentSelectCount.apply {
            setTextColor(styledColor(R.attr.colorPrimary))
            text = if (size > 0) {
                String.format(getString(R.string.selected_count), size)
            } else {
                ""
            }
        }
    }

    /**
     * Detaching the listener stops tab events from the view being destroyed from reaching the view
     * model; clearing the field lets the next onViewCreated set a new one.
     */
    override fun onDestroyView() {
        if (onSelectTabListener != null) {
            binding.tabLayout.removeOnTabSelectedListener(onSelectTabListener!!)
            onSelectTabListener = null
        }
        super.onDestroyView()
    }
}
