/*
 * Shows the details of one payment: its order number, amount, status and transfer type, in an
 * inflated layout that also holds a Compose view. In onViewCreated, dependencies are injected, the
 * close icon is set if the arguments ask for it, and the presenter is attached; the presenter then
 * passes a view model to setUploadViewModel. A null view model finishes the host activity;
 * otherwise initFields fills the labels, the toolbar title and the visibility of the Compose view.
 * The binding is valid only between onCreateView and onDestroyView, and the presenter is detached
 * in onDestroy.
 */
package ru.alrevo.payment.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.alrevo.AlrevoSdk
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgPayHistoryItemBinding
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.money_transaction_form.uicore.TransferExecutionInfo
import ru.alrevo.payment.model.PayModelManagerImpl
import ru.alrevo.payment.model.view_model.DocUploadViewModel
import ru.alrevo.payment.model.view_model.HistoryStatus
import ru.alrevo.payment.mvp.IDocUploadFragment
import ru.alrevo.payment.mvp.IDocUploadFragmentPresenter
import javax.inject.Inject

class DocUploadFragment : ToolbarFragment(), IDocUploadFragment {

    companion object {

        private const val SHOW_ONLY_ONE_FRAGMENT: String = "is_detail_activity"

        private const val SHOW_AFTER_GOOGLE_PAY: String = "is_google_pay"

        fun newInstance(
            isDetailActivityCall: Boolean,
            isGooglePay: Boolean
        ): DocUploadFragment {
            val docUploadFragment = DocUploadFragment()
            val args = Bundle()
            args.putBoolean(SHOW_ONLY_ONE_FRAGMENT, isDetailActivityCall)
            args.putBoolean(SHOW_AFTER_GOOGLE_PAY, isGooglePay)
            docUploadFragment.arguments = args
            return docUploadFragment
        }
    }

    /**
     * Backing field for binding; it is null outside the view lifecycle.
     */
    private var _binding: FgPayHistoryItemBinding? = null

    @Inject
    lateinit var presenter: IDocUploadFragmentPresenter

    @Inject
    lateinit var sdk: AlrevoSdk

    private var docDisposable: Disposable = Disposables.disposed()

    /**
     * Throws instead of returning null, so any use before onCreateView or after onDestroyView
     * fails at once.
     */
    val binding: FgPayHistoryItemBinding
        get() = _binding
            ?: throw IllegalStateException("attempt to get binding before onCreateView or after onDestroyView")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FgPayHistoryItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come before attachView, since presenter is lateinit and reading it
        // uninjected throws.
        initComponent()
        super.onViewCreated(view, savedInstanceState)
        checkCurrentActivity()
        presenter.attachView(this)
        binding.composeView.setContent {
            TransferExecutionInfo()
        }
    }

    private fun checkCurrentActivity() {
        // Missing arguments count as false, which keeps the default navigation icon.
        val isDetailActivityCall = arguments?.getBoolean(SHOW_ONLY_ONE_FRAGMENT) ?: false
        if (isDetailActivityCall) {
            setNavigationDrawable(R.drawable.ic_close_24dp)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onDestroy() {
        docDisposable.safeDispose()
        // Guards the case where the fragment is destroyed before onViewCreated injected the
        // presenter.
        if (this::presenter.isInitialized) {
            presenter.detachView()
        }
        super.onDestroy()
    }

    private fun initComponent() {
        ComponentHolder.getPayComponent().inject(this)
    }

    override fun setUploadViewModel(viewModel: DocUploadViewModel?) {
        val text: String
        if (viewModel == null) {
            // Returns early so initFields never receives a null model.
            requireActivity().finish()
            return
        } else {
            // Any status other than these three, for example CREATED, gives an empty status text.
            text = when (viewModel.status) {
                HistoryStatus.PLACED -> resources.getString(R.string.payment_module_state_state_info_label_payment_status_placed)
                HistoryStatus.DECLINED -> resources.getString(R.string.payment_module_state_state_info_label_payment_status_declined)
                HistoryStatus.ACHIEVED -> resources.getString(R.string.payment_module_state_state_info_label_payment_status_achieved)
                else -> ""
            }
        }
        initFields(viewModel, text)
    }

    private fun initFields(viewModel: DocUploadViewModel, currentStatus: String) {
        // The format string takes the order number and then the status text; for DEPOSIT with
        // PLACED, both fill the deposit label.
        val txt =
            String.format(getString(getTitleByTransferType(viewModel.transferType)), viewModel.orderNumber, currentStatus)
        binding.tvOrderNumber.text = txt
        binding.tvOrderAmount.setText(viewModel.amount, viewModel.currencyLabel)
        binding.tvAmountTitle.text =
            String.format(getString(R.string.payment_module_payment_method_selection_amount))
        // Under a right-to-left layout, the amount and its title are aligned to END, otherwise to
        // START.
        if (this.requireContext().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.tvOrderAmount.gravity = Gravity.END
            binding.tvAmountTitle.gravity = Gravity.END
        } else {
            binding.tvOrderAmount.gravity = Gravity.START
            binding.tvAmountTitle.gravity = Gravity.START
        }
        // Any type other than DEPOSIT or WITHDRAWAL, TRANSFER included, gets the transfer toolbar
        // title.
        binding.payToolbarUploadDocs.setTitle(
            when (viewModel.transferType) {
                PayModelManagerImpl.DEPOSIT -> {
                    R.string.payment_module_transaction_info_toolar_title_deposit
                }

                PayModelManagerImpl.WITHDRAWAL -> {
                    R.string.payment_module_transaction_info_toolar_title_withdraw
                }

                else -> R.string.payment_module_transaction_info_toolar_title_transfer
            }
        )
        // The Compose view is visible only for DEPOSIT with status PLACED, CREATED or
        // IN_PROCESSING; for example, DEPOSIT with DECLINED or WITHDRAWAL with PLACED hides it.
        val isHiddenComposeView =
            viewModel.transferType != PayModelManagerImpl.DEPOSIT || viewModel.status !in listOf(
                HistoryStatus.PLACED,
                HistoryStatus.CREATED,
                HistoryStatus.IN_PROCESSING
            )
        binding.composeView.visibility = if (isHiddenComposeView) View.GONE else View.VISIBLE
    }

    /**
     * Any type other than DEPOSIT or TRANSFER falls to the withdraw label.
     */
    private fun getTitleByTransferType(transferType: String) =
        when (transferType) {
            PayModelManagerImpl.DEPOSIT -> {
                R.string.payment_module_state_state_info_label_deposit
            }

            PayModelManagerImpl.TRANSFER -> {
                R.string.payment_module_state_state_info_label_transfer
            }

            else -> R.string.payment_module_state_state_info_label_withdraw
        }

    /**
     * Reads the binding, so it is usable only while the view exists.
     */
    override fun initFragmentToolbar(): Toolbar {
        return binding.payToolbarUploadDocs
    }

}
