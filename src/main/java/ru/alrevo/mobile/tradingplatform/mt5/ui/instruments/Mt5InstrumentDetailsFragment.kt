/*
 * Shows the details of one instrument. The id and name come from the navigation arguments. The
 * view model is asked to load data for that id, and each props value it emits, together with the
 * account name, is handed to an epoxy controller that renders the list. When props arrive, the
 * progress indicator is hidden and the list is shown. Expand clicks travel from the controller
 * back to the view model.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.instruments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentInstrumentInfoBinding
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.InstrumentDetailsController

class Mt5InstrumentDetailsFragment :
    BaseFragment<FragmentInstrumentInfoBinding>() {

    /**
     * The view model is kept in this fragment's own store. Whatever class is requested, the
     * factory returns an instance from the trading flow component's provider, so the unchecked
     * cast only holds for this view model class.
     */
    override val viewModel: Mt5InstrumentDetailsViewModel by
        createViewModelLazy(
            Mt5InstrumentDetailsViewModel::class,
            storeProducer = { this.viewModelStore },
            factoryProducer = {
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return getTradingFlowComponent()
                            .instrumentDetailsMt5ViewModel()
                            .get() as T
                    }
                }
            }
        )

    private val args: Mt5InstrumentDetailsFragmentArgs by navArgs()

    private val epoxyController = InstrumentDetailsController()

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInstrumentInfoBinding {
        return FragmentInstrumentInfoBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Loading is keyed by the instrument id only, while the name is used just for the toolbar
        // title.
        viewModel.onViewCreated(args.instrumentId)
        binding.instrumentInfoToolbar.apply {
            title = "${args.instrumentName} ${getString(R.string.instrument_info)}"
            // Back navigation pops this screen off the nav stack instead of going to a fixed
            // destination.
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
        binding.instrumentInfoList.setController(epoxyController)
        // Each expand click passes its payload unchanged to the view model, which is expected to
        // emit new props that redraw the list.
        epoxyController.onExpandClickListener = { viewModel.onExpandClick(it) }
    }

    override fun bindObservers() {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment itself lives on.
        viewModel.instrumentDetailsProps.observe(viewLifecycleOwner) { props ->
            epoxyController.setData(viewModel.getAccountName(), props)
            binding.progress.visibility = View.GONE
            binding.instrumentInfoList.visibility = View.VISIBLE
        }
    }
}
