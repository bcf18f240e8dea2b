/*
 * View contract for the links section, which only needs to perform navigation.
 */
package ru.alrevo.mobile.content.pages.today.sections.other

import androidx.navigation.NavDirections
import ru.alrevo.mobile.arch.mvp.view.MvpView

interface ViewSectionOther : MvpView {
    fun navigateTo(directions: NavDirections)
}
