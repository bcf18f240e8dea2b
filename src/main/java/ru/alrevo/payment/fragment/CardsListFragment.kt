/*
 * Shows a presenter-driven screen of saved bank cards in a swipeable pager, with account and
 * amount fields and a deposit button. onCreateView injects the presenter, inflates the binding and
 * names the shared-element views, and onViewCreated postpones the enter transition. The presenter
 * is attached in onStart and detached in onStop, and it pushes data through applyViewModel, which
 * builds the pager, fills the fields, wires the listeners, names the shared card view and then
 * resumes the transition. The selected page sets currentCard, which the confirmation dialogs hand
 * back to the presenter.
 */
package ru.alrevo.payment.fragment

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager

import javax.inject.Inject

import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgPayCardsListBinding
import ru.alrevo.payment.adapter.CardPagerAdapter
import ru.alrevo.payment.adapter.ShadowTransformer
import ru.alrevo.payment.common.SharedElements
import ru.alrevo.payment.model.network.response.card.Card
import ru.alrevo.payment.model.view_model.CardListState
import ru.alrevo.payment.model.view_model.CardsListFields
import ru.alrevo.payment.model.view_model.CardsListViewModel
import ru.alrevo.payment.mvp.ICardsListFragment
import ru.alrevo.payment.mvp.ICardsListFragmentPresenter

/**
 * Also acts as the pager adapter's listener, so new-card and delete-card clicks from pager items
 * arrive here.
 */
