/*
 * Builds the selectable payment type list from the view model's types, with CARD starting checked,
 * OTHER unchecked, and every other type left out. typeClicked then keeps at most one type checked.
 */
package ru.alrevo.payment.adapter

import ru.alrevo.payment.model.view_model.ActivityViewModel
import ru.alrevo.payment.model.view_model.PaymentType
import ru.alrevo.payment.model.view_model.RecyclerViewModel

class RecyclerInteractor(private val viewModel: ActivityViewModel) {
    val rvModel: ArrayList<RecyclerViewModel> = arrayListOf()

    init {
        createRecyclerModel()
    }

    private fun createRecyclerModel() {
        for (type in viewModel.types) {
            when (type) {
                PaymentType.CARD -> {
                    rvModel.add(RecyclerViewModel(true, PaymentType.CARD))
                }
                PaymentType.OTHER -> {
                    rvModel.add(RecyclerViewModel(false, PaymentType.OTHER))
                }
                else -> {}
            }
        }
    }

    fun typeClicked(model: RecyclerViewModel) {
        rvModel.forEach { it.isChecked = false }
        // Clears every flag first so only one stays set; first throws if no entry has the clicked
        // type.
        rvModel.first { it.type == model.type }.isChecked = true
    }
}
