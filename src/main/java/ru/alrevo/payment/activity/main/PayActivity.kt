/*
 * Runs the payment screen as a view that a presenter drives. It injects itself from a shared
 * payment component and picks history or new-payment mode from intent extras. It then hands the
 * presenter a map of start data. The presenter calls back to show progress, the horizontal
 * payment-type list and fragments in one container, each put on the back stack. Back presses go to
 * the presenter with the current fragment's class name, and it answers with handleBackPressed,
 * showAlert or closeView.
 */
package ru.alrevo.payment.activity.main

import android.content.Intent
import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionInflater
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.ActivityPaymentBinding
import ru.alrevo.common.BaseActivity
import ru.alrevo.common.injection.components.closeKeyboard
import ru.alrevo.common.log.Log
import ru.alrevo.di.payment.PaymentComponent
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.payment.activity.webview.WebViewActivity
import ru.alrevo.payment.adapter.PaymentTypeAdapter
import ru.alrevo.payment.common.SharedElements
import ru.alrevo.payment.fragment.AddCardFragment
import ru.alrevo.payment.fragment.CardsListFragment
import ru.alrevo.payment.fragment.DocUploadFragment
import ru.alrevo.payment.model.view_model.RecyclerViewModel
import ru.alrevo.payment.mvp.activity.IPayActivity
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter

/**Class implement start payment logic
 * if new data-> calculate data
 * if item choose->show document process or use it's data to calculate*/
class PayActivity : BaseActivity<ActivityPaymentBinding>(), IPayActivity, TypesClickListener {

    companion object {
        const val ACCOUNT = "account"
        const val AMOUNT = "amount"
        const val DESTINATION_ACCOUNT_NAME = "destination_account_name"
        const val START_NEW_PAYMENT = "start_new_payment"
        const val PAYMENT_SYSTEM = "payment_system"
        const val IS_DEPOSIT_ENABLED = "is_deposit_enabled"
        const val IS_TRANSFER_ENABLED = "is_transfer_enabled"
        const val IS_WITHDRAWAL_ENABLED = "is_withdrawal_enabled"
        const val PAY_ACTIVITY_REQUEST = 7774
        const val SCREEN_NAME = "screen_name"
        const val ACCOUNT_OPERATIONS = "account_operations"
        const val SHOW_HISTORY_ORDER = "show_history_order"
        const val HISTORY_ITEM_COORDINATE = "history_item_coordinate"
        const val TRANSFER_TYPE = "transfer_type"

        /**
         * Request code for WebViewActivity; onActivityResult closes this screen when a result
         * arrives with this code.
         */
        const val REQUEST_SCAN = 74
        const val REQUEST_WEB_VIEW = 1411
        const val WEB_VIEW_URL_PATH = "web_view_url_path"

        /**
         * Duration in milliseconds of the shared-element move transition built in transition().
         */
        const val MOVE_DEFAULT_TIME = 300L
    }

    @Inject
    lateinit var presenter: IPayActivityPresenter

    @Inject
    protected lateinit var sdk: AlrevoSdk

    /**
     * True in new-payment mode and false in history mode, as set in onCreate.
     */
    private var needDestroyComponent = false

    /**
     * No toolbar is given to the base class; the pay toolbar inside the app bar binding is shown
     * and hidden directly by showToolbar and hideToolbar.
     */
    override val toolbar: Toolbar?
        get() = null

