/*
 * Drives a payment calculation screen with a source amount field, a destination amount field, a
 * destination account picker and a currency picker, and forwards user input to an injected
 * presenter. The presenter answers through the ICalculateFragment methods to fill data, lock
 * fields, show progress and report errors. onCreate injects the presenter and reads the payment
 * type from the arguments. onStart attaches the view and wires the text streams and buttons, and
 * onStop detaches it. The view binding exists only between onCreateView and onDestroyView, and
 * initData must run before setDstCurrencyLabel because it creates the destination text watcher.
 */
package ru.alrevo.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.textChanges
import javax.inject.Inject
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgPayCalculateBinding
import ru.alrevo.common.injection.styledColor
import ru.alrevo.common.transformer.text.SplitTextTransformer
import ru.alrevo.common.transformer.text.TextTransformer
import ru.alrevo.payment.adapter.DstSpinnerAdapter
import ru.alrevo.payment.common.FieldWithCurrencyTextWatcher
import ru.alrevo.payment.fragment.CalculateFragmentPresenter.ActiveField
import ru.alrevo.payment.model.view_model.CalcFragmentViewModel
import ru.alrevo.payment.model.view_model.DstSpinnerItem
import ru.alrevo.payment.model.view_model.PaymentType
import ru.alrevo.payment.mvp.ICalculateFragment
import ru.alrevo.payment.mvp.ICalculateFragmentPresenter
import ru.alrevo.payment.mvp.activity.IPayActivity

class CalculateFragment : Fragment(), ICalculateFragment {

    private var _binding: FgPayCalculateBinding? = null
    /**
     * Throws when used outside the view lifecycle, so a presenter callback arriving after
     * onDestroyView fails here rather than touching stale views.
     */
    val binding get() = _binding ?: throw IllegalStateException("attempt to get binding before onCreateView or after onDestroyView")
    /**
     * Created in initData; calling setDstCurrencyLabel before initData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dstFieldTextWatcher: FieldWithCurrencyTextWatcher

    @Inject
    lateinit var presenter: ICalculateFragmentPresenter

    private lateinit var typeName: String
    /**
     * Stays CARD when there are no arguments or the stored name matches no PaymentType; it decides
     * which action button initListeners shows.
     */
    private var mPaymentType: PaymentType = PaymentType.CARD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so the presenter is set before onStart calls attachView.
        initComponent()
        arguments?.let {
            // The !! throws if the bundle lacks the key; newInstance always puts it.
            typeName = arguments?.getString(FRAGMENT_TYPE)!!
            mPaymentType = PaymentType.values().firstOrNull { it.typeName == typeName } ?: PaymentType.CARD
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FgPayCalculateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The toolbar is hidden only when this fragment is not visible and the host implements
        // IPayActivity.
        if (!isVisible && activity is IPayActivity) (activity as IPayActivity).hideToolbar()
        super.onDestroyView()
        _binding = null
    }

    private fun initComponent() {
        ComponentHolder.payComponent.inject(this)
    }

    override fun onStop() {
        if (!isVisible && activity is IPayActivity) (activity as IPayActivity).hideToolbar()
        // Detaching here pairs with attachView in onStart, so the presenter holds this view only
        // while the fragment is started.
        presenter.detachView()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before initEditText, because that step hands the text streams to
        // the presenter through initFields; each restart wires new streams and listeners.
        presenter.attachView(this)
        initToolbar()
        initEditText()
        initListeners()
    }

    private fun initToolbar() {
        if (isVisible && activity is IPayActivity)
            (activity as IPayActivity).showToolbar()
    }

    override fun showProgress() {
        // Animates the swap between the scrollable content and the progress bar inside the shared
        // container.
        TransitionManager.beginDelayedTransition(binding.flCalcContainer)
        binding.nsvCalculate.visibility = View.GONE
        binding.pbCalculate.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        TransitionManager.beginDelayedTransition(binding.flCalcContainer)
        binding.nsvCalculate.visibility = View.VISIBLE
        binding.pbCalculate.visibility = View.GONE
    }

    private fun initListeners() {
        // CARD shows the continue button; every other payment type shows the Google Pay button
        // instead.
        if (mPaymentType == PaymentType.CARD) {
            binding.btnContinue.visibility = View.VISIBLE
            binding.btnGooglePay.root.visibility = View.GONE
            binding.btnContinue.setOnClickListener {
                presenter.btnContinueClick()
            }
        } else {
            binding.btnContinue.visibility = View.GONE
            binding.btnGooglePay.root.visibility = View.VISIBLE
            binding.btnGooglePay.root.setOnClickListener {
                presenter.googlePayClicked()
            }
        }
    }

