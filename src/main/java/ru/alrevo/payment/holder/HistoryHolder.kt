/*
 * Plain RecyclerView view holder that only wraps its item view, adding no fields or binding.
 */
package ru.alrevo.payment.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
