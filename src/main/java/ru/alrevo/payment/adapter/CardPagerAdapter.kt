/*
 * Supplies a ViewPager with one page per saved payment card plus a trailing page for adding a new
 * card. mData holds the cards, and mViews holds the CardView shown at each page, null while that
 * page is not instantiated. instantiateItem inflates either the add-card page or a card page
 * filled by bind, and the delete and add clicks go to CardsPagerListener. Through CardAdapter it
 * exposes the card views and a base elevation read from the first card view when unset.
 */
package ru.alrevo.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import ru.alrevo.accountComponent.R
import ru.alrevo.payment.common.CreditCardUtils
import ru.alrevo.payment.model.network.response.card.Card

class CardPagerAdapter(
    private val mViews: MutableList<CardView?>,
    private val mData: MutableList<Card>,
    private val listener: CardsPagerListener
) : PagerAdapter(), CardAdapter {

    private var mBaseElevation: Float = 0f

    interface CardsPagerListener {
        fun onClickDeleteCard(cardId: String)

        fun onClickNewCard()
    }

    /**
     * One more than the card count, since the last page is the add-card page; e.g. three cards
     * give four pages.
     */
    override val countItems: Int
        get() {
            return mData.size + 1 // We add add card item additionally
        }

    override fun getCount(): Int {
        return countItems
    }

    /**
     * Valid only for card pages; the add-card position has no entry in mData.
     */
    fun getItemByPosition(position: Int): Card {
        return mData[position]
    }

    override fun getBaseElevation(): Float {
        return mBaseElevation
    }

    /**
     * Returns null for pages that are not instantiated, since destroyItem clears the slot.
     */
    override fun getCardViewAt(position: Int): CardView? {
        return mViews[position]
    }

    override fun setBaseElevation(baseElevation: Float) {
        mBaseElevation = baseElevation
    }

    /**
     * instantiateItem returns the inflated root view as the page key, so identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    fun addCardItem(item: Card) {
        // A null slot is reserved for the new card's view until its page is instantiated.
        mViews.add(null)
        mData.add(item)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        // The last position is the add-card page rather than a card.
        if (position == count - 1) {
            val view = LayoutInflater.from(context).inflate(R.layout.pay_list_pager_empty_card, container, false)
            view.background = context.resources.getDrawable(R.drawable.bg_pay_card_dash)
            // Takes the first card view's current height, or 150 when index 0 has no view yet.
            view.minimumHeight = mViews.getOrNull(0)?.height ?: 150
            container.addView(view)
            val cardView = view.findViewById<CardView>(R.id.cv_pager_item_empty)
            // mViews only gets slots from the constructor list and addCardItem, so it is padded
            // with nulls until the add-card position exists.
            while (mViews.size <= position) mViews.add(null)
            mViews[position] = cardView
            cardView.setOnClickListener {
                listener.onClickNewCard()
            }
            return view
        }
        val view = LayoutInflater.from(context).inflate(R.layout.pay_card_list_pager_item, container, false)
        container.addView(view)
        bind(position, view)
        val cardView = view.findViewById<CardView>(R.id.cv_pager_item)

        // The first card page inflated fixes the base elevation from its layout value; later pages
        // reuse it.
        if (mBaseElevation == 0f) {
            mBaseElevation = cardView.cardElevation
        }

        // E.g. a base elevation of 2 gives a maximum of 8.
        cardView.maxCardElevation = mBaseElevation * 4
        mViews[position] = cardView
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        // Clearing the slot keeps getCardViewAt from returning a detached view.
        mViews[position] = null
    }

    private fun bind(position: Int, view: View) {
        val card = mData[position]
        val tvCardNumber = view.findViewById<TextView>(R.id.tv_list_card_number)
        val tvCardHolder = view.findViewById<TextView>(R.id.tv_card_holder)
        val ivCardType = view.findViewById<ImageView>(R.id.iv_list_card_type)
        val ivRemoveCard = view.findViewById<ImageView>(R.id.iv_remove_card)
        // Indices run from highest to lowest, so each insertion leaves the earlier positions
        // unchanged.
        tvCardNumber.text = addSpaces(card.cardMask, intArrayOf(16, 12, 8, 4))
        tvCardHolder.text = card.cardHolder.uppercase()
        // 1 - Visa, 2 - Mastercard, anything else clears the icon
        when (CreditCardUtils.getCardType(card.cardMask.trim())) {
            1 -> ivCardType.setImageResource(R.drawable.visa)
            2 -> ivCardType.setImageResource(R.drawable.mastercard)
            else -> ivCardType.setImageResource(0)
        }
        // The id is captured from the card bound at this position.
        ivRemoveCard.setOnClickListener {
            listener.onClickDeleteCard(card.cardId)
        }
    }

    private fun addSpaces(text: String, spaceIndices: IntArray): String {
        val limit = text.length
        val stringBuilder = StringBuilder(text)
        // Only indices within the text length are used; for a 16-character mask all four pass,
        // putting three spaces after characters 4, 8, 12 and 16. Each step inserts into the same
        // builder, and the fold keeps the builder's text after the last insertion.
        return spaceIndices
            .filter { index -> index <= limit }
            .fold("") { _, index ->
                stringBuilder.insert(index, "   ").toString()
            }
    }
}
