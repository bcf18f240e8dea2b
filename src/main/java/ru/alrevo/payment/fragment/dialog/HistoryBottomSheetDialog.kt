/*
 * Shows an account's payment history in a Material bottom sheet, with deposit, withdrawal and
 * transfer actions shown or hidden by flags passed in the arguments. The fragment is injected from
 * the pay component in onCreate. It reads the account and screen name from arguments built by the
 * companion factories and hands them to the presenter. The presenter is attached only between
 * onStart and onStop and calls back through IPayHistoryFragment to toggle progress, fill or page
 * the list, or open other screens. Taps on action rows, the deposit button and history items go to
 * the presenter with an approximate on-screen point of the tapped view. The pay component is
 * destroyed on dismissal unless the dismissal comes from opening PayActivity.
 */
package ru.alrevo.payment.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.Serializable

import javax.inject.Inject

import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.DialogPayHistoryBinding
import ru.alrevo.common.injection.styledColor
import ru.alrevo.common.injection.components.safeStartActivity
import ru.alrevo.common.injection.views.enable
import ru.alrevo.common.injection.views.stringFrom
import ru.alrevo.common.log.Log
import ru.alrevo.common.utils.postUI
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.new_compose_screens.document_center.presentation.DocumentCenterActivity
import ru.alrevo.payment.activity.dialog.FragmentDismissListener
import ru.alrevo.payment.activity.main.PayActivity
import ru.alrevo.payment.adapter.HistoryRecyclerAdapter
import ru.alrevo.payment.adapter.HistoryScrollListener
import ru.alrevo.payment.common.dpToPx
import ru.alrevo.payment.model.view_model.HistoryItem
import ru.alrevo.payment.model.view_model.HistoryViewModel
import ru.alrevo.payment.mvp.dialogs.IPayHistoryFragment
import ru.alrevo.payment.mvp.dialogs.IPayHistoryFragmentPresenter
import ru.alrevo.uicomponents.BottomDialogBuilder
import ru.alrevo.uicore.NpaLayoutManager

/**
 * Acts as the MVP view for the history presenter, the page-request target for
 * HistoryScrollListener and the item-click target for HistoryRecyclerAdapter.
 */
