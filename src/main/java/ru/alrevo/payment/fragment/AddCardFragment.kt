/*
 * Runs the screen where the user enters a new bank card's number, expiry date, holder name and
 * CVV, and forwards the input to an injected presenter. The view binding exists only between
 * onCreateView and onDestroyView. The presenter is injected before inflation. It is attached in
 * onStart, after which it receives the four fields' text-change streams. The presenter then drives
 * the screen back through the view interface: per-field validation states, card type icon,
 * progress, error snackbar, the Visa confirmation dialog and applying a card scan result. The
 * continue and scan buttons only notify the presenter.
 */
package ru.alrevo.payment.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.RxTextView
import javax.inject.Inject
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgPayAddCardBinding
import ru.alrevo.common.log.Log
import ru.alrevo.payment.common.CardDateFormattingTextWatcher
import ru.alrevo.payment.common.CreditCardFormattingTextWatcher
import ru.alrevo.payment.common.SharedElements
import ru.alrevo.payment.model.view_model.ScanCardModel
import ru.alrevo.payment.mvp.IAddCardFragment
import ru.alrevo.payment.mvp.IAddCardFragmentPresenter

class AddCardFragment : ToolbarFragment(), IAddCardFragment {

    companion object {

        /**
         * Arguments are set to an empty Bundle, so the fragment carries no input state.
         */
        fun newInstance() = AddCardFragment().apply {
            arguments = Bundle()
        }
    }

    private var _binding: FgPayAddCardBinding? = null
    /**
     * Reading this outside the view lifecycle throws IllegalStateException instead of returning
     * null.
     */
    val binding: FgPayAddCardBinding
        get() = checkNotNull(_binding) { "attempt to get binding before onCreateView or after onDestroyView" }

    @Inject
    lateinit var presenter: IAddCardFragmentPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection happens here, before inflation, so the presenter is set by the time onStart
        // uses it.
        initComponent()
        _binding = FgPayAddCardBinding.inflate(inflater, container, false)

