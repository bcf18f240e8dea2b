package ru.alrevo.money_transaction_form.ui.field.filling

import androidx.viewpager2.widget.ViewPager2

import com.airbnb.epoxy.EpoxyController

/**
 * Pages come from the controller's adapter, so rebuilding the controller updates the pages.
 */
private fun ViewPager2.setController(controller: EpoxyController) {
    adapter = controller.adapter
}
