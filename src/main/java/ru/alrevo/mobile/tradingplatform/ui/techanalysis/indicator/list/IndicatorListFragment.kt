/*
 * Shows the technical-analysis indicators for one instrument as a list, plus a right-side drawer
 * holding the settings form for a selected indicator. Clicks in the list, drawer buttons and form
 * edits are passed as calls to IndicatorListViewModel. bindObservers sends that view model's
 * streams back into the Epoxy list, the drawer, a snackbar and a confirmation dialog for switching
 * indicators. The drawer follows only the showConfigurationPanel stream: a Some value opens it and
 * shows the form matching the value's type, and None closes it. The cachedIndicatorName field
 * links that stream handler to the delete button, so the delete message names the indicator whose
 * panel was shown last.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.widget.TextViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.google.android.material.snackbar.Snackbar
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentTechAnalysisIndicatorListBinding
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.entity.ConfigurationFormProps
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.entity.ConfigurationPanelProps

/**
 * The binding's root is a DrawerLayout, as the setDrawerLockMode, openDrawer and closeDrawer calls
 * on binding.root show.
 */
class IndicatorListFragment : BaseFragment<FragmentTechAnalysisIndicatorListBinding>() {

    /**
     * Built when the fragment object is constructed, before any view exists. The click lambdas
     * only touch viewModel when they are invoked, so the lazy delegate is not resolved here. Each
     * listener passes on just the clicked item's id.
     */
    private val epoxyController: IndicatorListEpoxyController =
        IndicatorListEpoxyController(
            addGroupItemClickListener = { viewModel.onAddGroupItemClicked(it.id) },
            itemCheckedClickListener = { viewModel.onListItemCheckClicked(it.id) },
            itemClickListener = { viewModel.onListItemClicked(it.id) },
        )