class HistoryBottomSheetDialog : BottomSheetDialogFragment(),
    IPayHistoryFragment,
    HistoryScrollListener.ScrollListener,
    HistoryRecyclerAdapter.HistoryClickListener {

    @Inject
    lateinit var presenter: IPayHistoryFragmentPresenter

    /**
     * Reading the property while the field is null throws IllegalStateException, so every access,
     * including the ?. ones, needs the view to exist between onCreateView and onDestroyView.
     */
    private var binding: DialogPayHistoryBinding? = null
        get() = field
        ?: error("attempt to get binding before onCreateView or after onDestroyView")

    /**
     * Read in onDismiss: true means the shared pay component is torn down with this sheet, and
     * showPaymentActivity clears it so the component survives for PayActivity.
     */
    private var destroyComponent: Boolean = true

    /**
     * Stays null until the dialog's show listener runs, so expand or collapse requests made before
     * the sheet is shown do nothing.
     */
    private var behavior: BottomSheetBehavior<*>? = null
    private var dismissCallback: FragmentDismissListener? = null

    private var historyAdapter: HistoryRecyclerAdapter? = null
    private var scrollListener: HistoryScrollListener? = null

    /**
     * Tracks only what the header click last asked for, not the real sheet state, so after a drag
     * the next click can request the state the sheet is already in.
     */
    private var arrowState: HistoryArrowState = HistoryArrowState.CLOSED

    enum class HistoryArrowState { OPENED, CLOSED }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset on every creation so a fragment recreated after showPaymentActivity destroys the
        // component again by default.
        destroyComponent = true
        initComponent()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet frame exists only once the dialog is shown, so the behavior is looked up here
        // rather than when the dialog is built.
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from(bottomSheet!!)

            behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Swiping the sheet fully away dismisses the fragment, which runs onDismiss
                    // and its component cleanup.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN)
                        dismiss()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    if (isAdded) {
                        // Rotate the arrow according to the sheet position
                        animateBottomSheetArrow(slideOffset)
                    }
                }
            })
            // The sheet first opens collapsed at 300 dp, converted to pixels, and the header click
            // can expand it fully.
            behavior?.peekHeight = dpToPx(300)
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        return dialog
    }

    /**
     * Called from onSlide with the sheet's slide offset, so the arrow's rotation follows the drag
     * continuously; binding?.let does nothing further once the view is gone.
     */
    private fun animateBottomSheetArrow(slideOffset: Float) {
        binding?.let {
            it.ivHistoryArrow.rotation = slideOffset * 180
            it.ivHistoryArrow.rotation = slideOffset * -180
        }
    }

    /**
     * Order matters: the component is released first, then the host listener is told and dropped
     * so it is called at most once, and only then does the framework dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (destroyComponent) {
            ComponentHolder.destroyPayComponent()
        }
        dismissCallback?.fragmentDismiss()
        dismissCallback = null
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DialogPayHistoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Receive arguments
        arguments?.let { args ->


            if (args.containsKey(ACC_NUMBER)) {
                // newInstance always stores a non-null string under this key, and an empty value
                // skips both the presenter call and the subtitle.
                val accNumber = args.getString(ACC_NUMBER)!!
                if (accNumber.isNotEmpty()) {
                    presenter.setAccountNumberFromArg(accNumber)
                    val history_subtitle =
                        getString(R.string.payment_module_history_subtitle)
                    binding?.tvUserId?.text = String.format(history_subtitle, accNumber)
                }
            }

            // newInstanceWithAccount stores the Account here, so the presenter gets both its
            // number and the whole object; an object that is not an Account is silently ignored.
            if (args.containsKey(PayActivity.ACCOUNT)) {
                (args.getSerializable(PayActivity.ACCOUNT) as? Account)?.let { account ->
                    presenter.setAccountNumberFromArg(account.number)
                    presenter.setAccountFromArg(account)
                    val subTitle =
                        getString(R.string.payment_module_history_subtitle)
                    binding?.tvUserId?.text =
                        String.format(subTitle, account.number)
                }
            }


            // A missing value becomes an empty screen name rather than null.
            if (args.containsKey(SCREEN_NAME)) {
                presenter.setScreenNameFromArg(args.getString(SCREEN_NAME) ?: "")
            }
        }

        // Show history blocks
        binding?.clHistoryLabelContainer?.visibility = View.VISIBLE
        binding?.flHistoryHolder?.visibility = View.VISIBLE

        // Without the operations bundle, the action rows keep the visibility set in the layout;
        // with it, any flag missing from the bundle counts as false and hides its row.
        arguments?.let { args ->
            if (args.containsKey(PayActivity.ACCOUNT_OPERATIONS)) {
                val accountOperations: Bundle? = args.getBundle(PayActivity.ACCOUNT_OPERATIONS)
                binding?.btnDepositContainer?.visibility =
                    if (accountOperations != null
                        && accountOperations.getBoolean(PayActivity.IS_DEPOSIT_ENABLED, false)
                    )
                        View.VISIBLE
                    else
                        View.GONE

                // Each divider follows the same flag as its action row, so a hidden action leaves
                // no stray separator.
                val isWithdrawalAvailable = accountOperations != null
                        && accountOperations.getBoolean(PayActivity.IS_WITHDRAWAL_ENABLED, false)
                binding?.llActionWithdraw?.root?.visibility = when {
                    isWithdrawalAvailable -> View.VISIBLE
                    else -> View.GONE
                }

                binding?.withdrawalDivider?.visibility = when {
                    isWithdrawalAvailable -> View.VISIBLE
                    else -> View.GONE
                }

                val isTransferAvailable = accountOperations != null
                        && accountOperations.getBoolean(PayActivity.IS_TRANSFER_ENABLED, false)
                binding?.llActionBetween?.root?.visibility = when {
                    isTransferAvailable -> View.VISIBLE
                    else -> View.GONE
                }

                binding?.transferDivider?.visibility = when {
                    isTransferAvailable -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }

        initActions()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * View callbacks from the presenter can only arrive while the fragment is started, because it
     * is detached again in onStop.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        Log.d(this, "onStart")
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
        Log.d(this, "onStop")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements FragmentDismissListener is notified on dismiss; any other
        // host leaves the callback null.
        dismissCallback = context as? FragmentDismissListener
    }

    override fun onDetach() {
        super.onDetach()
        Log.d(this, "onDetach")
    }

    /**
     * Builds a fresh adapter and layout manager for each call, replacing any list already shown.
     */
    override fun setUpViewModel(viewModel: HistoryViewModel) {
        historyAdapter = HistoryRecyclerAdapter(this)
        val layoutManager = NpaLayoutManager(requireContext())
        binding?.rvHistory?.layoutManager = layoutManager
        // Paging is enabled only when the first page has at least 10 items: with 9 items no scroll
        // listener is added and no footer is shown.
        if (viewModel.items.size >= 10) {
            scrollListener = HistoryScrollListener(layoutManager, this)
            binding?.rvHistory?.addOnScrollListener(scrollListener!!)

            // additional code to add or remove footer for scroll recycler list
            historyAdapter?.hasFooter = true
        }

        // hasFooter is set before the items so the first bind already includes the footer row.
        historyAdapter?.setListItems(viewModel.items)
        binding?.rvHistory?.adapter = historyAdapter
    }


    /**
     * Each loop pass wires one action row; RECHARGE is 2, outside the 0 until 2 range, and is
     * wired separately through the deposit button.
     */
    private fun initActions() {
        for (index in 0 until 2) {
            when (index) {
                TAKE_OFF -> {
                    val ivIcon =
                        binding!!.llActionWithdraw.root.findViewById<ImageView>(R.id.iv_action_icon)
                    val tvTextLabel =
                        binding!!.llActionWithdraw.root.findViewById<TextView>(R.id.tv_label)
                    ivIcon.setImageResource(R.drawable.big_sendmoney)
                    tvTextLabel.text =
                        tvTextLabel.stringFrom(R.string.account_withdraw)
                    binding!!.llActionWithdraw.root.setOnClickListener {
                        presenter.actionClick(
                            TAKE_OFF,
                            getViewCoordinate(binding!!.llActionWithdraw.root)
                        )
                    }
                }

                EXCHANGE -> {
                    val ivIcon =
                        binding!!.llActionBetween.root.findViewById<ImageView>(R.id.iv_action_icon)
                    val tvTextLabel =
                        binding!!.llActionBetween.root.findViewById<TextView>(R.id.tv_label)
                    ivIcon.setImageResource(R.drawable.big_between_accounts)
                    tvTextLabel.text =
                        tvTextLabel.stringFrom(R.string.account_transfer)
                    binding!!.llActionBetween.root.setOnClickListener {
                        presenter.actionClick(
                            EXCHANGE,
                            getViewCoordinate(binding!!.llActionBetween.root)
                        )
                    }
                }
            }
        }

        // Every action click sends its id and the tapped view's point to the presenter, which
        // decides what to open.
        binding!!.btnDepositList.setOnClickListener {
            presenter.actionClick(RECHARGE, getViewCoordinate(binding!!.btnDepositList))
        }


        // Expand and collapse bottom sheet
        binding?.clHistoryLabelContainer?.setOnClickListener {
            // Each click flips the stored arrow state and asks the behavior for the matching
            // expanded or collapsed state.
            when (arrowState) {
                HistoryArrowState.CLOSED -> {
                    arrowState = HistoryArrowState.OPENED
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }

                HistoryArrowState.OPENED -> {
                    arrowState = HistoryArrowState.CLOSED
                    behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }

    /**
     * Returns a point used as the origin of the next screen: x is the view's horizontal centre
     * taken from its right edge relative to its parent, e.g. right 300 and width 200 give 200,
     * while y is its top on screen.
     */
    private fun getViewCoordinate(child: View): Pair<Int, Int> {
        val x = child.right - child.width / 2
        val location = IntArray(2)
        child.requestLayout()
        child.getLocationOnScreen(location)
        var y = location[1]
        // A view that is not laid out or sits above the screen reports y 0 or less, so the middle
        // of the sheet's height is used instead.
        if (y <= 0) y = binding!!.llBottomSheet.height / 2
        return Pair(x, y)
    }

    private fun initComponent() {
        ComponentHolder.getPayComponent().inject(this)
    }

    override fun hideHistoryProgress() {
        binding?.pbHistory?.isVisible = false
        binding?.tvEmptyHistory?.isVisible = false
        binding?.rvHistory?.isVisible = true
    }

    override fun showHistoryProgress() {
        // mutate keeps the tint from spreading to other views sharing the same drawable state; the
        // fallback -0x1 is the colour int for opaque white when no context is attached.
        val progressDrawable = binding?.pbHistory?.indeterminateDrawable?.mutate()

        progressDrawable?.setColorFilter(
            context?.styledColor(R.attr.colorPrimary) ?: - 0x1,
            PorterDuff.Mode.SRC_IN
        )

        binding?.pbHistory?.indeterminateDrawable = progressDrawable

        binding?.pbHistory?.isVisible = true
        binding?.rvHistory?.visibility = View.INVISIBLE
    }

    override fun showRechargeProgress() {
        // The deposit button is disabled and blanked while its spinner runs, and
        // hideRechargeProgress restores its title text and enables it again.
        binding?.btnDepositList?.enable(false)
        binding?.btnDepositList?.text = ""

        val progressDrawable = binding?.pbActionItem?.indeterminateDrawable?.mutate()
        progressDrawable?.setColorFilter(
            context?.styledColor(R.attr.colorOnSurface) ?: - 0x1,
            PorterDuff.Mode.SRC_IN
        )

        binding?.pbActionItem?.indeterminateDrawable = progressDrawable
        binding?.pbActionItem?.isVisible = true
    }

    override fun hideRechargeProgress() {

        binding?.pbActionItem?.isVisible = false

        binding?.btnDepositList?.text =
            resources.getString(R.string.payment_module_history_add_money_button_title)

        binding?.btnDepositList?.enable(true)
    }

    /**
     * The secondary button has no click handler and only closes the prompt, while the primary one
     * closes this sheet and then opens the document centre.
     */
    override fun showVerificationDialog() {
        BottomDialogBuilder.build(requireContext()) {
            imageResource = R.drawable.ic_resizer
            title = getString(R.string.payment_module_hint_dialog_title)
            subTitle = getString(R.string.payment_module_hint_dialog_text)
            button {
                isPrimary = false
                buttonText = getString(R.string.payment_module_hint_dialog_later_button_text)
            }
            button {
                isPrimary = true
                buttonText = getString(R.string.payment_module_hint_dialog_continue_button_text)
                clickHandler = {
                    this@HistoryBottomSheetDialog.dismiss()
                    navigateToUploadDocuments()
                }
            }
        }
    }

    override fun showPaymentActivity(
        coordinate: Pair<Int, Int>,
        accNumber: String?,
        account: Account?
    ) {
        // Must be set before the deferred dismiss runs so that onDismiss keeps the pay component
        // alive for PayActivity.
        destroyComponent = false
        postUI(10) { dismiss() }

        val payActivityIntent = Intent(context, PayActivity::class.java).apply {
            // The coordinate Pair goes into the intent as a Serializable extra; the account number
            // and Account extras are added only when they are non-null.
            putExtra(PayActivity.START_NEW_PAYMENT, coordinate)
            accNumber?.let { acc ->
                putExtra(PayActivity.DESTINATION_ACCOUNT_NAME, acc)
            }
            account?.let { account ->
                putExtra(PayActivity.ACCOUNT, account)
            }

        }

        context?.safeStartActivity(payActivityIntent)
    }

    override fun showEmptyHistoryMessage() {

        binding?.pbHistory?.isVisible = false
        binding?.tvEmptyHistory?.isVisible = true
    }

    /**
     * Forwards the page number that HistoryScrollListener asks for to the presenter, which answers
     * through moreItemsLoaded or removeScrollListener.
     */
    override fun onLoadMore(page: Int) {
        presenter.onLoadMore(page)
    }

    /**
     * The view model carries the full accumulated list, so the adapter's items are replaced rather
     * than appended.
     */
    override fun moreItemsLoaded(viewModel: HistoryViewModel) {
        historyAdapter?.setListItems(viewModel.items)
    }

    /**
     * Relies on the listener created in setUpViewModel, which exists only when the first page had
     * at least 10 items; the footer is dropped at the same time.
     */
    override fun removeScrollListener() {
        binding?.rvHistory?.removeOnScrollListener(scrollListener!!)
        historyAdapter?.hasFooter = false
    }

    override fun onHistoryItemClick(item: HistoryItem, coordinate: Pair<Int, Int>) {
        presenter.historyItemClick(item, coordinate)
    }



    private fun navigateToUploadDocuments(){
        val intent = Intent(context, DocumentCenterActivity::class.java)
        startActivity(intent)
    }

    companion object {
        /**
         * Argument keys used only inside this fragment; the account and operations keys come from
         * PayActivity.
         */
        private const val ACC_NUMBER: String = "acc_number_"
        private const val SCREEN_NAME: String = "screen_name"
        /**
         * Action ids shared with the presenter through actionClick: 0 is withdrawal, 1 is transfer
         * and 2 is deposit.
         */
        const val TAKE_OFF = 0
        const val EXCHANGE = 1
        const val RECHARGE = 2

        /**
         * Builds the sheet from a bare account number, which onViewCreated reads back under
         * ACC_NUMBER.
         */
        @JvmStatic
        fun newInstance(accNumber: String, screenName: String, accountOperations: Bundle? = null) =
            HistoryBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putString(ACC_NUMBER, accNumber)
                    putString(SCREEN_NAME, screenName)
                    accountOperations?.let { bundle -> putBundle(PayActivity.ACCOUNT_OPERATIONS, bundle) }
                }
            }

        /**
         * Builds the sheet from a whole Account stored as Serializable, so the presenter also
         * receives the account object and not only its number.
         */
        @JvmStatic
        fun newInstanceWithAccount(
            accNumber: Account,
            screenName: String,
            accountOperations: Bundle? = null
        ) =
            HistoryBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(PayActivity.ACCOUNT, accNumber as Serializable)
                    putString(SCREEN_NAME, screenName)
                    accountOperations?.let { bundle -> putBundle(PayActivity.ACCOUNT_OPERATIONS, bundle) }
                }
            }
    }
}