    override fun setDstCurrencyLabel(dstCurrencyLabel: String) {
        dstFieldTextWatcher.label = dstCurrencyLabel
    }

    override fun setSrcCurrencyLabel(srcCurrencyLabel: String) {
    }

    private fun initEditText() {
        val srcObservable = binding.etAmount.editText.textChanges()
        val dstObservable = binding.etComing.editText.textChanges()
        presenter.initFields(srcObservable, dstObservable)
    }

    override fun initData(viewModel: CalcFragmentViewModel) {
        // The pickers and descriptions are set up first, and the saved field texts are restored
        // last, after the destination watcher is attached.
        initAccountAdapter(viewModel.dstSpinnerList, viewModel.defaultDestinationAccountName)
        initCurrencySpinner(viewModel.currencySpinnerList)
        initDescriptions(
            viewModel.sourceDescription,
            viewModel.tempCalculateViewState?.conversion,
            viewModel.tempCalculateViewState?.commission
        )
        dstFieldTextWatcher = FieldWithCurrencyTextWatcher().apply {
            // The label from saved calculation state wins; otherwise the view model's general
            // currency label is used.
            label = viewModel.tempCalculateViewState?.dstCurrencyLabel ?: viewModel.currencyLabel
        }
        binding.etComing.editText.addTextChangedListener(dstFieldTextWatcher)
        // Without saved state both fields keep their current text; otherwise the destination value
        // is set before the source value.
        viewModel.tempCalculateViewState?.let {
            binding.etComing.editText.setText(it.dstValue)
            binding.etAmount.editText.setText(it.srcValue)
        }
    }

    private fun initDescriptions(sourceDescription: String, conversion: String?, commission: String?) {
        binding.tvSrcDescription.text = sourceDescription

        // Both parts are needed; if either is null, the commission and conversion views keep their
        // layout state.
        if (conversion != null && commission != null) {
            showDescription(commission, conversion)
        }
    }

    override fun showDescription(commission: String, conversion: String) {
        // An empty commission hides its line rather than showing the template with a blank value.
        if (commission.isEmpty()) {
            binding.tvDstCommission.visibility = View.GONE
        } else {
            binding.tvDstCommission.visibility = View.VISIBLE
            binding.tvDstCommission.text =
                String.format(
                    resources.getString(R.string.payment_module_payment_method_selection_commission_template),
                    commission
                )
        }
        if (conversion.isEmpty()) {
            binding.tvDstConversion.visibility = View.GONE
        } else {
            // A rate of "1" means the currencies are the same
            binding.tvDstConversion.visibility = View.VISIBLE
            binding.tvDstConversion.text =
                if (conversion == "1") {
                    resources.getString(R.string.payment_module_payment_method_selection_no_conversion)
                } else {
                    String.format(
                        resources.getString(R.string.payment_module_payment_method_selection_conversion_template),
                        conversion
                    )
                }

        }
    }

    override fun showValidationError(errorMsg: String) {
        // Only the source amount field is marked invalid; the destination field's state is left
        // unchanged.
        binding.etAmount.changeState(false)
        showErrorMessage(errorMsg)
    }

    override fun showErrorMessage(errorMsg: String) {
        Snackbar.make(binding.flCalcContainer, errorMsg, Snackbar.LENGTH_SHORT).show()
    }

    override fun resetFieldsState() {
        binding.etAmount.changeState(true)
        binding.etComing.changeState(true)
    }

    private fun initAccountAdapter(dataList: List<DstSpinnerItem>, defaultDestinationAccountName: String) {
        // Picks the first account whose name contains the default name, for example a default of
        // "1234" matches "Card *1234"; otherwise the first item is used, and an empty list throws.
        initLabels(dataList.firstOrNull { it.accName.contains(defaultDestinationAccountName) } ?: dataList[0])
        val adapter = DstSpinnerAdapter(requireContext(), dataList)
        val builder = AlertDialog.Builder(requireContext())
        // The builder's own click handler does nothing; selection is handled by the listener set
        // on the shown dialog's list view.
        builder.setAdapter(adapter) { _, _ -> }
        builder.create()
        binding.spinnerDst.root.setOnClickListener {
            // Each tap shows a new dialog from the same builder, backed by the same adapter.
            val view = builder.show()
            view.window?.setBackgroundDrawableResource(R.drawable.bg_white_radius6)
            val listView = view.listView
            val layoutParams = listView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            listView.setOnItemClickListener { _, _, position, _ ->
                initLabels(adapter.getItem(position))
                // The labels are updated from the adapter item, the presenter gets the account
                // name at that position, and any error marks on the fields are cleared.
                presenter.dstItemSelected(dataList[position].accName)
                resetFieldsState()
                view.dismiss()
            }
        }
    }

