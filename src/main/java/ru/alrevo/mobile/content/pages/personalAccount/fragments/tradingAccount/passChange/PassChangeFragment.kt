/*
 * Screen for changing a trading account password, the view half of an MVP pair with an injected
 * presenter. In onCreate, navigation arguments give the presenter the account number and type.
 * onViewCreated then hands it RxTextView streams for both fields, and the presenter answers
 * through the view callbacks to bind the view model, flag errors and enable the button. Pressing
 * the button sends the second field's text. A confirmation-code child fragment may then open, and
 * the back handler closes it before normal back navigation runs.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.passChange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.RxTextView

import javax.inject.Inject

import ru.alrevo.common.injection.views.enable
import ru.alrevo.common.toolsFragments.fragments.confirmationCode.ConfirmationCodeFragment
import ru.alrevo.common.utils.config
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.changePass.ChangePassType
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.changePass.ChangePassViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.InnerConfirmationCodeData
import ru.alrevo.mobile.databinding.FgPasswordResetBinding
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList

class PassChangeFragment : MvpToolbarFragment<FgPasswordResetBinding>(), IPassChangeView {

    /**
     * Null until the presenter calls setViewModel. The error toggles read their description texts
     * from it.
     */
    private var viewModel: ChangePassViewModel? = null

    @Inject
    lateinit var presenterImpl: IPassChangePresenter

    private val args by navArgs<PassChangeFragmentArgs>()

    override fun initComponent() {
        ComponentsHolder.personalAccComponent.inject(this)
    }

    override fun getMvpPresenter(): MvpPresenter<in MvpView> {
        // Unchecked cast: the injected object must also implement MvpPresenter, or this throws
        // ClassCastException.
        return presenterImpl as MvpPresenter<in MvpView>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback goes away with the view. While a
        // confirmation fragment is attached, back only removes it. Otherwise the callback disables
        // itself and re-dispatches back, so the next handler acts instead of this one being called
        // again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val conFrag = childFragmentManager.findFragmentByTag(CONFIRMATION_TAG)
                if (conFrag != null) {
                    removeCodeFragment(conFrag)
                } else {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })

        // Errors start hidden and the button starts disabled until the presenter reports on the
        // inputs.
        binding.tilPassSecond.isErrorEnabled = false
        binding.tilPassFirst.isErrorEnabled = false
        binding.btnChange.enable(false)

        // These are InitialValueObservables, so a subscriber gets the current text at once, not
        // only later edits.
        val firstInputText = RxTextView.textChanges(binding.etPassFirst)
        val secondInputText = RxTextView.textChanges(binding.etPassSecond)

        presenterImpl.setInputs(firstInputText, secondInputText)

        // The toolbar arrow takes the same path as system back, so an open confirmation fragment
        // closes first.
        binding.appBar.tbMain.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FgPasswordResetBinding.inflate(inflater, container, false)

    override fun setViewModel(viewModel: ChangePassViewModel) {
        this.viewModel = viewModel

        // The view model's string resource ids supply the description text for each field.
        binding.tilPassFirst.error = getString(viewModel.firstDesc)
        binding.tilPassSecond.error = getString(viewModel.secondDesc)

        // The listener is attached only once a view model arrives, so the button does nothing
        // before then. Only the second field's text is sent.
        binding.btnChange.setOnClickListener {
            val pass = binding.etPassSecond.text.toString()
            presenterImpl.changeClicked(pass)
        }
    }

    override fun showMessage(messRes: Int) {
        val message = getString(messRes)
        Snackbar.make(binding.clRoot, message, Snackbar.LENGTH_LONG).config().show()
    }

    /**
     * Splits InnerConfirmationCodeData into the code type, a result callback and extra data. On a
     * result, the callback runs first and then this screen is popped from the navigation stack.
     */
    override fun navigateToConfirmationCode(innerData: InnerConfirmationCodeData) {
        val (type, listener, data) = innerData
        val conFrag = ConfirmationCodeFragment.newInstance(type, hasToolbarArrow = true, data = data)
        conFrag.setResultListener {
            listener(it)
            findNavController().popBackStack()
        }
        // The tag is what the back handler looks up. commitAllowingStateLoss lets this run even
        // after state is saved, at the cost of the change being lost on restore.
        childFragmentManager.beginTransaction()
            .add(R.id.fl_confirmation_container, conFrag, CONFIRMATION_TAG)
            .commitAllowingStateLoss()
    }

    private fun removeCodeFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .remove(fragment).commitAllowingStateLoss()
    }

    /**
     * True means the first password is accepted and its error is hidden. False sets the
     * description as the error text and shows it.
     */
    override fun firstPassDone(enabled: Boolean) {
        if(!enabled)
            binding.tilPassFirst.error = getString(viewModel?.firstDesc ?: -1)
        binding.tilPassFirst.isErrorEnabled = !enabled
    }

    /**
     * True gives a pear tint, hides the error and enables the button. False gives a red tint on
     * the toggle and error text, shows the error and disables the button.
     */
    override fun enableErrorSecondInput(enabled: Boolean) {
        if(!enabled)
            binding.tilPassSecond.error = getString(viewModel?.secondDesc ?: -1)

        val color = binding.tilPassSecond.colorStateList(
            if (enabled) R.color.pear else R.color.negative_red_100
        )
        binding.tilPassSecond.setPasswordVisibilityToggleTintList(color)
        binding.tilPassSecond.setErrorTextColor(color)
        binding.tilPassSecond.isErrorEnabled = !enabled

        binding.btnChange.enable(enabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the base's onCreate, which has the presenter build its view model for the
        // type, and before onViewCreated, so the presenter has the account and type before setInputs.
        setupArg()
        super.onCreate(savedInstanceState)
    }

    override fun enableBtn(enabled: Boolean) {
        binding.btnChange.enable(enabled)
    }

    /**
     * valueOf throws IllegalArgumentException unless typeName exactly matches a ChangePassType
     * constant name. The account number is set before the type.
     */
    private fun setupArg() {
        presenterImpl.setAccountNumber(args.accNumber)

        val type = ChangePassType.valueOf(args.typeName)
        presenterImpl.setFragmentType(type)
    }

    /**
     * Goes through the dispatcher, so if a confirmation fragment is still attached it is removed
     * instead of the screen closing.
     */
    override fun onPasswordChangeSuccess() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Pops the navigation stack directly, skipping the back callback and any attached confirmation
     * fragment.
     */
    override fun popBackStack() {
        findNavController().popBackStack()
    }

    override fun getLayoutId(): Int = R.layout.fg_password_reset

    companion object {
        const val CONFIRMATION_TAG = "pass_conf_tag"
    }
}