    private lateinit var typesAdapter: PaymentTypeAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_payment
    }

    override fun getBinding(inflater: LayoutInflater): ActivityPaymentBinding = ActivityPaymentBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because the theme below is read from the injected sdk.
        initComponent()

        // A theme value of -1 means none is configured, so the activity keeps its declared theme;
        // setTheme has to run before super.onCreate to affect the inflated views.
        if (sdk.appConfig.theme != -1)
            setTheme(sdk.appConfig.theme)

        super.onCreate(savedInstanceState)

        // History mode needs both extras and hides the whole app bar; new-payment mode shows the
        // toolbar and the type list.
        if (intent.hasExtra(SHOW_HISTORY_ORDER) && intent.hasExtra(HISTORY_ITEM_COORDINATE)) {
            needDestroyComponent = false
            binding.appBarLayout.root.visibility = View.GONE
            this.attachPresenter()
        } else if (intent.hasExtra(START_NEW_PAYMENT)) {
            needDestroyComponent = true
            showToolbar()
            binding.appBarLayout.rvPaymentTypes.visibility = View.VISIBLE
            this.attachPresenter()
        } else
            throw IllegalStateException("Coordinate must by initialized")
    }

    override fun scanCard(locale: String) {
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Any touch-down closes the keyboard, and the event is still passed on, so the touched
        // view still gets it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            this.closeKeyboard()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun attachPresenter() {
        // Checks the same conditions in the same order as onCreate, so when called from there
        // exactly one branch runs.
        when {
            intent.hasExtra(SHOW_HISTORY_ORDER) && intent.hasExtra(HISTORY_ITEM_COORDINATE) ->
                presenter.attachView(this, mapOf(SHOW_HISTORY_ORDER to true))
            intent.hasExtra(START_NEW_PAYMENT) -> {
                if (intent.hasExtra(ACCOUNT)) {
                    // The account extra is read without a type; if it is an Account, its number
                    // becomes DESTINATION_ACCOUNT_NAME, otherwise that entry is an empty string
                    // while ACCOUNT still holds the raw value.
                    val account = intent.extras?.get(ACCOUNT) ?: ""
                    val data = (account as? Account)?.number ?: ""
                    presenter.attachView(this, mapOf(ACCOUNT to account, DESTINATION_ACCOUNT_NAME to data))
                } else if (intent.hasExtra(DESTINATION_ACCOUNT_NAME)) {
                    presenter.attachView(
                        this,
                        mapOf(
                            DESTINATION_ACCOUNT_NAME to (intent.getStringExtra(DESTINATION_ACCOUNT_NAME) ?: "")
                        )
                    )
                } else
                    presenter.attachView(this)
            }
        }
    }

    override fun initPaymentTypesRecyclerView(viewModel: ArrayList<RecyclerViewModel>) {
        // A new adapter is built on every call, with this activity as the click listener that
        // forwards to the presenter.
        typesAdapter =
            PaymentTypeAdapter(
                viewModel,
                this
            )
        binding.appBarLayout.rvPaymentTypes.layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        binding.appBarLayout.rvPaymentTypes.apply {
            adapter = typesAdapter
        }
    }

    private fun initFragment(fragment: Fragment) {
        // The presenter maps the class's simple name to an id whose fragmentName becomes both the
        // tag and the back stack entry name, so several fragment classes can share one tag.
        val tag = presenter.getFragmentTag(fragment.javaClass.simpleName)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_fragment_container, fragment, tag.fragmentName)
            .addToBackStack(tag.fragmentName)
            .commitAllowingStateLoss()
    }

    private fun initFragmentWithTransition(
        fragment: Fragment
    ) {

        // Unlike initFragment, the tag here is the raw class simple name, not the presenter's
        // mapped id.
        val tag = fragment.javaClass.simpleName
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fl_fragment_container)

        supportFragmentManager
            .beginTransaction()
            .apply {
                // The enter transition is set on the incoming fragment before the commit so the
                // shared views animate into it.
                fragment.sharedElementEnterTransition = transition()

                // Shared elements and replace are used only when a fragment is present and not
                // being removed; otherwise the new fragment is added with no shared views.
                if (currentFragment != null && !currentFragment.isRemoving) {
                    addSharedElements(this, currentFragment)
                    replace(R.id.fl_fragment_container, fragment, tag)
                } else {
                    add(R.id.fl_fragment_container, fragment, tag)
                }
                addToBackStack(tag)
                commitAllowingStateLoss()
            }
    }

    private fun addSharedElements(transaction: FragmentTransaction, currentFragment: Fragment) {
        // The outgoing fragment's type picks which of its views map to the CARD, TOOLBAR and
        // BUTTON shared names; for any other fragment type, none are added.
        when (currentFragment) {
            is CardsListFragment -> {
                transaction.addSharedElement(
                    binding.flFragmentContainer.findViewById(R.id.cv_pager_item_empty),
                    SharedElements.CARD
                )
                transaction.addSharedElement(
                    binding.flFragmentContainer.findViewById(R.id.app_bar_cards_list),
                    SharedElements.TOOLBAR
                )
                transaction.addSharedElement(
                    binding.flFragmentContainer.findViewById(R.id.btn_deposit_list),
                    SharedElements.BUTTON
                )
            }
            is AddCardFragment -> {
                transaction.addSharedElement(
                    binding.flFragmentContainer.findViewById(R.id.cv_card),
                    SharedElements.CARD
                )
                transaction.addSharedElement(
                    binding.flFragmentContainer.findViewById(R.id.app_bar_add_card),
                    SharedElements.TOOLBAR
                )
                transaction.addSharedElement(
                    binding.flFragmentContainer.findViewById(R.id.btn_deposit_new_card),
                    SharedElements.BUTTON
                )
            }
        }
    }


    private fun transition(): Transition {
        // A single move transition that lasts MOVE_DEFAULT_TIME, 300 ms.
        return TransitionSet().apply {
            addTransition(TransitionInflater.from(this@PayActivity).inflateTransition(android.R.transition.move))
            duration = MOVE_DEFAULT_TIME
        }
    }

    override fun showProgress() {
        // Animates the swap so the progress bar and the fragment container are never visible
        // together.
        TransitionManager.beginDelayedTransition(binding.clActivityContainer)
        binding.pbPayActivity.visibility = View.VISIBLE
        binding.flFragmentContainer.visibility = View.GONE
    }

    override fun hideProgress() {
        TransitionManager.beginDelayedTransition(binding.clActivityContainer)
        binding.pbPayActivity.visibility = View.GONE
        binding.flFragmentContainer.visibility = View.VISIBLE
    }

    private fun initComponent() {
        // The component is taken from ComponentHolder, so it can outlive this activity; closeView
        // decides whether to destroy it.
        val payComponent: PaymentComponent = ComponentHolder.payComponent
        payComponent.inject(this)
        Log.d("PayActivity", "component created - " + payComponent)
    }

    override fun setToolbarTitle(title: String) {
        //nothing to do
    }

    override fun setToolbarVisibility(isVisible: Boolean) {
        //nothing to do
    }

    override fun onBackPressed() {
        // With no fragment in the container, the activity finishes; otherwise the presenter
        // decides, using the fragment's class simple name.
        val fragment = this.getCurrentFragment()
        val tag = fragment?.javaClass?.simpleName

        if (tag == null)
            finish()
        else
            presenter.onBackPressed(tag)
    }

    override fun handleBackPressed() {
        // The presenter's route to the default back behaviour, which pops the back stack or
        // finishes.
        super.onBackPressed()
    }

    private fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.fl_fragment_container)
    }

    override fun typeClick(model: RecyclerViewModel) {
        presenter.typeClicked(model)
    }

    override fun updatePaymentTypeList(types: ArrayList<RecyclerViewModel>) {
        // The adapter exists only after the presenter has called initPaymentTypesRecyclerView;
        // earlier updates are ignored.
        if (::typesAdapter.isInitialized)
            typesAdapter.updateList(types)
    }

    override fun hideToolbar() {
        binding.appBarLayout.payToolbar.visibility = View.GONE
    }

    override fun showToolbar() {
        binding.appBarLayout.payToolbar.visibility = View.VISIBLE
        binding.appBarLayout.payToolbar.setNavigationIcon(ru.alrevo.accountComponent.R.drawable.ic_arrow_back)
        // The navigation icon goes through onBackPressed, so it follows the same presenter routing
        // as the system back button.
        binding.appBarLayout.payToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun showCardsListFragment(animate: Boolean) {
        TransitionManager.beginDelayedTransition(binding.clActivityContainer)
        // Hides the type list and empties it before showing the cards list.
        binding.appBarLayout.rvPaymentTypes.visibility = View.GONE
        this.updatePaymentTypeList(ArrayList())
        if (animate)
            this.initFragmentWithTransition(
                CardsListFragment.newInstance()
            )
        else
            this.initFragment(
                CardsListFragment.newInstance()
            )
    }

    override fun showCalculationFragment(calcFragment: Fragment) {
        // The calculation screen brings the type list back and is always shown without a
        // shared-element transition.
        binding.appBarLayout.rvPaymentTypes.visibility = View.VISIBLE
        this.initFragment(calcFragment)
    }

    override fun showAddCardFragment(enableSharedViews: Boolean) {
        // Progress is hidden first so the container holding the new fragment is visible.
        hideProgress()
        if (enableSharedViews)
            this.initFragmentWithTransition(AddCardFragment.newInstance())
        else
            this.initFragment(AddCardFragment.newInstance())
        binding.appBarLayout.rvPaymentTypes.visibility = View.GONE
        this.updatePaymentTypeList(ArrayList())
    }

    override fun showDocUploadFragment(animate: Boolean, isHistory: Boolean, isGooglePay: Boolean) {
        // The type list is hidden and emptied while documents are uploaded; isHistory is passed on
        // as isDetailActivityCall.
        binding.appBarLayout.rvPaymentTypes.visibility = View.GONE
        this.updatePaymentTypeList(ArrayList())
        if (animate)
            this.initFragmentWithTransition(
                DocUploadFragment.newInstance(
                    isDetailActivityCall = isHistory,
                    isGooglePay = isGooglePay
                )
            )
        else
            this.initFragment(
                DocUploadFragment.newInstance(
                    isDetailActivityCall = isHistory,
                    isGooglePay = isGooglePay
                )
            )
    }

    override fun closeView() {
        // Detaches the presenter before finishing; the shared component is destroyed only outside
        // history mode, so history mode leaves it in ComponentHolder.
        presenter.detachView()
        if (!intent.hasExtra(SHOW_HISTORY_ORDER)) {
            ComponentHolder.destroyPayComponent()
            Log.d("PayActivity", "component destroyed")
        }
        finish()
    }

    override fun startWebViewActivity() {
        val intent = Intent(this, WebViewActivity::class.java)
        // Copies every extra of this activity's intent to the web view screen.
        intent.putExtras(this.intent)
        startActivityForResult(intent, REQUEST_WEB_VIEW)
    }

    override fun showAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.payment_method_bank_card_back_alert_title)
        builder.setMessage(R.string.payment_method_bank_card_back_alert_message)
        // Only the positive button tells the presenter the user confirmed leaving; cancel just
        // dismisses.
        builder.setPositiveButton(R.string.alrevo_sdk_quit) { dialog, _ ->
            dialog.dismiss()
            presenter.addNewCardBackPressedConfirmed()
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result from the web view, whatever its result code, closes this screen.
        if (requestCode == REQUEST_WEB_VIEW) {
            closeView()
        }
    }
}
