/*
 * Binds a replaceable list of payment type models to rows built from pay_type_item. Each row's
 * holder receives its model, its position, the shared click listener and a flag that marks the
 * last row. updateList swaps the whole list and redraws every row.
 */
package ru.alrevo.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.alrevo.accountComponent.R
import ru.alrevo.payment.activity.main.TypesClickListener
import ru.alrevo.payment.holder.PaymentTypeViewHolder
import ru.alrevo.payment.model.view_model.RecyclerViewModel

class PaymentTypeAdapter(private var types: ArrayList<RecyclerViewModel>, private val listener: TypesClickListener) : RecyclerView.Adapter<PaymentTypeViewHolder>() {

    override fun getItemCount(): Int {
        return types.size
    }

    override fun onBindViewHolder(holder: PaymentTypeViewHolder, position: Int) {
        // Only the final position gets true, and an empty list binds nothing.
        val isLast = position == types.size - 1
        val model = types[position]
        holder.bind(model, position, listener, isLast)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentTypeViewHolder {
        val holder: PaymentTypeViewHolder
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pay_type_item, parent, false)
        holder = PaymentTypeViewHolder(view)

        return holder
    }

    fun updateList(types: ArrayList<RecyclerViewModel>) {
        // Stores the caller's list reference directly, so later changes the caller makes to that
        // list reach the adapter.
        this.types = types
        notifyDataSetChanged()
    }
}
