/*
 * Hosts the step-by-step form-filling screen: a ViewPager2 whose pages are the field views built
 * by FieldFillingEpoxyController. onViewCreated tells the view model which field to start from,
 * then routes every user event to it: close, back, complete, text, selection, check and date
 * click. The view model answers through observed streams. New field lists go to the controller,
 * page indexes go to the pager, and progress, counter and back-button visibility go to their
 * views. A date-picker request opens a dialog whose result returns via onDateSet.
 */
package ru.alrevo.money_transaction_form.ui.field.filling

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyController
import java.util.Calendar
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgFormFillingBinding
import ru.alrevo.common.injection.components.closeKeyboard
import ru.alrevo.money_transaction_form.uicore.BaseFragment

/**
 * Installs the adapter owned by the controller, so the pager shows whatever models the controller
 * last built.
 */
private fun ViewPager2.setController(controller: EpoxyController) {
    adapter = controller.adapter
}

class FormFillingViewFragment : BaseFragment<FgFormFillingBinding>(), DatePickerDialog.OnDateSetListener {
    override fun createConfig(): Config<FgFormFillingBinding> = object : Config<FgFormFillingBinding> {
        override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgFormFillingBinding = FgFormFillingBinding::inflate
    }

    private val controller = FieldFillingEpoxyController()

    /**
     * The factory ignores modelClass and returns the component's instance through an unchecked
     * cast, so it only works when FormFillingViewModel is requested.
     */
    private val viewModel by viewModels<FormFillingViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ComponentHolder.moneyTransactionComponent.formFillingViewModel().get() as T
            }
        }
    }

    private val args: FormFillingViewFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated(args.fieldId)
        binding.closeButton.setOnClickListener {
            viewModel.onClose()
            requireActivity().closeKeyboard()
        }
        binding.navigationActions.backListener = {
            requireActivity().closeKeyboard()
            viewModel.onPreviousClicked()
        }
        binding.navigationActions.completeListener = {
            requireActivity().closeKeyboard()
            viewModel.onCompeteClicked()
        }
        // Listeners are set before the adapter is attached, so models built from the first field
        // list already carry them.
        binding.viewPager.run {
            controller.textChangeListener = { field, s ->
                viewModel.onTextValueChanged(field, s)
            }
            controller.selectClickListener = { field, value ->
                viewModel.onItemSelected(field, value)
            }
            controller.selectSearchClickListener = { field, item ->
                viewModel.onItemSelected(field, item)
            }
            controller.onDateSelectionClickListener = {
                viewModel.onDateSelectionClicked()
            }
            controller.onCheckBoxFieldClickListener = { field, checked ->
                viewModel.onCheckBoxFieldClicked(field, checked)
            }
            setController(controller)
            // Pager state is neither saved nor changed by swiping. The page shown comes only from
            // the view model's currentPage and initialPage.
            isSaveEnabled = false
            isUserInputEnabled = false
            setPageTransformer { _, _ ->
            }
        }
    }

    override fun onDestroyView() {
        // The controller is a fragment field that outlives the view. Its adapter is detached here
        // so it stays unlinked from the pager being destroyed.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun bindObservers() {
        observe(viewModel.fields) {
            controller.setData(it)
        }
        // Regular page changes use setCurrentItem's default smooth scroll, while initialPage below
        // jumps without animation.
        observe(viewModel.currentPage) {
            binding.viewPager.currentItem = it
        }
        observe(viewModel.initialPage) {
            binding.viewPager.setCurrentItem(it, false)
        }
        observe(viewModel.fillingProgress) {
            binding.fillProgressView.props = it
        }
        observe(viewModel.getCounter()) {
            binding.counter.text = it
        }
        observe(viewModel.getShowDatePicker()) {
            // Moving focus to the root and hiding the keyboard first keeps a text field from
            // holding input while the dialog is up.
            binding.root.requestFocus()
            requireActivity().closeKeyboard()

            // The dialog opens on today's date. Calendar.MONTH is zero-based, which is what
            // DatePickerDialog expects.
            val cal: Calendar = Calendar.getInstance()
            val year: Int = cal.get(Calendar.YEAR)
            val month: Int = cal.get(Calendar.MONTH)
            val day: Int = cal.get(Calendar.DAY_OF_MONTH)

            DatePickerDialog(
                requireContext(),
                R.style.SdkDatePickerDialog,
                this,
                year,
                month,
                day
            ).show()
        }
        observe(viewModel.showPreviousFieldButton) {
            binding.navigationActions.backFieldIsVisible = it
        }
        observe(viewModel.navigateBack) {
            findNavController().popBackStack()
        }
    }

    /**
     * month arrives zero-based from the dialog and is passed on unchanged.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        viewModel.onDatePicked(year, month, day)
    }
}