        // Transition names let these views act as shared elements in a fragment transition. They
        // must equal the names on the matching views of the other screen.
        ViewCompat.setTransitionName(binding.cvCard, SharedElements.CARD)
        ViewCompat.setTransitionName(binding.appBarAddCard, SharedElements.TOOLBAR)
        ViewCompat.setTransitionName(binding.btnDepositNewCard, SharedElements.BUTTON)
        return binding.root
    }

    private fun initComponent() {
        ComponentHolder.payComponent.apply {
            inject(this@AddCardFragment)
            Log.d("ViewModelTag", this.toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before the text streams are handed over, so any validation callback
        // the presenter makes can reach this fragment.
        presenter.attachView(this)
        initView()
        presenter.initFields(
            RxTextView.textChanges(binding.etCardNumber.editText),
            RxTextView.textChanges(binding.etCardDate.editText),
            RxTextView.textChanges(binding.etUserName.editText),
            RxTextView.textChanges(binding.etCvv.editText)
        )
    }

    override fun initFragmentToolbar(): Toolbar = binding.payToolbarAddCard

    private fun initView() {
        initCardNumber()
        initUserName()
        initCardDate()
        initCvvCode()
        with(binding) {
            btnDepositNewCard.setOnClickListener { presenter.btnContinueClicked() }
            ivCardIo.setOnClickListener { presenter.scanCardClick() }
        }
    }

    /**
     * context!! throws if the fragment is no longer attached.
     */
    override fun showVisaAlert() {
        val builder = AlertDialog.Builder(context!!)
            .setTitle(R.string.payment_card_visa_alert_label)
            .setMessage(R.string.payment_card_visa_alert_message)
            .setPositiveButton(R.string.payment_module_payment_method_selection_proceed_button_title,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // Only the positive button continues the request. Cancel just closes the
                    // dialog.
                    presenter.initRequest()
                })
            .setNegativeButton(android.R.string.cancel, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun initCvvCode() {
        // The CVV field accepts at most 4 characters.
        binding.etCvv.editText?.filters = arrayOf(InputFilter.LengthFilter(4))
    }

    private fun initCardDate() {
        binding.etCardDate.editText?.addTextChangedListener(
            CardDateFormattingTextWatcher()
        )
        // The date field is limited to 4 characters and uses a numeric keyboard.
        binding.etCardDate.editText?.filters = arrayOf(InputFilter.LengthFilter(4))
        binding.etCardDate.editText?.inputType = InputType.TYPE_CLASS_NUMBER
    }

    private fun initUserName() {
        val filter = alphabetFilter()
        // Filters run in array order: input is uppercased, capped at 30 characters, then checked
        // by the letter filter. Typing "ivan" gives "IVAN"; pasting "Ivan1" inserts nothing.
        binding.etUserName.editText?.filters =
            arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(30), filter)
    }

    private fun initCardNumber() {
        // The number field allows at most 19 characters, counted after any characters the
        // formatting watcher adds.
        binding.etCardNumber.editText?.filters = arrayOf(InputFilter.LengthFilter(19))
        binding.etCardNumber.editText?.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etCardNumber.editText?.addTextChangedListener(CreditCardFormattingTextWatcher())
        binding.etCardNumber.editText?.isFocusableInTouchMode = true
    }

    // 1 - Visa, 2 - Mastercard
    override fun setCardType(cardType: Int) {
        with(binding) {
            // Any code other than 1 or 2 clears the icon, since resource 0 sets no image.
            when (cardType) {
                1 -> ivCardType.setImageResource(R.drawable.visa)
                2 -> ivCardType.setImageResource(R.drawable.mastercard)
                else -> ivCardType.setImageResource(0)
            }
        }
    }

    override fun cardNumberValidation(isValid: Boolean) {
        binding.etCardNumber.changeState(isValid)
    }

    override fun dateValidation(isValid: Boolean) {
        binding.etCardDate.changeState(isValid)
    }

    override fun cvvCodeValidation(isValid: Boolean) {
        binding.etCvv.changeState(isValid)
    }

    override fun userNameValidation(isValid: Boolean) {
        binding.etUserName.changeState(isValid)
    }

    /**
     * All four fields are updated in one call from a single presenter state.
     */
    override fun showError(cardState: AddCardFragmentPresenter.NewCardState) {
        with(binding) {
            etCvv.changeState(cardState.codeIsValid)
            etCardDate.changeState(cardState.dateIsValid)
            etUserName.changeState(cardState.nameIsValid)
            etCardNumber.changeState(cardState.numberIsValid)
        }
    }

    override fun showPaytureError(paytureStringError: String) {
        Snackbar.make(binding.clRoot, paytureStringError, Snackbar.LENGTH_LONG).show()
    }

    override fun showProgress() {
        binding.pbAddCard.visibility = View.VISIBLE
        // The button stays disabled while progress shows, so another tap can't start a second
        // request.
        binding.btnDepositNewCard.isEnabled = false
    }

    override fun hideProgress() {
        // INVISIBLE keeps the bar's layout space, so the screen does not shift.
        binding.pbAddCard.visibility = View.INVISIBLE
        binding.btnDepositNewCard.isEnabled = true
    }

    // применить результат сканирования карты
    override fun applyScanResult(scanModel: ScanCardModel) {
        with(binding) {
            // Only the card number is taken from the scan. Focus then moves to the name field for
            // manual entry.
            etCardNumber.editText?.setText(scanModel.cardNumber)
            etUserName.editText?.requestFocus()

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the destroyed view hierarchy from being held by the
        // fragment.
        _binding = null
    }

    private fun alphabetFilter(): InputFilter {
        return InputFilter { source, _, _, _, _, _ ->
            when {
                // Deletions arrive as an empty source. Returning it unchanged lets them through.
                source == "" -> source
                // The whole inserted chunk must consist of Latin letters or spaces. Otherwise ""
                // replaces it and the entire insertion is dropped.
                source.toString().matches(Regex("[a-zA-Z ]+")) -> source
                else -> ""
            }
        }
    }
}
