/*
 * Declares the one call a transitory accounts view takes from its presenter: showing a
 * TransitoryVModel.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.transitory

import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.TransitoryVModel

interface IAccFullListFragment : MvpView {
    fun setupViewModel(model: TransitoryVModel)
}