class CardsListFragment : ToolbarFragment(), ICardsListFragment,
    CardPagerAdapter.CardsPagerListener {

    /* Need Init, DI initialization this fragment like field Injection */
    @Inject
    lateinit var presenter: ICardsListFragmentPresenter
    /**
     * Replaced on every applyViewModel call, and reading it before the first call throws.
     */
    private lateinit var viewPagerAdapter: CardPagerAdapter
    /**
     * Recreated with each new adapter, because it is built from both the pager and that adapter.
     */
    private var mCardShadowTransformer: ShadowTransformer? = null

    private var _binding: FgPayCardsListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, when the backing field is non-null; any
     * other access throws.
     */
    val binding: FgPayCardsListBinding get() = _binding ?: throw IllegalStateException("attempt to get binding before onCreateView or after onDestroyView")

    /**
     * Read by the continue and Visa dialogs. initViewPager sets it, and so does selecting any page
     * except the last.
     */
    private lateinit var currentCard: Card

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Injection runs first, so the presenter exists before onStart attaches it.
        initComponent()
        _binding = FgPayCardsListBinding.inflate(inflater, container, false)
        // The SharedElements names pair these views with views on other screens during fragment
        // transitions.
        ViewCompat.setTransitionName(binding.viewPagerHolder.btnDepositList, SharedElements.BUTTON)
        ViewCompat.setTransitionName(binding.appBarCardsList, SharedElements.TOOLBAR)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition waits until applyViewModel has built the pager and named the shared
        // card view.
        postponeEnterTransition()
        // Clipping is turned off so that scaled neighbouring cards and their shadows are not cut
        // at the container edges.
        binding.viewPagerHolder.clViewPagerHolder.clipChildren = false
        binding.viewPagerHolder.clViewPagerHolder.clipToPadding = false
        binding.viewPagerHolder.vpListCards.clipChildren = false
        binding.viewPagerHolder.vpListCards.clipToPadding = false
    }

    override fun initFragmentToolbar(): Toolbar = binding.payToolbarCardList

    private fun initComponent() = ComponentHolder.payComponent.inject(this)

    override fun onStart() {
        super.onStart()
        // Paired with detachView in onStop, so the presenter drives this view only while the
        // fragment is started.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun applyViewModel(viewModel: CardsListViewModel) {
        initViewPager(viewModel.list)
        initTextFields(viewModel.fields)
        addListeners()
        // The shared CARD name goes on the empty placeholder item unless a new card was added;
        // then it goes on a filled card item. If findViewById finds no view, the let is skipped.
        when(presenter.getListState()){
            CardListState.FIRST_START->{
                binding.viewPagerHolder.root.findViewById<CardView>(R.id.cv_pager_item_empty)
                    ?.let { card-> ViewCompat.setTransitionName(card, SharedElements.CARD) }
            }
            CardListState.NEW_CARD_NOT_ADDED->{
                binding.viewPagerHolder.root.findViewById<CardView>(R.id.cv_pager_item_empty)
                    ?.let { card-> ViewCompat.setTransitionName(card, SharedElements.CARD) }
            }
            CardListState.NEW_CARD_ADDED->{
                binding.viewPagerHolder.root.findViewById<CardView>(R.id.cv_pager_item)
                    ?.let { card-> ViewCompat.setTransitionName(card, SharedElements.CARD) }
            }
        }
        // Resumed only after the shared card view has its transition name.
        startPostponedEnterTransition()
    }

    override fun showProgress() {
        // Animates the swap between the pager container and the progress bar.
        TransitionManager.beginDelayedTransition(binding.clRoot)
        binding.viewPagerHolder.clViewPagerHolder.visibility = View.GONE
        binding.pbCardList.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        TransitionManager.beginDelayedTransition(binding.clRoot)
        binding.viewPagerHolder.clViewPagerHolder.visibility = View.VISIBLE
        binding.pbCardList.visibility = View.GONE
    }

    private fun addListeners() {
        binding.viewPagerHolder.vpListCards.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The last page holds no card. With 2 cards the indicator shows 3 pages, and
                // selecting position 2 disables deposit but leaves currentCard unchanged.
                if (position == viewPagerAdapter.count - 1) {
                    binding.viewPagerHolder.btnDepositList.isEnabled = false
                    return
                }
                // Every other position maps to a card, which the dialogs will use.
                currentCard = viewPagerAdapter.getItemByPosition(position)
                binding.viewPagerHolder.btnDepositList.isEnabled = true
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })
        // Deposit goes through a confirmation dialog first.
        binding.viewPagerHolder.btnDepositList.setOnClickListener {
            showContinueAlert()
        }
    }

    private fun initViewPager(list: List<Card>) {
        // A fresh adapter starts from two empty lists, with this fragment as its listener.
        viewPagerAdapter = CardPagerAdapter(
            ArrayList(),
            ArrayList(),
            this
        )
        // Cards are handed to addCardItem in the reverse of the view model's order.
        list.reversed().forEach {
            viewPagerAdapter.addCardItem(it)
        }
        mCardShadowTransformer = ShadowTransformer(binding.viewPagerHolder.vpListCards, viewPagerAdapter)
        mCardShadowTransformer!!.enableScaling(true)
        binding.viewPagerHolder.vpListCards.let {
            it.adapter = viewPagerAdapter
            it.setPageTransformer(false, mCardShadowTransformer)
            it.clipChildren = false
            it.clipToPadding = false
            // Keeps up to three pages on each side of the current one alive.
            it.offscreenPageLimit = 3
            // A 32 dp gap between pages, converted by dpToPx below.
            it.pageMargin = binding.viewPagerHolder.vpListCards.context.dpToPx(32)
            // One more dot than there are cards, for the trailing page without a card.
            binding.viewPagerHolder.pageIndicator.setCount(list.size + 1)
            // Listeners are added only after this runs, so the chosen page must set the button
            // state itself. In NEW_CARD_NOT_ADDED, index list.size is the last page; with 2 cards
            // that is page 2.
            it.currentItem = when(presenter.getListState()){
                CardListState.FIRST_START, CardListState.NEW_CARD_ADDED->{
                    0
                }
                CardListState.NEW_CARD_NOT_ADDED -> {
                    binding.viewPagerHolder.btnDepositList.isEnabled = false
                    list.size // no card for deposit (add card screen no clicked)
                }
            }
        }
        // currentCard is lateinit, and the dialogs read it. Before any page is selected it holds the
        // card on page 0, the page the pager opens on when it shows a card.
        currentCard = viewPagerAdapter.getItemByPosition(0)
    }

    /**
     * Both sums are shown in input widgets, and each is followed by disableInputText.
     */
    private fun initTextFields(fields: CardsListFields) {
        binding.viewPagerHolder.tvSrcPayment.text = fields.accName
        binding.viewPagerHolder.tvBalancePayment.setText(fields.accBalance)
        binding.viewPagerHolder.etAmount.editText.setText(fields.sumSrc)
        binding.viewPagerHolder.etAmount.disableInputText()
        binding.viewPagerHolder.etComing.editText.setText(fields.sumDst)
        binding.viewPagerHolder.etComing.disableInputText()
    }

    /**
     * Only the positive button calls deleteCardClick, with the card id from the adapter; cancel
     * just dismisses.
     */
    private fun showDeleteCardAlert(cardId: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.payment_module_confirm_bank_card_delete_card_question)
        builder.setPositiveButton(
            R.string.payment_module_confirm_bank_card_delete_button_title
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
            presenter.deleteCardClick(cardId)
        }
        builder.setNegativeButton(android.R.string.cancel
        ) { dialogInterface, _ -> dialogInterface.dismiss() }
        builder.create().show()
    }

    /**
     * The card passed on is the one held in currentCard when the button is tapped.
     */
    private fun showContinueAlert() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.payment_module_confirm_bank_card_document_warning_message)
        builder.setPositiveButton(
            R.string.payment_module_payment_method_selection_proceed_button_title
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
            presenter.btnDepositClicked(currentCard)
        }
        builder.setNegativeButton(android.R.string.cancel
        ) { dialogInterface, _ -> dialogInterface.dismiss() }
        builder.create().show()
    }

    /**
     * Called by the presenter. Proceeding sends currentCard to acceptVisaAlert.
     */
    override fun showVisaAlert() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.payment_card_visa_alert_label)
        builder.setMessage(R.string.payment_card_visa_alert_message)
        builder.setPositiveButton(
            R.string.payment_module_payment_method_selection_proceed_button_title
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
            presenter.acceptVisaAlert(currentCard)
        }
        builder.setNegativeButton(android.R.string.cancel
        ) { dialogInterface, _ -> dialogInterface.dismiss() }
        builder.create().show()
    }

    override fun onClickNewCard() {
        // The empty placeholder is named as the shared card before the presenter is told, so it
        // can act as the shared element of the next screen.
        ViewCompat.setTransitionName(binding.viewPagerHolder.root.findViewById<View>(R.id.cv_pager_item_empty), SharedElements.CARD)
        presenter.addNewCardClick()
    }

    /**
     * A delete click from the adapter always goes through the confirmation dialog.
     */
    override fun onClickDeleteCard(cardId: String) = showDeleteCardAlert(cardId)

    private fun Context.dpToPx(dp: Int): Int {
        val displayMetrics = resources.displayMetrics
        // Scales by xdpi over the 160 dpi default. With xdpi 320, 32 dp becomes round(32 * 2) = 64
        // px.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree; after this, the binding getter throws.
        _binding = null
    }

    companion object {
        /**
         * Gives the fragment an empty arguments bundle.
         */
        fun newInstance(): CardsListFragment = CardsListFragment().apply {
            arguments = Bundle()
        }
    }
}
