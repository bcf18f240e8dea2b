/*
 * Tracks which of the RadioButtons registered through addView is checked. A click goes through the
 * listener that addView installs, while setChecked selects a button by view id and runs no
 * callback. Both paths update currentCheckedItem, which getCheckedItemId reads.
 */
package ru.alrevo.personal_account.components.registration.widget

import android.widget.RadioButton

/**
 * custom implementation of radio button group
 */
class RadioGroupContainer {

    companion object {
        private data class ItemHolder(val radioButton: RadioButton, val callback: () -> Unit)
    }

    private var currentCheckedItem: RadioButton? = null
    private val listOfViews = mutableListOf<ItemHolder>()

    fun addView(child: RadioButton, callback: () -> Unit) {
        child.setOnClickListener {
            // A click on the button that is already checked does nothing, so its callback does not
            // fire again.
            if (currentCheckedItem == it) return@setOnClickListener
            (it as RadioButton).apply {
                // The previous selection is unchecked before this button is checked; on the first
                // click currentCheckedItem is null, so nothing is unchecked.
                currentCheckedItem?.isChecked = false
                isChecked = true
                currentCheckedItem = this
                callback()
            }
        }
        listOfViews.add(ItemHolder(child, callback))
    }

    fun setChecked(id: Int) {
        // An id that matches no registered button changes nothing; a match unchecks whichever
        // registered button is checked first.
        listOfViews.filter { it.radioButton.id == id }.forEach { itemHolder ->
            listOfViews.firstOrNull { it.radioButton.isChecked == true }?.apply {
                radioButton.isChecked = false
            }
            itemHolder.radioButton.apply {
                isChecked = true
                currentCheckedItem = this
            }
        }
    }

    /**
     * Returns -1 when no button has been checked by either path.
     */
    fun getCheckedItemId() = currentCheckedItem?.id ?: -1

    fun releaseViews() {
        listOfViews.clear()
    }
}
