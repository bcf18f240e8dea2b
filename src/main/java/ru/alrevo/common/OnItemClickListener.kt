package ru.alrevo.common

/**
 * Click on a list item: [data] is the bound item, [viewType] tells which part of the row was
 * clicked (0 for the row itself).
 */
interface OnItemClickListener<T> {
    fun onItemClick(data: T, viewType: Int = 0)
}
