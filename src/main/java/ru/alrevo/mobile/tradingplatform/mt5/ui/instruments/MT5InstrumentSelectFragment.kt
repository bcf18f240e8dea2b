/*
 * Shows instrument groups as tabbed pages for selection, sends every user action to
 * MT5InstrumentSelectViewModel and redraws the screen from its LiveData streams. setupViews wires
 * the toolbar, the apply button, the Epoxy controller callbacks, the ViewPager and a tab listener.
 * bindObservers feeds group data to the controller, switches the loaders, keeps the pager and the
 * tabs on the same index, and turns one-shot events into navigation. The tab listener is stored so
 * that onDestroyView can detach the same instance before the view model is told the view is gone.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.instruments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import base.EventObserver
import com.google.android.material.tabs.TabLayout
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentInstrumentSelectBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.epoxy.InstrumentGroupEpoxyController
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.setController
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.setTabs
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentListItemView

class MT5InstrumentSelectFragment : BaseFragment<FragmentInstrumentSelectBinding>() {

    /**
     * The factory ignores modelClass and always returns the instance from getTradingFlowComponent(), so
     * the unchecked cast only holds for this view model.
     */
    override val viewModel: MT5InstrumentSelectViewModel by createViewModelLazy(
        MT5InstrumentSelectViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    getTradingFlowComponent().tradingMT5InstrumentSelectViewModel().get() as T
            }
        }
    )

    /**
     * The view is inflated with attachToRoot false, so it is not added to container here.
     */
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInstrumentSelectBinding = FragmentInstrumentSelectBinding.inflate(
        inflater,
        container,
        false
    )

    /**
     * The whole args object goes to onInitScreen, and tradingAccountData is read again only when
     * opening stock subscriptions.
     */
    private val args: MT5InstrumentSelectFragmentArgs by navArgs()

    /**
     * Stored so that onDestroyView removes the same instance. It is set back to null there, so a
     * recreated view adds a fresh listener.
     */
    private var onSelectTabListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Created once for each fragment instance, so it outlives view recreation, and setupViews
     * assigns its listeners again each time.
     */
    private val controller = InstrumentGroupEpoxyController()

    override fun setupViews() {
        binding.run {
            instrumentSelectToolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            // Stays hidden until selectedInstrumentsCount reports a count above zero.
            instrumentApplySelection.isVisible = false

            instrumentApplySelection.setOnClickListener {
                viewModel.onApplySelectionClicked()
            }

            // Each controller callback only forwards ids to the view model, which decides what
            // follows.
            controller.sortOptionClickListener = { groupId, instrumentGroupKey ->
                viewModel.onSortOptionClicked(groupId, instrumentGroupKey)
            }

            controller.itemLongClickListener = { props: InstrumentListItemView.Props ->
                viewModel.onItemLongClicked(props.id)
            }

            controller.selectListener = { props: InstrumentListItemView.Props -> viewModel.onItemClicked(props.id) }
            controller.markAsFavouriteListener =
                { props: InstrumentListItemView.Props -> viewModel.onFavoriteIconClicked(props.id) }
            // Unlike the other item callbacks, this one passes the whole props rather than just
            // the id.
            controller.detailsClickListener = { props: InstrumentListItemView.Props -> viewModel.onDetailsClick(props) }

            controller.unlockStockTradingClickListener = { viewModel.onUnlockStockTradingClick() }

            controller.stockSubscriptionNeededClickListener = { viewModel.onStockSubscriptionNeededClick() }

            viewPager.setController(controller)
            // The pager does not restore its own page position, so the visible page comes only
            // from tabSetting and currentTab.
            viewPager.isSaveEnabled = false
            // Swiping is disabled, so pages change only through setCurrentItem calls in the
            // observers.
            viewPager.isUserInputEnabled = false
            viewPager.setPageTransformer { _, _ -> }

            onSelectTabListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The pager is not moved here. It moves when currentTab emits.
                    viewModel.onTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // do nothing
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    // do nothing
                }
            }

            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

            onSelectTabListener?.let { tabLayout.addOnTabSelectedListener(it) }
        }
    }

    override fun bindObservers() {
        viewModel.run {
            instrumentGroupsProps.observe(viewLifecycleOwner) { instrumentGroups ->
                controller.setData(instrumentGroups)
            }

            showLoaderLiveData.observe(viewLifecycleOwner) { isLoading ->
                binding.run {
                    // The full-screen loader hides both the pager and the tabs, unlike
                    // showInstrumentGroupLoader below.
                    viewPager.isVisible = !isLoading
                    tabLayout.isVisible = !isLoading
                    progressBar.isVisible = isLoading
                }
            }

            tabSetting.observe(viewLifecycleOwner) { tabSetting ->
                binding.tabLayout.setTabs(tabSetting.titles)

                // Выбранная вкладка выставляется один раз, после следующей разметки TabLayout
                binding.tabLayout.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing itself first makes the body run on only one layout pass for
                            // each tabSetting emission.
                            v?.removeOnLayoutChangeListener(this)

                            // scrollX is set to the strip's own width, for example 1080 for a
                            // strip 1080 pixels wide, before the stored tab is selected.
                            val scrollAmount = binding.tabLayout.width
                            binding.tabLayout.scrollX = scrollAmount
                            // The pager jumps without animation to the same index that the tab
                            // selection below uses.
                            binding.viewPager.setCurrentItem(tabSetting.selectedTabIndex, false)
                            // getTabAt returns null for an index past the last tab, so such an
                            // index selects no tab. When select() makes a tab newly selected, it
                            // fires onSelectTabListener, so the view model also receives this
                            // index through onTabSelected.
                            binding.tabLayout.getTabAt(tabSetting.selectedTabIndex)?.select()
                        }
                    }
                )
            }

            currentTab.observe(viewLifecycleOwner) {
                // Skipped while setTabs has not yet created any tabs. Otherwise, for example,
                // index 2 moves the pager to page 2 without animation and selects tab 2.
                if (binding.tabLayout.tabCount > 0) {
                    binding.viewPager.setCurrentItem(it, false)
                    binding.tabLayout.getTabAt(it)?.select()
                }
            }

            viewModel.navigateBackRequest.observe(viewLifecycleOwner, EventObserver {
                findNavController().popBackStack()
            })

            selectedInstrumentsCount.observe(viewLifecycleOwner) {
                // A count of 0 hides the apply button and uses the secondary text color. A count
                // of 3 shows the button, uses colorPrimary and formats 3 into selected_count.
                val show = it > 0
                binding.instrumentApplySelection.isVisible = show
                if (show) {
                    binding.instrumentSelectCount.setTextColor(binding.instrumentSelectCount.styledColor(R.attr.colorPrimary))
                } else {
                    val textColorSecondary = ContextCompat.getColor(requireContext(), R.color.textColorSecondary)
                    binding.instrumentSelectCount.setTextColor(textColorSecondary)
                }
                binding.instrumentSelectCount.text = String.format(getString(R.string.selected_count), it)
            }

            // Only the pager and the progress bar are switched, so the tabs keep the visibility
            // that showLoaderLiveData last set.
            viewModel.showInstrumentGroupLoader
                .observe(viewLifecycleOwner) { isLoading ->
                    binding.apply {
                        viewPager.isVisible = !isLoading
                        progressBar.isVisible = isLoading
                    }
                }

            // The destination gets the id and the title from the props carried by the event.
            navigateToInstrumentDetailsEvent.observe(viewLifecycleOwner, EventObserver { props ->
                findNavController().navigate(
                    MT5InstrumentSelectFragmentDirections.actionMT5InstrumentSelectFragmentToMT5InstrumentDetailsFragment(
                        props.id,
                        props.title
                    )
                )
            })

            navigateToStockSubscriptionsEvent.observe(viewLifecycleOwner, EventObserver {
                // The toggle is read when the event arrives. If enabled, the subscriptions graph
                // opens with the account data from args. Otherwise the questionnaire graph opens
                // with no arguments.
                if (viewModel.isFeatureToggleNativeSubscriptionsEnabled()) {
                    findNavController().navigate(
                        MT5InstrumentSelectFragmentDirections
                            .actionMT5InstrumentSelectFragmentToStockSubscriptionsNavGraph(args.tradingAccountData)
                    )
                } else {
                    findNavController().navigate(
                        MT5InstrumentSelectFragmentDirections
                            .actionMT5InstrumentSelectFragmentToCfdQuestionnareNavGraph()
                    )
                }
            })

        }
    }

    /**
     * All navigation arguments are handed to the view model as one object.
     */
    override fun initScreen() {
        viewModel.onInitScreen(args)
    }

    override fun onDestroyView() {
        // Detaches the stored tab listener and clears the field, then notifies the view model, all
        // before super.onDestroyView runs.
        onSelectTabListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }.also { onSelectTabListener = null }
        viewModel.onViewDestroyed()
        super.onDestroyView()
    }
}
