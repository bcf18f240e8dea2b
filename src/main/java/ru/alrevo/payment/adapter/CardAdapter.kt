package ru.alrevo.payment.adapter

import androidx.cardview.widget.CardView

/**
 * A pager adapter of card views whose elevation and size ShadowTransformer changes while paging.
 */
interface CardAdapter {

    val countItems: Int

    fun getBaseElevation(): Float

    fun getCardViewAt(position: Int): CardView?

    fun setBaseElevation(baseElevation: Float)
}
