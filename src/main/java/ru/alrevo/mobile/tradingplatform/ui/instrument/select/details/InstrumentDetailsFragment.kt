/*
 * Shows the details screen for one instrument. The fragment reads the instrument id and name from
 * its navigation arguments, asks the view model to load that instrument and renders the result
 * through an Epoxy controller. The view model's platform and details streams are combined into
 * pairs that feed the controller. When a pair arrives, the progress view is hidden and the list is
 * shown. Expand clicks travel back from the controller to the view model as list positions.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentInstrumentInfoBinding
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.InstrumentDetailsController
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.InstrumentDetailsProps

class InstrumentDetailsFragment :
    BaseFragment<FragmentInstrumentInfoBinding>() {

    /**
     * The factory ignores modelClass and returns whatever the component's provider yields, so it
     * serves only InstrumentDetailsViewModel. The model is stored in this fragment's own
     * viewModelStore, so it lives only as long as this fragment.
     */
    private val viewModel:
        InstrumentDetailsViewModel by createViewModelLazy(
        InstrumentDetailsViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The cast to T is unchecked because the provided instance is never compared with
                 * modelClass.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return (
                        this@InstrumentDetailsFragment.getTradingFlowComponent()
                            .instrumentInfoViewModel()
                            .get()
                            as T
                        )
                }
            }
        }
    )
    private val args: InstrumentDetailsFragmentArgs by navArgs()

    private val epoxyController = InstrumentDetailsController()

    override fun createConfig(): BaseFragment.Config<FragmentInstrumentInfoBinding> =
        object : BaseFragment.Config<FragmentInstrumentInfoBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInstrumentInfoBinding =
                FragmentInstrumentInfoBinding::inflate
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onViewCreated(args.instrumentId)
        initToolbar(args.instrumentName)
        binding.instrumentInfoList.setController(epoxyController)
        // The controller reports only a list position, and the view model decides what expands.
        epoxyController.onExpandClickListener = { position ->
            viewModel.onExpandClick(position)
        }
    }

    override fun bindObservers() {
        // combineLatest emits nothing until both streams have emitted once. After that it re-emits
        // on every change of either stream, so each rebuild uses the latest platform together with
        // the latest details.
        Observable.combineLatest(
            viewModel.getPlatform(),
            viewModel.getInstrumentDetails(),
            BiFunction { platform: String, details: InstrumentDetailsProps -> platform to details }
        ).observe { (platform, instrumentDetails) ->
            epoxyController.setData(platform, instrumentDetails)
            binding.progress.visibility = View.GONE
            binding.instrumentInfoList.visibility = View.VISIBLE
        }
    }

    private fun initToolbar(instrumentName: String) {
        // For example, an instrument named "ABC" gets the title "ABC " followed by the
        // instrument_info string.
        binding.instrumentInfoToolbar.title = "$instrumentName ${getString(R.string.instrument_info)}"
        binding.instrumentInfoToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }
}
