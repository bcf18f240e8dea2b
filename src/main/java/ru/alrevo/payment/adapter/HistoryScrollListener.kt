/*
 * Adapts the endless scroll callback to a smaller interface that passes on only the page number
 * and drops the item count and view.
 */
package ru.alrevo.payment.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HistoryScrollListener(manager: LinearLayoutManager, val listener: ScrollListener) : EndlessRecyclerViewScrollListener(manager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        listener.onLoadMore(page)
    }

    interface ScrollListener {
        fun onLoadMore(page: Int)
    }
}