    /**
     * The factory ignores modelClass and returns whatever the trading flow component's provider
     * gives, cast unchecked to T. The viewModels delegate keeps the instance in the fragment's
     * ViewModelStore. The factory therefore runs only when no stored instance exists, and the same
     * view model outlives view recreation.
     */
    private val viewModel: IndicatorListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getTradingFlowComponent().techAnalysisIndicatorListViewModel().get() as T
            }
        }
    }

    /**
     * Navigation arguments; only instrumentId is read, in onViewCreated.
     */
    private val args: IndicatorListFragmentArgs by navArgs()

    /**
     * Gives BaseFragment the generated inflate function for this screen's binding class.
     */
    override fun createConfig(): BaseFragment.Config<FragmentTechAnalysisIndicatorListBinding> {
        return object : BaseFragment.Config<FragmentTechAnalysisIndicatorListBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTechAnalysisIndicatorListBinding =
                FragmentTechAnalysisIndicatorListBinding::inflate
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, so coming back to this screen from the back stack is logged
        // as another page open.
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.TRADING,
                TradingEvent.Name.TECHNICAL_ANALYSIS_PAGE_OPEN,
                EPriority.MEDIUM
            )
        )

        // Sent again on each view creation, so the view model has the instrument id before any
        // listener set below can fire.
        viewModel.onViewCreated(instrumentId = args.instrumentId)

        // The back arrow pops this destination off the navigation stack.
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.indicatorList.setController(epoxyController)

        // Locking closed stops the user from swiping the configuration drawer open. It opens only
        // through openDrawer in updateConfigurationPanel, which the lock mode does not block.
        binding.root.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The help icon shows a one-button dialog with the help text; OK only dismisses it.
        binding.titleHelpIcon.setOnClickListener {
            val alertDialogBuilder = AlertDialog.Builder(requireActivity())
            val dialogContentText = TextView(requireContext()).apply {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Caption)
                setText(R.string.tech_analysis_help)
                // Padding of dip(16) on the left, top and right and none at the bottom, the same
                // layout used by the delete and switch dialogs.
                setPadding(dip(16), dip(16), dip(16), 0)
            }
            alertDialogBuilder.setView(dialogContentText)
            alertDialogBuilder.setPositiveButton(R.string.action_ok) { _, _ -> }
            alertDialogBuilder.show()
        }

        // Only the closed event is handled: whenever the drawer finishes closing, the view model
        // is told the panel was dismissed. This also fires after closeDrawer in the None branch of
        // updateConfigurationPanel, so the dismissal call can follow a close the view model itself
        // caused.
        binding.root.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {}

            override fun onDrawerClosed(drawerView: View) {
                viewModel.onConfigurationPanelDismissed()
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })

        // Reset and Apply pass no arguments, so whatever they act on has to be held by the view
        // model already, which the form listeners below keep feeding.
        binding.buttonReset.setOnClickListener { viewModel.onConfigurationPropsResetClicked() }
        binding.buttonApply.setOnClickListener { viewModel.onConfigurationPropsApplyClicked() }

        // Reads cachedIndicatorName at click time, so the message names the indicator whose panel
        // was shown last; a null cache falls back to an empty name through orEmpty. Deletion runs
        // only from the action_yes_i_would button, and action_no just dismisses the dialog.
        binding.buttonDelete.setOnClickListener {
            val name = cachedIndicatorName.orEmpty()
            val alertDialogBuilder = AlertDialog.Builder(requireActivity())
            val dialogContentText = TextView(requireContext()).apply {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Caption)
                text =
                    getString(R.string.tech_analysys_indicator_delete_confirmation_message, name)
                setPadding(dip(16), dip(16), dip(16), 0)
            }
            alertDialogBuilder.setView(dialogContentText)
            alertDialogBuilder.setNegativeButton(R.string.action_yes_i_would) { _, _ ->
                viewModel.onConfigurationPropsDeleteClicked()
            }
            alertDialogBuilder.setPositiveButton(R.string.action_no) { _, _ -> }
            alertDialogBuilder.show()
        }

        // Each form reports edits wrapped in the ConfigurationFormProps subtype for its indicator,
        // which tells the view model which form changed. A form added to the layout needs both a
        // listener here and a branch in updateConfigurationPanel.
        binding.bollingerBandsConfigForm.propsChangeListener = { props ->
            viewModel.onConfigurationFormPropsChanged(
                ConfigurationFormProps.BollingerBands(props = props)
            )
        }

        binding.movingAverageConfigForm.propsChangeListener = { props ->
            viewModel.onConfigurationFormPropsChanged(
                ConfigurationFormProps.MovingAverage(props = props)
            )
        }

        binding.ichimokuConfigForm.propsChangeListener = { props ->
            viewModel.onConfigurationFormPropsChanged(
                ConfigurationFormProps.Ichimoku(props = props)
            )
        }

        binding.parabolicSarConfigForm.propsChangeListener = { props ->
            viewModel.onConfigurationFormPropsChanged(
                ConfigurationFormProps.ParabolicSAR(props = props)
            )
        }

        binding.awesomeOscillatorConfigForm.propsChangeListener = { props ->
            viewModel.onConfigurationFormPropsChanged(
                ConfigurationFormProps.AwesomeOscillator(props = props)
            )
        }

        binding.fibExpansionConfigForm.propsChangeListener = { props ->
            viewModel.onConfigurationFormPropsChanged(
                ConfigurationFormProps.FibExpansion(props = props)
            )
        }

        binding.fibRetracementConfigForm.propsChangeListener = { props ->
            viewModel.onConfigurationFormPropsChanged(
                ConfigurationFormProps.FibRetracement(props = props)
            )
        }

        binding.adxConfigView.propsChangeListener = { props ->
            viewModel.onConfigurationFormPropsChanged(
                ConfigurationFormProps.ADX(props = props)
            )
        }

        binding.rsiConfigView.propsChangeListener = { props ->
            viewModel.onConfigurationFormPropsChanged(
                ConfigurationFormProps.RSI(props = props)
            )
        }
    }

    /**
     * Links the view-model streams to the UI: each indicator list replaces the Epoxy controller's
     * data, panel state drives the drawer through updateConfigurationPanel, and each limit message
     * appears as a long Snackbar on the root view.
     */
    override fun bindObservers() {
        viewModel.indicators.observe(epoxyController::setData)
        viewModel.showConfigurationPanel.observe(::updateConfigurationPanel)
        viewModel.showMaxEnabledConfigsReachedMessage.observe { message ->
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        }
        // The emitted pair is split into the current config and the requested one, and both names
        // fill the message. Only Continue calls onSwitchTechIndicators, with the same pair; Cancel
        // changes nothing.
        viewModel.switchTechIndicators.observe { (currentConfig, switchConfig) ->
            val alertDialogBuilder = AlertDialog.Builder(requireActivity())
            val dialogContentText = TextView(requireContext()).apply {
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Caption)
                text = getString(
                    R.string.switch_tech_indicator_message,
                    currentConfig.name,
                    switchConfig.name,
                )
                setPadding(dip(16), dip(16), dip(16), 0)
            }
            alertDialogBuilder.setView(dialogContentText)
            alertDialogBuilder.setNegativeButton(R.string.switch_tech_indicator_action_cancel) { _, _ -> }
            alertDialogBuilder.setPositiveButton(R.string.switch_tech_indicator_action_continue) { _, _ ->
                viewModel.onSwitchTechIndicators(currentConfig, switchConfig)
            }
            alertDialogBuilder.show()
        }
    }

    /**
     * Name of the indicator whose panel was shown last. It is set on Some, cleared on None in
     * updateConfigurationPanel, and read only by the delete button.
     */
    private var cachedIndicatorName: String? = null

    /**
     * Renders one showConfigurationPanel emission. A Some can arrive while the drawer is already
     * open; in that case the drawer is left as it is and only the delete button and form content
     * are updated.
     */
    private fun updateConfigurationPanel(optionalConfigurationPanelProps: Optional<ConfigurationPanelProps>) {
        when (optionalConfigurationPanelProps) {
            is Some -> {
                val panelProps = optionalConfigurationPanelProps.value
                cachedIndicatorName = panelProps.form.name
                // The drawer opens and scrolls to the top only when it was closed, so later Some
                // values keep the user's scroll position.
                if (binding.root.isDrawerOpen(GravityCompat.END).not()) {
                    binding.root.openDrawer(GravityCompat.END)
                    // Scroll content to top
                    binding.configDrawerScrollView.scrollTo(0, 0)
                }
                // The delete button is GONE, taking no space, unless the props allow deleting.
                binding.buttonDelete.visibility =
                    if (panelProps.showDeleteAction) View.VISIBLE else View.GONE
                // The form's subtype picks the form to show, and each branch hides the other eight
                // before pushing the props into the visible one. For example, a FibRetracement
                // value shows fibRetracementConfigForm, hides the rest, and scrolls to the top if
                // topPointError or bottomPointError is non-null.
                when (val form = panelProps.form) {
                    is ConfigurationFormProps.BollingerBands -> {
                        binding.bollingerBandsConfigForm.visibility = View.VISIBLE
                        binding.movingAverageConfigForm.visibility = View.GONE
                        binding.ichimokuConfigForm.visibility = View.GONE
                        binding.parabolicSarConfigForm.visibility = View.GONE
                        binding.awesomeOscillatorConfigForm.visibility = View.GONE
                        binding.fibExpansionConfigForm.visibility = View.GONE
                        binding.fibRetracementConfigForm.visibility = View.GONE
                        binding.adxConfigView.visibility = View.GONE
                        binding.rsiConfigView.visibility = View.GONE

                        binding.bollingerBandsConfigForm.props = form.props
                    }
                    is ConfigurationFormProps.MovingAverage -> {
                        binding.bollingerBandsConfigForm.visibility = View.GONE
                        binding.movingAverageConfigForm.visibility = View.VISIBLE
                        binding.ichimokuConfigForm.visibility = View.GONE
                        binding.parabolicSarConfigForm.visibility = View.GONE
                        binding.awesomeOscillatorConfigForm.visibility = View.GONE
                        binding.fibExpansionConfigForm.visibility = View.GONE
                        binding.fibRetracementConfigForm.visibility = View.GONE
                        binding.adxConfigView.visibility = View.GONE
                        binding.rsiConfigView.visibility = View.GONE

                        binding.movingAverageConfigForm.props = form.props
                    }
                    is ConfigurationFormProps.Ichimoku -> {
                        binding.bollingerBandsConfigForm.visibility = View.GONE
                        binding.movingAverageConfigForm.visibility = View.GONE
                        binding.ichimokuConfigForm.visibility = View.VISIBLE
                        binding.parabolicSarConfigForm.visibility = View.GONE
                        binding.awesomeOscillatorConfigForm.visibility = View.GONE
                        binding.fibExpansionConfigForm.visibility = View.GONE
                        binding.fibRetracementConfigForm.visibility = View.GONE
                        binding.adxConfigView.visibility = View.GONE
                        binding.rsiConfigView.visibility = View.GONE

                        binding.ichimokuConfigForm.props = form.props
                    }
                    is ConfigurationFormProps.ParabolicSAR -> {
                        binding.bollingerBandsConfigForm.visibility = View.GONE
                        binding.movingAverageConfigForm.visibility = View.GONE
                        binding.ichimokuConfigForm.visibility = View.GONE
                        binding.parabolicSarConfigForm.visibility = View.VISIBLE
                        binding.awesomeOscillatorConfigForm.visibility = View.GONE
                        binding.fibExpansionConfigForm.visibility = View.GONE
                        binding.fibRetracementConfigForm.visibility = View.GONE
                        binding.adxConfigView.visibility = View.GONE
                        binding.rsiConfigView.visibility = View.GONE

                        binding.parabolicSarConfigForm.props = form.props
                    }
                    is ConfigurationFormProps.AwesomeOscillator -> {
                        binding.bollingerBandsConfigForm.visibility = View.GONE
                        binding.movingAverageConfigForm.visibility = View.GONE
                        binding.ichimokuConfigForm.visibility = View.GONE
                        binding.parabolicSarConfigForm.visibility = View.GONE
                        binding.awesomeOscillatorConfigForm.visibility = View.VISIBLE
                        binding.fibExpansionConfigForm.visibility = View.GONE
                        binding.adxConfigView.visibility = View.GONE
                        binding.fibRetracementConfigForm.visibility = View.GONE
                        binding.rsiConfigView.visibility = View.GONE

                        binding.awesomeOscillatorConfigForm.props = form.props
                    }
                    is ConfigurationFormProps.FibExpansion -> {
                        binding.bollingerBandsConfigForm.visibility = View.GONE
                        binding.movingAverageConfigForm.visibility = View.GONE
                        binding.ichimokuConfigForm.visibility = View.GONE
                        binding.parabolicSarConfigForm.visibility = View.GONE
                        binding.awesomeOscillatorConfigForm.visibility = View.GONE
                        binding.fibRetracementConfigForm.visibility = View.GONE
                        binding.fibExpansionConfigForm.visibility = View.VISIBLE
                        binding.adxConfigView.visibility = View.GONE
                        binding.rsiConfigView.visibility = View.GONE

                        binding.fibExpansionConfigForm.props = form.props
                        // One non-null error is enough; for example, a value with only
                        // middlePointError set still scrolls.
                        if (form.props.topPointError != null ||
                                form.props.middlePointError != null ||
                                form.props.bottomPointError != null
                        ) {
                            // Scroll content to top when a point has a validation error
                            binding.configDrawerScrollView.scrollTo(0, 0)
                        }
                    }
                    is ConfigurationFormProps.FibRetracement -> {
                        binding.bollingerBandsConfigForm.visibility = View.GONE
                        binding.movingAverageConfigForm.visibility = View.GONE
                        binding.ichimokuConfigForm.visibility = View.GONE
                        binding.parabolicSarConfigForm.visibility = View.GONE
                        binding.awesomeOscillatorConfigForm.visibility = View.GONE
                        binding.fibExpansionConfigForm.visibility = View.GONE
                        binding.fibRetracementConfigForm.visibility = View.VISIBLE
                        binding.adxConfigView.visibility = View.GONE
                        binding.rsiConfigView.visibility = View.GONE

                        binding.fibRetracementConfigForm.props = form.props
                        if (form.props.topPointError != null ||
                                form.props.bottomPointError != null
                        ) {
                            // Scroll content to top when a point has a validation error
                            binding.configDrawerScrollView.scrollTo(0, 0)
                        }
                    }
                    is ConfigurationFormProps.ADX -> {
                        binding.bollingerBandsConfigForm.visibility = View.GONE
                        binding.movingAverageConfigForm.visibility = View.GONE
                        binding.ichimokuConfigForm.visibility = View.GONE
                        binding.parabolicSarConfigForm.visibility = View.GONE
                        binding.awesomeOscillatorConfigForm.visibility = View.GONE
                        binding.fibExpansionConfigForm.visibility = View.GONE
                        binding.fibRetracementConfigForm.visibility = View.GONE
                        binding.adxConfigView.visibility = View.VISIBLE
                        binding.rsiConfigView.visibility = View.GONE

                        binding.adxConfigView.props = form.props
                    }
                    is ConfigurationFormProps.RSI -> {
                        binding.bollingerBandsConfigForm.visibility = View.GONE
                        binding.movingAverageConfigForm.visibility = View.GONE
                        binding.ichimokuConfigForm.visibility = View.GONE
                        binding.parabolicSarConfigForm.visibility = View.GONE
                        binding.awesomeOscillatorConfigForm.visibility = View.GONE
                        binding.fibExpansionConfigForm.visibility = View.GONE
                        binding.fibRetracementConfigForm.visibility = View.GONE
                        binding.adxConfigView.visibility = View.GONE
                        binding.rsiConfigView.props = form.props
                        binding.rsiConfigView.visibility = View.VISIBLE
                    }
                    // Volumes has no settings form.
                    is ConfigurationFormProps.Volumes -> Unit
                }
            }
            is None -> {
                // With the name cleared, a delete dialog opened now would show an empty name. The
                // closeDrawer call then triggers onDrawerClosed, which calls
                // onConfigurationPanelDismissed.
                cachedIndicatorName = null
                binding.root.closeDrawer(GravityCompat.END)
            }
        }
    }
}
