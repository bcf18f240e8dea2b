/*
 * Contract for a section presenter: it refreshes, handles item clicks and handles the "more"
 * button.
 */
package ru.alrevo.mobile.content.pages.today.sections

import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.commons.Refreshable

interface SectionPresenter<T> : Refreshable, OnItemClickListener<T> {

    fun onBtnMoreClicked()
}
