/*
 * Shows one instrument group, either as a row of sort chips above an instrument list or as an
 * empty state. Assigning props toggles which part is visible and then binds the matching case.
 * Content feeds two Epoxy controllers. It scrolls the chip row toward the selected chip, and it
 * scrolls the list to the top when the selected sort changes. Clicks from both controllers are
 * relayed to this view's public listener properties.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import ru.alrevo.mobile.tradingplatform.databinding.ViewInstrumentGroupBinding
import ru.alrevo.mobile.tradingplatform.ui.components.ChipButton
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.epoxy.InstrumentSelectListEpoxyController
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.epoxy.InstrumentSortSelectorEpoxyController

/**
 * Walks the currently attached children in order and returns the index of the first match as Some,
 * or None when nothing matches or there are no children. The result is a child index, not an
 * adapter position.
 */
fun EpoxyRecyclerView.indexOfFirstChild(predicate: (View) -> Boolean): Optional<Int> {
    for (index in 0 until childCount) {
        if (predicate(this[index])) {
            return index.toOptional()
        }
    }

    return None
}

class InstrumentGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs) {

    /**
     * Content drives the list and sorter, and Empty drives the placeholder. Both carry the groupId
     * that is sent back with sort clicks.
     */
    sealed class Props {
        abstract val groupId: String

        /**
         * @param sortOptionListProps if empty sorter will be hidden
         * @param selectedSortOptionId selected sort
         */
        data class Content(
            override val groupId: String,
            val selectedSortOptionId: String,
            val sortOptionListProps: List<ChipButton.Props>,
            val isMultiSelectEnabled: Boolean,
            val instrumentListParams: InstrumentSelectListEpoxyController.Params,
            val isChangePriceFeatureEnabled: Boolean,
            val isTodayChangeFeatureEnabled: Boolean = true
        ) : Props()

        /**
         * Text and image for the placeholder shown instead of the list.
         */
        data class Empty(
            override val groupId: String,
            val imageResource: Int,
            val title: String,
            val description: String
        ) : Props()
    }

    private val binding: ViewInstrumentGroupBinding

    private val sortOptionsController: InstrumentSortSelectorEpoxyController
    private val instrumentListController: InstrumentSelectListEpoxyController

    /** ID of the last applied sort option, the list is scrolled to top only when it changes */
    private var currentSortedOptionalId: String? = null

    /**
     * Init installs lambdas that read these properties at click time, so they may be set or
     * replaced at any point after construction.
     */
    var detailsClickListener: ((InstrumentListItemView.Props) -> Unit)? = null
    var selectListener: ((InstrumentListItemView.Props) -> Unit)? = null
    var sortOptionClickListener: ((groupId: String, optionId: String) -> Unit)? = null
    var itemLongClickListener: ((InstrumentListItemView.Props) -> Unit)? = null
    var markAsFavouriteListener: ((InstrumentListItemView.Props) -> Unit)? = null
    var unlockStockTradingClickListener: (() -> Unit)? = null
    var stockSubscriptionNeededClickListener: (() -> Unit)? = null

    /**
     * There is no equality check, so every assignment, even of an equal value, recomputes
     * visibility and rebinds.
     */
    var props: Props? = null
        set(value) {
            field = value
            binding.instrumentSelectList.isVisible = value is Props.Content
            binding.appBar.isVisible = value is Props.Content
            binding.emptyListView.isVisible = value is Props.Empty
            when (value) {
                is Props.Content -> setContent(value)
                is Props.Empty -> setEmptyState(value)
                // Null hides the list, the app bar and the empty view, and leaves their last bound
                // contents in place.
                null -> Unit
            }
        }

