/*
 * Screen that lists feature toggles, lets the user flip them and filters the list by text. The
 * view model owns the data. After every edit the typed text goes to the view model, and checkbox
 * clicks from the Epoxy controller reach it with the item's group key and key. Its features stream
 * is then pushed back into the controller through setData.
 */
package ru.alrevo.mobile.tradingplatform.featuretoggle

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import ru.alrevo.mobile.tradingplatform.databinding.FragmentFeatureTogglesBinding
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class FeatureTogglesFragment : BaseFragment<FragmentFeatureTogglesBinding>() {

    override fun createConfig(): Config<FragmentFeatureTogglesBinding> {
        return object : Config<FragmentFeatureTogglesBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeatureTogglesBinding =
                FragmentFeatureTogglesBinding::inflate
        }
    }

    /**
     * The click lambda reads viewModel only when an item is clicked, after the view exists, so
     * declaring the controller before the delegated property is fine.
     */
    private val epoxyController = FeaturesListEpoxyController {
        viewModel.onFeatureItemChecked(it.groupKey, it.key)
    }

    // The view model is scoped to this fragment and provided by the trading flow component
    private val viewModel: FeatureTogglesViewModel by createViewModelLazy(
        FeatureTogglesViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * modelClass is ignored; the cast holds because this factory is only handed to the
                 * lazy for FeatureTogglesViewModel.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return this@FeatureTogglesFragment.getTradingFlowComponent()
                        .featureTogglesViewModel().get() as T
                }
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.featuresList.adapter = epoxyController.adapter
        binding.filteringEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The whole current text is sent on every change, so the view model always receives
            // the full query rather than the edited part.
            override fun afterTextChanged(s: Editable?) {
                viewModel.filterFeatureToggles(s.toString())
            }
        })
    }

    override fun bindObservers() {
        viewModel.features.observe(epoxyController::setData)
    }
}
