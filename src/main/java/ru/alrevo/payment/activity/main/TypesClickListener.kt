package ru.alrevo.payment.activity.main

import ru.alrevo.payment.model.view_model.RecyclerViewModel

/**
 * Told which payment type of the list was clicked.
 */
interface TypesClickListener {

    fun typeClick(model: RecyclerViewModel)
}