    private fun initLabels(item: DstSpinnerItem) {
        // Joins method type and account name with one space, for example "Card" and "*1234" give
        // "Card *1234".
        val label = String.format(
            "%s %s",
            item.methodType,
            item.accName
        )
        val amount = getAmount(item.amount)
        binding.spinnerDst.tvSrcPayment.text = label
        binding.spinnerDst.tvBalancePayment.text = amount
    }

    // The amount comes as "<value> <currency>"; both parts are styled separately
    private fun getAmount(amount: String): CharSequence {
        // An empty amount clears the balance text.
        if (amount.isEmpty()) return ""
        // Expects at least one space, for example "1500.00 RUB" splits into "1500.00" and "RUB"; a
        // value without a space throws on splitString[1].
        val splitString = amount.split(" ")
        // Both parts use size 16 and the theme's primary text color; with no context the color
        // passed is null.
        val amountStyled = TextTransformer(splitString[0], 16, context?.styledColor(android.R.attr.textColorPrimary))
        val currencyStyled =
            TextTransformer(splitString[1], 16, context?.styledColor(android.R.attr.textColorPrimary))
        return SplitTextTransformer(amountStyled, currencyStyled, "", true).transform()
    }

    private fun initCurrencySpinner(currency: List<String>) {
        // The first currency is shown initially, so the list must not be empty.
        binding.spinnerCurrency.tvSpinnerCurrency.text =
            currency[0]
        binding.spinnerCurrency.ivCurrencyArrowDown.visibility = View.VISIBLE

        // With a single currency the arrow is hidden and no picker is wired.
        if (currency.size == 1) {
            binding.spinnerCurrency.ivCurrencyArrowDown.visibility = View.GONE
            return
        }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, currency)
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setAdapter(adapter) { _, _ -> }
        builder.create()
        // Captured by the click listener, so the choice persists across dialog openings; it starts
        // at 0 to match the text set above.
        var selectedPosition = 0
        binding.spinnerCurrency.root.setOnClickListener {
            val view = builder.show()
            view.listView.onItemClickListener =
                OnItemClickListener { _, _, element, _ ->
                    if (selectedPosition == element) {
                        view.dismiss()
                        return@OnItemClickListener
                    } else {
                        selectedPosition = element
                        binding.spinnerCurrency.tvSpinnerCurrency.text =
                            currency[element]
                        presenter.srcCurrencyNameSelect(currency[element])
                        view.dismiss()
                    }
                }
        }
    }

    /**
     * Progress appears on the opposite field: DESTINATION shows the source amount's bar, and
     * SOURCE shows the destination amount's bar.
     */
    private fun showFieldProgress(activeField: ActiveField) {
        when (activeField) {
            ActiveField.DESTINATION -> binding.pbSrcAmount.visibility = View.VISIBLE
            ActiveField.SOURCE -> binding.pbDstAmount.visibility = View.VISIBLE
        }
    }

    private fun hideFieldProgress(activeField: ActiveField) {
        when (activeField) {
            ActiveField.DESTINATION -> binding.pbSrcAmount.visibility = View.GONE
            ActiveField.SOURCE -> binding.pbDstAmount.visibility = View.GONE
        }
    }

    override fun setSrcText(str: String) {
        binding.etAmount.editText.setText(str)
        // Puts the cursor after the new text.
        binding.etAmount.editText.setSelection(str.length)
    }

    override fun setDstText(str: String) {
        binding.etComing.editText.setText(str)
        binding.etComing.editText.setSelection(str.length)
    }

    override fun lockField(activeField: ActiveField) {
        when (activeField) {
            // The field opposite the active one loses focusability while locked; setting
            // isFocusableInTouchMode to true in unlockField also makes it focusable again.
            ActiveField.DESTINATION -> binding.etAmount.editText.isFocusable = false
            ActiveField.SOURCE -> binding.etComing.editText.isFocusable = false
        }
        showFieldProgress(activeField)
        // Continue stays disabled until unlockField re-enables it.
        binding.btnContinue.isEnabled = false

    }

    override fun unlockField(activeField: ActiveField) {
        when (activeField) {
            ActiveField.DESTINATION -> binding.etAmount.editText.isFocusableInTouchMode = true
            ActiveField.SOURCE -> binding.etComing.editText.isFocusableInTouchMode = true
        }
        hideFieldProgress(activeField)
        binding.btnContinue.isEnabled = true
    }

    companion object {

        private const val FRAGMENT_TYPE = "type_fragment_name"

        /**
         * Stores the type name under FRAGMENT_TYPE, which onCreate reads back to choose the
         * payment type.
         */
        fun newInstance(currentType: String): CalculateFragment {
            val bundle = Bundle()
            bundle.putString(FRAGMENT_TYPE, currentType)
            val fragment = CalculateFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