    /**
     * The binding must be inflated before the controllers are attached to its recycler views.
     */
    init {
        binding = ViewInstrumentGroupBinding.inflate(context.layoutInflater, this)

        sortOptionsController = InstrumentSortSelectorEpoxyController().apply {
            // Sends the groupId of the current props with the option id; chips exist only after
            // Content props have been bound.
            clickListener = { option ->
                sortOptionClickListener?.invoke(props!!.groupId, option.id)
            }
        }

        instrumentListController = InstrumentSelectListEpoxyController().apply {
            // Each relay looks up this view's listener on every call rather than capturing it
            // once.
            selectListener = { this@InstrumentGroupView.selectListener?.invoke(it) }
            itemLongClickListener = { this@InstrumentGroupView.itemLongClickListener?.invoke(it) }
            markAsFavouriteListener = { this@InstrumentGroupView.markAsFavouriteListener?.invoke(it) }
            detailsClickListener = { this@InstrumentGroupView.detailsClickListener?.invoke(it) }
            unlockStockTradingClickListener = { this@InstrumentGroupView.unlockStockTradingClickListener?.invoke() }
            stockSubscriptionNeededClickListener = { this@InstrumentGroupView.stockSubscriptionNeededClickListener?.invoke() }
        }

        binding.sortOptionList.apply {
            // Without an item animator, model changes in both lists are applied without
            // RecyclerView's default change animations.
            itemAnimator = null
            setController(sortOptionsController)
        }

        binding.instrumentSelectList.apply {
            itemAnimator = null
            setController(instrumentListController)
        }

        // Runs the setter once so the view starts with every section hidden until real props
        // arrive.
        props = null
    }

    /**
     * Binds content: list padding, sort chips and scrolling to the selected chip, the title row,
     * the instrument list, and the scroll-to-top on a sort change.
     */
    private fun setContent(props: Props.Content) {
        // bottom padding of the instrument list
        val listPaddingBottom = dip(if (props.isMultiSelectEnabled) 72 else 24)
        binding.instrumentSelectList.setPadding(0, 0, 0, listPaddingBottom)

        // sort options list
        val sortListProps = props.sortOptionListProps
        // An empty option list hides the row with GONE, so it takes no space in the app bar.
        binding.sortOptionList.isGone = sortListProps.isEmpty()
        val selectedOptionId = props.selectedSortOptionId

        // Chip models are sent to the controller only when isChangePriceFeatureEnabled is true;
        // otherwise the row keeps the models it last received.
        if (props.isChangePriceFeatureEnabled) {
            sortOptionsController.setData(sortListProps, selectedOptionId)
        }

        // position of the chip showing the selected sort option
        var selectedOptionPosition: Optional<Int> = None
        for (index in 0 until binding.sortOptionList.childCount) {
            val child = binding.sortOptionList[index]
            if (child is ChipButton && child.props?.id == selectedOptionId) {
                selectedOptionPosition = index.toOptional()
                break
            }
        }
        if (selectedOptionPosition is Some) {
            smoothScrollSortOptionsToPosition(selectedOptionPosition.value)
        }

        val instrumentSelectListParams = props.instrumentListParams
        // The title row gets the list's selector visibility and both feature flags.
        binding.instrumentSelectTitle.props = InstrumentListTitleView.Props(
            instrumentSelectListParams.isSelectorVisible,
            props.isChangePriceFeatureEnabled,
            props.isTodayChangeFeatureEnabled
        )
        instrumentListController.setData(instrumentSelectListParams)
        // currentSortedOptionalId starts null, so the first Content always counts as a change. If
        // the list has no children yet, only the id is recorded and no scroll is scheduled.
        if (currentSortedOptionalId != selectedOptionId) {
            currentSortedOptionalId = selectedOptionId
            // scroll list only if sort option has been changed
            if (binding.instrumentSelectList.childCount > 0 && viewTreeObserver.isAlive) {
                // Waits for the next global layout so the scroll happens after the new list models
                // are laid out. The listener removes itself, so it runs once.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.instrumentSelectList.scrollToPosition(0)
                    }
                })
            }
        }
    }

    /**
     * Fills the placeholder's image, title and description. Visibility was already switched by the
     * props setter.
     */
    private fun setEmptyState(emptyProps: Props.Empty) {
        binding.emptyListImage.setImageResource(emptyProps.imageResource)
        binding.emptyListTitle.text = emptyProps.title
        binding.emptyListDescription.text = emptyProps.description
    }

    /**
     * Smoothly scrolls the sort options list to [position] after its next layout,
     * does nothing if the list has no child at that position
     */
    private fun smoothScrollSortOptionsToPosition(position: Int) {
        // With 3 attached children, position 3 or higher returns here without scheduling anything.
        if (binding.sortOptionList.childCount <= position) {
            return
        }
        // The scroll is deferred to the row's next layout change, and the listener removes itself
        // so the scroll fires once per call.
        binding.sortOptionList.addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                binding.sortOptionList.smoothScrollToPosition(position)
            }
        })
    }
}
